/*
 * Handles the two buttons of a scoreboard overlay's comment panel, chosen by the integer given at
 * construction. The save path reads the typed comment and derives a numeric colour and two 0/1
 * flags from the overlay's bookmark. It sends these with the bookmark's id, date, duration and
 * audio URL, plus the stored user id, to RestClientController.editBookmark. An empty comment stops
 * the path with a toast and sends nothing.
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
public final class SaveBookmarkClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each of the two buttons needs its own listener.
     */
    public final int action;

    public SaveBookmarkClickListener(ScoreboardOverlay scoreboardOverlay, int i) {
        this.action = i;
        target = scoreboardOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScoreboardOverlay scoreboardOverlay = target;
                Intrinsics.checkNotNullParameter(scoreboardOverlay, "this$0");
                // Closes the panel without reading or sending the comment.
                scoreboardOverlay.hideContent();
                return;
            default:
                final ScoreboardOverlay scoreboardOverlay2 = target;
                Intrinsics.checkNotNullParameter(scoreboardOverlay2, "this$0");
                // Checked before the bookmark is touched, so an empty comment never reaches the
                // null checks below.
                boolean z = AppHelpers.getTextLength((EditText) target.comment.commentEdit) > 0;
                Context context = scoreboardOverlay2.context;
                if (z) {
                    BookmarksItem bookmarksItem = scoreboardOverlay2.bookmark;
                    // String.valueOf turns a null bookmark or a null colour code into "null", and
                    // lower-casing also catches "NULL". All of these give colour 0 without
                    // parsing.
                    String str = String.valueOf(bookmarksItem != null ? bookmarksItem.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    int i;
                    if (!Intrinsics.areEqual(lowerCase, "null")) {
                        BookmarksItem bookmarksItem2 = scoreboardOverlay2.bookmark;
                        if (bookmarksItem2 != null) {
                            String colorCode = bookmarksItem2.getColorCode();
                            if (colorCode != null) {
                                // Only whole-number text parses: "7" gives 7, while "#FF0000" or
                                // "7.5" give null and fall back to 0.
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
                    BookmarksItem bookmarksItem3 = scoreboardOverlay2.bookmark;
                    Integer global;
                    // isGlobal 3 sets the first flag and 4 sets the second, so at most one is 1. A
                    // value of 3 gives (1, 0), 4 gives (0, 1), and null or any other value gives
                    // (0, 0).
                    boolean z2 = bookmarksItem3 != null && (global = bookmarksItem3.isGlobal()) != null && global.intValue() == 3;
                    BookmarksItem bookmarksItem4 = scoreboardOverlay2.bookmark;
                    Integer global2;
                    boolean z3 = bookmarksItem4 != null && (global2 = bookmarksItem4.isGlobal()) != null && global2.intValue() == 4;
                    // From here the bookmark and its id, date and duration must be non-null.
                    // checkNotNull throws otherwise, and no edit request is sent.
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem bookmarksItem5 = scoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem5);
                    Integer id = bookmarksItem5.getId();
                    Intrinsics.checkNotNull(id);
                    int intValue2 = id.intValue();
                    BookmarksItem bookmarksItem6 = scoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem6);
                    Double bookmarkDate = bookmarksItem6.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double doubleValue = bookmarkDate.doubleValue();
                    BookmarksItem bookmarksItem7 = scoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem7);
                    Double duration = bookmarksItem7.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double doubleValue2 = duration.doubleValue();
                    BookmarksItem bookmarksItem8 = scoreboardOverlay2.bookmark;
                    Intrinsics.checkNotNull(bookmarksItem8);
                    // A null audio URL is sent as the text "null" by String.valueOf. The user id
                    // comes from the app preferences and is 0 when none is stored.
                    restClientController.editBookmark(intValue2, doubleValue, doubleValue2, i, String.valueOf(bookmarksItem8.getAudioUrl()), ((EditText) target.comment.commentEdit).getText().toString(), z2 ? 1 : 0, z3 ? 1 : 0, AppUtilKt.getAppPreferences(context).getInt("user_id", 0));
                } else {
                    // Reached when the comment field is empty; nothing is sent to the server.
                    AppUtilKt.showToastAsync(context, "Enter comment ", false);
                }
                return;
        }
    }

    public final ScoreboardOverlay target;
}
