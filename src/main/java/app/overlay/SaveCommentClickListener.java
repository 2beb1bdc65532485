/*
 * Handles the close and save buttons of the baseball scoreboard overlay's comment panel, picked by
 * the integer given at construction. Saving reads the typed comment and derives a numeric colour
 * and two 0/1 flags from the overlay's current bookmark. It passes these, with the bookmark's id,
 * date, duration, audio URL and the stored user id, to RestClientController.editBookmark. If the
 * comment is empty, a toast is shown and no request is made.
 */
package app.overlay;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.binding.FloatingCommentBinding;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 hides the overlay's content; any other action saves the entered comment on the current bookmark.
 */
public final class SaveCommentClickListener implements View.OnClickListener {
    /**
     * Set once per instance; a separate listener is needed for each button.
     */
    public final int action;

    public SaveCommentClickListener(BaseballScoreboardOverlay baseballScoreboardOverlay, int i) {
        this.action = i;
        target = baseballScoreboardOverlay;
    }

    @Override
    public final void onClick(View view) {
        int colorValue;
        switch (this.action) {
            case 0:
                final BaseballScoreboardOverlay baseballScoreboardOverlay = this.target;
                Intrinsics.checkNotNullParameter(baseballScoreboardOverlay, "this$0");
                // Hides the panel; the typed comment is neither read nor sent.
                baseballScoreboardOverlay.hideContentLayout();
                return;
            default:
                final BaseballScoreboardOverlay baseballScoreboardOverlay2 = this.target;
                Intrinsics.checkNotNullParameter(baseballScoreboardOverlay2, "this$0");
                // The panel binding is held in binding.element and cast to FloatingCommentBinding
                // to reach the comment field. The length test runs before any bookmark access, so
                // an empty comment skips the null checks below.
                boolean z = AppHelpers.getTextLength((EditText) ((FloatingCommentBinding) target.binding.element).commentEdit) > 0;
                Context context = baseballScoreboardOverlay2.context;
                if (z) {
                    BookmarksItem bookmarkItem = baseballScoreboardOverlay2.currentBookmark;
                    // A null current bookmark or a null colour code becomes the text "null" here,
                    // and lower-casing also matches "NULL". Each of these yields colour 0 without
                    // parsing.
                    String str = String.valueOf(bookmarkItem != null ? bookmarkItem.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    Boolean isNullColor = lowerCase.equals("null");
                    Intrinsics.checkNotNull(isNullColor);
                    if (!isNullColor) {
                        BookmarksItem bookmarkItem2 = baseballScoreboardOverlay2.currentBookmark;
                        if (bookmarkItem2 != null) {
                            String colorCode = bookmarkItem2.getColorCode();
                            if (colorCode != null) {
                                // Parses whole numbers only: "12" gives 12, while "#00FF00" or
                                // "1.5" give null and fall back to 0.
                                Integer numberColor = kotlin.text.StringsKt.toIntOrNull(colorCode);
                                if (numberColor != null) {
                                    colorValue = numberColor.intValue();
                                } else {
                                    colorValue = 0;
                                }
                            } else {
                                colorValue = 0;
                            }
                        } else {
                            colorValue = 0;
                        }
                    } else {
                        colorValue = 0;
                    }
                    BookmarksItem bookmarkItem3 = baseballScoreboardOverlay2.currentBookmark;
                    Integer global;
                    // isGlobal 3 sets the first flag and 4 sets the second, so at most one is 1. A
                    // value of 3 sends (1, 0), 4 sends (0, 1), and null or other values send (0,
                    // 0).
                    boolean z2 = bookmarkItem3 != null && (global = bookmarkItem3.isGlobal()) != null && global.intValue() == 3;
                    BookmarksItem bookmarkItem4 = baseballScoreboardOverlay2.currentBookmark;
                    Integer global2;
                    boolean z3 = bookmarkItem4 != null && (global2 = bookmarkItem4.isGlobal()) != null && global2.intValue() == 4;
                    // Past this point the current bookmark and its id, date and duration must be
                    // non-null. checkNotNull throws otherwise, and the edit request is not sent.
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem bookmarkItem5 = baseballScoreboardOverlay2.currentBookmark;
                    Intrinsics.checkNotNull(bookmarkItem5);
                    Integer id = bookmarkItem5.getId();
                    Intrinsics.checkNotNull(id);
                    int intValue2 = id.intValue();
                    BookmarksItem bookmarkItem6 = baseballScoreboardOverlay2.currentBookmark;
                    Intrinsics.checkNotNull(bookmarkItem6);
                    Double bookmarkDate = bookmarkItem6.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double doubleValue = bookmarkDate.doubleValue();
                    BookmarksItem bookmarkItem7 = baseballScoreboardOverlay2.currentBookmark;
                    Intrinsics.checkNotNull(bookmarkItem7);
                    Double duration = bookmarkItem7.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double doubleValue2 = duration.doubleValue();
                    BookmarksItem bookmarkItem8 = baseballScoreboardOverlay2.currentBookmark;
                    Intrinsics.checkNotNull(bookmarkItem8);
                    // String.valueOf sends a null audio URL as the text "null". The user id is
                    // read from the app preferences, defaulting to 0.
                    restClientController.editBookmark(intValue2, doubleValue, doubleValue2, colorValue, String.valueOf(bookmarkItem8.getAudioUrl()), ((EditText) ((FloatingCommentBinding) target.binding.element).commentEdit).getText().toString(), z2 ? 1 : 0, z3 ? 1 : 0, AppUtilKt.getAppPreferences(context).getInt("user_id", 0));
                } else {
                    // Only reached with an empty comment; no request is made.
                    AppUtilKt.showToastAsync(context, "Enter comment ", false);
                }
                return;
        }
    }

    public final BaseballScoreboardOverlay target;
}
