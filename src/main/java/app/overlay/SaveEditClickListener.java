/*
 * Handles the close and save buttons of the default game scoreboard overlay's comment panel,
 * chosen by the integer given at construction. Saving reads the typed comment and derives a
 * numeric colour and two 0/1 flags from the overlay's bookmark. It hands these, with the
 * bookmark's id, date, duration, audio URL and the stored user id, to
 * RestClientController.editBookmark. When the comment is empty, a toast appears instead and
 * nothing is sent.
 */
package app.overlay;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 hides the overlay's content; any other action saves the entered comment on the bookmark.
 */
public final class SaveEditClickListener implements View.OnClickListener {
    /**
     * Set at construction; each of the two buttons needs its own instance.
     */
    public final int action;

    public SaveEditClickListener(DefaultGameScoreboardOverlay defaultGameScoreboardOverlay, int i) {
        this.action = i;
        target = defaultGameScoreboardOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DefaultGameScoreboardOverlay defaultGameScoreboardOverlay = target;
                Intrinsics.checkNotNullParameter(defaultGameScoreboardOverlay, "this$0");
                // Hides the panel; the typed comment is not read or sent.
                defaultGameScoreboardOverlay.hideContent();
                return;
            default:
                DefaultGameScoreboardOverlay defaultGameScoreboardOverlay2 = target;
                Intrinsics.checkNotNullParameter(defaultGameScoreboardOverlay2, "this$0");
                // Evaluated before the bookmark is accessed, so an empty comment never reaches the
                // null checks below.
                boolean z = AppHelpers.getTextLength((EditText) target.binding.floatingComment.commentEdit) > 0;
                Context context = defaultGameScoreboardOverlay2.context;
                if (z) {
                    BookmarksItem bookmarksItem = defaultGameScoreboardOverlay2.bookmark;
                    // String.valueOf maps a null bookmark or a null colour code to "null", and
                    // lower-casing catches "NULL" too. Each of these gives colour 0 without
                    // parsing.
                    String str = String.valueOf(bookmarksItem != null ? bookmarksItem.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    int i;
                    if (!Intrinsics.areEqual(lowerCase, "null")) {
                        BookmarksItem bookmarksItem2 = defaultGameScoreboardOverlay2.bookmark;
                        if (bookmarksItem2 != null) {
                            String colorCode = bookmarksItem2.getColorCode();
                            if (colorCode != null) {
                                // Parses whole numbers only: "9" gives 9, while "#123456" or "9.9"
                                // give null and fall back to 0.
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
                    BookmarksItem bookmarksItem3 = defaultGameScoreboardOverlay2.bookmark;
                    Integer global;
                    // isGlobal 3 sets the first flag and 4 sets the second, so at most one is 1. A
                    // value of 3 sends (1, 0), 4 sends (0, 1), and null or other values send (0,
                    // 0).
                    boolean z2 = bookmarksItem3 != null && (global = bookmarksItem3.isGlobal()) != null && global.intValue() == 3;
                    BookmarksItem bookmarksItem4 = defaultGameScoreboardOverlay2.bookmark;
                    Integer global2;
                    boolean z3 = bookmarksItem4 != null && (global2 = bookmarksItem4.isGlobal()) != null && global2.intValue() == 4;
                    // The bookmark and its id, date and duration must be non-null from this point.
                    // checkNotNull throws otherwise, and the edit request never goes out.
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem bookmarksItem5 = defaultGameScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem5);
                    Integer id = bookmarksItem5.getId();
                    Intrinsics.checkNotNull(id);
                    int intValue = id.intValue();
                    BookmarksItem bookmarksItem6 = defaultGameScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem6);
                    Double bookmarkDate = bookmarksItem6.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double doubleValue = bookmarkDate.doubleValue();
                    BookmarksItem bookmarksItem7 = defaultGameScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem7);
                    Double duration = bookmarksItem7.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double doubleValue2 = duration.doubleValue();
                    BookmarksItem bookmarksItem8 = defaultGameScoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem8);
                    // A null audio URL becomes the text "null" through String.valueOf. The user id
                    // comes from the app preferences, defaulting to 0 when none is stored.
                    restClientController.editBookmark(intValue, doubleValue, doubleValue2, i, String.valueOf(bookmarksItem8.getAudioUrl()), ((EditText) target.binding.floatingComment.commentEdit).getText().toString(), z2 ? 1 : 0, z3 ? 1 : 0, AppUtilKt.getAppPreferences(context).getInt("user_id", 0));
                } else {
                    // Runs only for an empty comment field; nothing is sent to the server.
                    AppUtilKt.showToastAsync(context, "Enter comment ", false);
                }
                return;
        }
    }

    public final DefaultGameScoreboardOverlay target;
}
