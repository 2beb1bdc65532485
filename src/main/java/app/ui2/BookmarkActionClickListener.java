/*
 * Handles a tap on one of three actions in a bookmark popup on the tablet player. Each tap asks
 * the owning fragment to run requestCopyStat for the bookmark with an action code chosen by mode,
 * then closes the popup. Mode 0 sends code 1, mode 1 sends code 3, and any other mode sends code
 * 4. Every branch passes the bookmark id, the player id and the popup along.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.garlato.snipbackai.data.BookmarksItem;

public final class BookmarkActionClickListener implements View.OnClickListener {
    /**
     * Selects the action code sent on click. Values other than 0 and 1 all fall to the default
     * branch.
     */
    public final int mode;
    public final TabletVideoPlayerFragment owner;
    public final BookmarksItem bookmark;
    public final PopupWindow dialog;

    public BookmarkActionClickListener(TabletVideoPlayerFragment videoPlayerFragment3, BookmarksItem bookmarksItem, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.owner = videoPlayerFragment3;
        this.bookmark = bookmarksItem;
        this.dialog = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PopupWindow popupWindow = this.dialog;
        BookmarksItem bookmarksItem = this.bookmark;
        TabletVideoPlayerFragment owner = this.owner;
        switch (mode) {
            case 0: {
                boolean animating = TabletVideoPlayerFragment.animating;
                // These checks throw if a captured value is null, before any request is made.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem, "$currentBM");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
                // A bookmark without an id is reported as id 0 rather than failing on unboxing.
                Integer id = bookmarksItem.getId();
                owner.requestCopyStat(id != null ? id.intValue() : 0, 1, owner.getPlayerId(), popupWindow);
                // The popup is handed to requestCopyStat and also dismissed as soon as that call
                // returns, whatever the request does.
                popupWindow.dismiss();
                return;
            }
            case 1: {
                boolean animating = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem, "$currentBM");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
                Integer id = bookmarksItem.getId();
                // Same flow as mode 0, with action code 3.
                owner.requestCopyStat(id != null ? id.intValue() : 0, 3, owner.getPlayerId(), popupWindow);
                popupWindow.dismiss();
                return;
            }
            default: {
                boolean animating = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem, "$currentBM");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
                Integer id = bookmarksItem.getId();
                // Default flow for every other mode, with action code 4.
                owner.requestCopyStat(id != null ? id.intValue() : 0, 4, owner.getPlayerId(), popupWindow);
                popupWindow.dismiss();
                return;
            }
        }
    }
}
