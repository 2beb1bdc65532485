/*
 * Handles the close and save buttons of the football scoreboard overlay's comment panel, chosen by
 * the integer given at construction. Saving reads the typed comment and derives a numeric colour
 * and two 0/1 flags from the overlay's bookmark. It passes these, with the bookmark's id, date,
 * duration, audio URL and the stored user id, to RestClientController.editBookmark. An empty
 * comment leads to a toast, and no request is made.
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
 * Action 0 hides the overlay's content; any other action saves the entered comment on the bookmark.
 */
public final class SaveTextClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener, so each button has its own instance.
     */
    public final int action;

    public SaveTextClickListener(FootballScoreboardOverlay footballScoreboardOverlay, int i) {
        this.action = i;
        target = footballScoreboardOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FootballScoreboardOverlay footballScoreboardOverlay = target;
                Intrinsics.checkNotNullParameter(footballScoreboardOverlay, "this$0");
                // Closes the panel without reading or sending the comment.
                footballScoreboardOverlay.hideContent();
                return;
            default:
                FootballScoreboardOverlay footballScoreboardOverlay2 = target;
                Intrinsics.checkNotNullParameter(footballScoreboardOverlay2, "this$0");
                // Checked first, so an empty comment returns before any bookmark field is read or
                // null-checked.
                boolean z = AppHelpers.getTextLength((EditText) target.binding.floatingComment.commentEdit) > 0;
                Context context = footballScoreboardOverlay2.context;
                if (z) {
                    BookmarksItem bookmarksItem = footballScoreboardOverlay2.bookmark;
                    // A null bookmark or a null colour code turns into "null" here, and
                    // lower-casing also matches "NULL". Any of these yields colour 0.
                    String str = String.valueOf(bookmarksItem != null ? bookmarksItem.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    int i;
                    if (!Intrinsics.areEqual(lowerCase, "null")) {
                        BookmarksItem bookmarksItem2 = footballScoreboardOverlay2.bookmark;
                        if (bookmarksItem2 != null) {
                            String colorCode = bookmarksItem2.getColorCode();
                            if (colorCode != null) {
                                // Only whole-number text parses: "4" gives 4, while "#ABCDEF" or
                                // "4.2" give null and fall back to 0.
                                Integer numberColor = kotlin.text.StringsKt.toIntOrNull(colorCode);
                                if (numberColor != null) {
                                    i = numberColor.intValue();
                                } else {
                                    i = 0;
                                }
                            } else {
                                i = 0;
                            }
                        } else {
                            i = 0;
                        }
                    } else {
                        i = 0;
                    }
                    BookmarksItem bookmarksItem3 = footballScoreboardOverlay2.bookmark;
                    Integer global;
                    // isGlobal 3 sets the first flag and 4 sets the second, so at most one is 1. A
                    // value of 3 gives (1, 0), 4 gives (0, 1), and null or other values give (0,
                    // 0).
                    boolean z2 = bookmarksItem3 != null && (global = bookmarksItem3.isGlobal()) != null && global.intValue() == 3;
                    BookmarksItem bookmarksItem4 = footballScoreboardOverlay2.bookmark;
                    Integer global2;
                    boolean z3 = bookmarksItem4 != null && (global2 = bookmarksItem4.isGlobal()) != null && global2.intValue() == 4;
                    // From here the bookmark and its id, date and duration have to be non-null.
                    // checkNotNull throws otherwise, and no edit request is sent.
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem bookmarksItem5 = footballScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem5);
                    Integer id = bookmarksItem5.getId();
                    Intrinsics.checkNotNull(id);
                    int intValue2 = id.intValue();
                    BookmarksItem bookmarksItem6 = footballScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem6);
                    Double bookmarkDate = bookmarksItem6.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double doubleValue = bookmarkDate.doubleValue();
                    BookmarksItem bookmarksItem7 = footballScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem7);
                    Double duration = bookmarksItem7.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double doubleValue2 = duration.doubleValue();
                    BookmarksItem bookmarksItem8 = footballScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem8);
                    // A null audio URL is sent as the text "null". The user id is taken from the
                    // app preferences and is 0 when missing.
                    restClientController.editBookmark(intValue2, doubleValue, doubleValue2, i, String.valueOf(bookmarksItem8.getAudioUrl()), ((EditText) target.binding.floatingComment.commentEdit).getText().toString(), z2 ? 1 : 0, z3 ? 1 : 0, AppUtilKt.getAppPreferences(context).getInt("user_id", 0));
                } else {
                    // Only reached when the comment is empty; no request is sent.
                    AppUtilKt.showToastAsync(context, "Enter comment ", false);
                }
                return;
        }
    }

    public final FootballScoreboardOverlay target;
}
