/*
 * Click handler for the entries of a popup on the video player; each entry asks the fragment to
 * copy a stat for the current bookmark. One class serves several entries: mode selects which code
 * is sent to requestCopyStat (1, 3 or 4). The popup is passed along with the request and is
 * dismissed after each click.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.garlato.snipbackai.data.BookmarksItem;

public final class CopyStatSnipClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 sends code 1, 1 sends code 3, and any other value sends
     * code 4.
     */
    public final int mode;
    public final VideoPlayerFragment fragment;
    public final BookmarksItem bookmark;
    public final PopupWindow popupWindow;

    public CopyStatSnipClickListener(VideoPlayerFragment videoPlayerFragment, BookmarksItem bookmarksItem, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.fragment = videoPlayerFragment;
        this.bookmark = bookmarksItem;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                VideoPlayerFragment videoPlayerFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                BookmarksItem bookmarksItem = this.bookmark;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem, "$currentBM");
                PopupWindow popupWindow = this.popupWindow;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
                Integer id = bookmarksItem.getId();
                // A bookmark with a null id is sent as id 0. The popup is handed to
                // requestCopyStat and is still dismissed right after the call returns.
                videoPlayerFragment.requestCopyStat(id != null ? id.intValue() : 0, 1, videoPlayerFragment.getPlayerId(), popupWindow);
                popupWindow.dismiss();
                break;
            }
            case 1:
                VideoPlayerFragment videoPlayerFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                BookmarksItem bookmarksItem = this.bookmark;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem, "$currentBM");
                PopupWindow popupWindow = this.popupWindow;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
                Integer id2 = bookmarksItem.getId();
                // Same steps as mode 0 but with code 3, for example bookmark id 12 becomes
                // requestCopyStat(12, 3, playerId, popup).
                videoPlayerFragment.requestCopyStat(id2 != null ? id2.intValue() : 0, 3, videoPlayerFragment.getPlayerId(), popupWindow);
                popupWindow.dismiss();
                break;
            default:
                VideoPlayerFragment videoPlayerFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment2, "this$0");
                BookmarksItem bookmarksItem2 = this.bookmark;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarksItem2, "$currentBM");
                PopupWindow popupWindow2 = this.popupWindow;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow2, "$dialog");
                Integer id3 = bookmarksItem2.getId();
                // Fallback for every mode other than 0 and 1, so an unexpected mode value still
                // sends code 4 rather than doing nothing.
                videoPlayerFragment2.requestCopyStat(id3 != null ? id3.intValue() : 0, 4, videoPlayerFragment2.getPlayerId(), popupWindow2);
                popupWindow2.dismiss();
                break;
        }
    }
}
