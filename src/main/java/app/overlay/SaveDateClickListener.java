/*
 * Handles the close and save buttons of the tennis scoreboard dialog's comment panel, chosen by
 * the integer given at construction. Saving reads the typed comment and derives a numeric colour
 * and two 0/1 flags from the dialog's bookmark. It sends these, with the bookmark's id, date,
 * duration, audio URL and the stored user id, to RestClientController.editBookmark. An empty
 * comment produces a toast and no request.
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
 * Action 0 hides the dialog's content; any other action saves the entered comment on the bookmark.
 */
public final class SaveDateClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button gets its own listener.
     */
    public final int action;

    public SaveDateClickListener(TennisScoreboardDialog tennisScoreboardDialog, int i) {
        this.action = i;
        target = tennisScoreboardDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TennisScoreboardDialog tennisScoreboardDialog = target;
                Intrinsics.checkNotNullParameter(tennisScoreboardDialog, "this$0");
                // Hides the panel without reading or sending the comment.
                tennisScoreboardDialog.hideContent();
                return;
            default:
                TennisScoreboardDialog tennisScoreboardDialog2 = target;
                Intrinsics.checkNotNullParameter(tennisScoreboardDialog2, "this$0");
                // Tested before the bookmark is read, so an empty comment never reaches the null
                // checks further down.
                boolean z = AppHelpers.getTextLength((EditText) target.binding.floatingComment.commentEdit) > 0;
                Context context = tennisScoreboardDialog2.context;
                if (z) {
                    BookmarksItem bookmarksItem = tennisScoreboardDialog2.bookmarks;
                    // A null bookmark or a null colour code becomes "null" through String.valueOf,
                    // and lower-casing also matches "NULL". All of these map to colour 0.
                    String str = String.valueOf(bookmarksItem != null ? bookmarksItem.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    int i;
                    if (!Intrinsics.areEqual(lowerCase, "null")) {
                        BookmarksItem bookmarksItem2 = tennisScoreboardDialog2.bookmarks;
                        if (bookmarksItem2 != null) {
                            String colorCode = bookmarksItem2.getColorCode();
                            if (colorCode != null) {
                                // Accepts whole-number text only: "3" gives 3, while "#0000FF" or
                                // "3.0" give null and fall back to 0.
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
                    BookmarksItem bookmarksItem3 = tennisScoreboardDialog2.bookmarks;
                    Integer global;
                    // isGlobal 3 turns on the first flag and 4 the second, so at most one is 1. A
                    // value of 3 gives (1, 0), 4 gives (0, 1), and null or any other value gives
                    // (0, 0).
                    boolean z2 = bookmarksItem3 != null && (global = bookmarksItem3.isGlobal()) != null && global.intValue() == 3;
                    BookmarksItem bookmarksItem4 = tennisScoreboardDialog2.bookmarks;
                    Integer global2;
                    boolean z3 = bookmarksItem4 != null && (global2 = bookmarksItem4.isGlobal()) != null && global2.intValue() == 4;
                    // From here the bookmark, its id, its date and its duration must all be
                    // non-null. checkNotNull throws otherwise, and no edit request is sent.
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem bookmarksItem5 = tennisScoreboardDialog2.bookmarks;
                    Intrinsics.checkNotNull(bookmarksItem5);
                    Integer id = bookmarksItem5.getId();
                    Intrinsics.checkNotNull(id);
                    int intValue2 = id.intValue();
                    BookmarksItem bookmarksItem6 = tennisScoreboardDialog2.bookmarks;
                    Intrinsics.checkNotNull(bookmarksItem6);
                    Double bookmarkDate = bookmarksItem6.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double doubleValue = bookmarkDate.doubleValue();
                    BookmarksItem bookmarksItem7 = tennisScoreboardDialog2.bookmarks;
                    Intrinsics.checkNotNull(bookmarksItem7);
                    Double duration = bookmarksItem7.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double doubleValue2 = duration.doubleValue();
                    BookmarksItem bookmarksItem8 = tennisScoreboardDialog2.bookmarks;
                    Intrinsics.checkNotNull(bookmarksItem8);
                    // A null audio URL is passed as the text "null". The user id is read from the
                    // app preferences, and 0 is used when it is absent.
                    restClientController.editBookmark(intValue2, doubleValue, doubleValue2, i, String.valueOf(bookmarksItem8.getAudioUrl()), ((EditText) target.binding.floatingComment.commentEdit).getText().toString(), z2 ? 1 : 0, z3 ? 1 : 0, AppUtilKt.getAppPreferences(context).getInt("user_id", 0));
                } else {
                    // Shown only when the comment field is empty; nothing is sent.
                    AppUtilKt.showToastAsync(context, "Enter comment ", false);
                }
                return;
        }
    }

    public final TennisScoreboardDialog target;
}
