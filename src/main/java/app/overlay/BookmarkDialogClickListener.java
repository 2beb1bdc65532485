/*
 * Handles clicks for a VolleyballScoreDialog. Action 0 hides the dialog's content. Any other
 * action sends the text in the floating comment box for the dialog's current bookmark through
 * RestClientController.editBookmark. The save path reads the color, global flags, id, date,
 * duration and audio URL from dialog.bookmark and the user id from preferences. When the comment
 * box is empty it shows a toast and sends nothing.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Locale;

import app.binding.FloatingCommentBinding;
import app.binding.ScoreboardOverlayBinding;
import app.download2.AppUtilKt;

public final class BookmarkDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means hide, and every other value means save.
     */
    public final int action;
    public final VolleyballScoreDialog dialog;

    public BookmarkDialogClickListener(VolleyballScoreDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = action;
        VolleyballScoreDialog dialog = this.dialog;
        switch (n) {
            case 0:
                // Throws if the dialog reference is null, so a listener built with null fails on
                // its first click.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.hideContent();
                return;
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ScoreboardOverlayBinding binding = dialog.binding;
                // 1 when AppHelpers.getTextLength reports more than zero characters in the comment
                // box, otherwise 0.
                int hasComment = AppHelpers.getTextLength(
                        (EditText) binding.floatingComment.commentEdit) > 0 ? 1 : 0;
                Context context = dialog.context;
                if (hasComment != 0) {
                    BookmarksItem bookmark = dialog.bookmark;
                    // String.valueOf turns a null bookmark or a null color code into the text
                    // "null". The comparison below therefore catches those cases along with a
                    // stored "null" in any letter case.
                    String colorText = String.valueOf(bookmark != null ? bookmark.getColorCode() : null);
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerColor = colorText.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerColor, "this as java.lang.String).toLowerCase(locale)");
                    // Missing or unparsable color codes fall back to 0
                    int colorValue;
                    if (!Intrinsics.areEqual(lowerColor, "null")) {
                        BookmarksItem colorBookmark = dialog.bookmark;
                        if (colorBookmark != null) {
                            String colorCode = colorBookmark.getColorCode();
                            if (colorCode != null) {
                                // For example "12" becomes 12, while "#FF0000" is not an integer,
                                // gives null and ends up as 0.
                                Integer parsed = StringsKt.toIntOrNull(colorCode);
                                if (parsed != null) {
                                    colorValue = parsed;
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
                    BookmarksItem globalBookmark = dialog.bookmark;
                    Integer global;
                    int isGlobalThree;
                    // isGlobal is split into two 0/1 flags: 3 gives (1, 0), 4 gives (0, 1), and
                    // null or any other value gives (0, 0).
                    if (globalBookmark != null && (global = globalBookmark.isGlobal()) != null && global.intValue() == 3) {
                        isGlobalThree = 1;
                    } else {
                        isGlobalThree = 0;
                    }
                    BookmarksItem otherBookmark = dialog.bookmark;
                    Integer otherGlobal;
                    int isGlobalFour;
                    if (otherBookmark != null && (otherGlobal = otherBookmark.isGlobal()) != null
                            && otherGlobal.intValue() == 4) {
                        isGlobalFour = 1;
                    } else {
                        isGlobalFour = 0;
                    }
                    RestClientController restClientController = new RestClientController(context);
                    BookmarksItem idBookmark = dialog.bookmark;
                    // Unlike the lookups above, these lines require the bookmark and its id, date
                    // and duration to be non-null. A missing one throws NullPointerException
                    // before any request is made.
                    Intrinsics.checkNotNull(idBookmark);
                    Integer id = idBookmark.getId();
                    Intrinsics.checkNotNull(id);
                    int bookmarkId = id;
                    BookmarksItem dateBookmark = dialog.bookmark;
                    Intrinsics.checkNotNull(dateBookmark);
                    Double bookmarkDate = dateBookmark.getBookmarkDate();
                    Intrinsics.checkNotNull(bookmarkDate);
                    double date = bookmarkDate;
                    BookmarksItem durationBookmark = dialog.bookmark;
                    Intrinsics.checkNotNull(durationBookmark);
                    Double duration = durationBookmark.getDuration();
                    Intrinsics.checkNotNull(duration);
                    double length = duration;
                    BookmarksItem audioBookmark = dialog.bookmark;
                    Intrinsics.checkNotNull(audioBookmark);
                    // A null audio URL is sent as the text "null", and a missing user_id
                    // preference sends 0.
                    restClientController.editBookmark(bookmarkId, date, length, colorValue,
                            String.valueOf(audioBookmark.getAudioUrl()),
                            ((EditText) binding.floatingComment.commentEdit).getText().toString(),
                            isGlobalThree, isGlobalFour, AppUtilKt.getPreferences(context).getInt("user_id", 0));
                } else {
                    AppUtilKt.showToast(context, "Enter comment ", false);
                }
                return;
            }
        }
    }
}
