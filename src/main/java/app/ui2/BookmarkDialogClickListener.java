/*
 * Handles a click inside a bookmark dialog of VideoPlayerFragment in one of two ways, chosen when
 * the listener is built. Kind 0 asks the REST client to delete one bookmark, then triggers the
 * sync-bookmarks button to refresh. Kind 1 hands the adapter's current bookmark list to the
 * bookmark control for merging under the snip reel's name. In both cases the dialog is cancelled
 * afterwards.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.binding.PlayerScreenBinding;
import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.ui4.BookmarksAdapter;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.rest.RestClientController;

import java.util.ArrayList;

public final class BookmarkDialogClickListener implements View.OnClickListener {
    /**
     * 0 for delete, 1 for merge; set only by which constructor runs.
     */
    public final int kind;
    public final VideoPlayerFragment fragment;
    public final int itemId;
    public final Dialog dialog;

    public BookmarkDialogClickListener(VideoPlayerFragment videoPlayerFragment, int itemId, Dialog dialog) {
        this.kind = 0;
        this.fragment = videoPlayerFragment;
        this.itemId = itemId;
        this.dialog = dialog;
    }

    /**
     * Takes the same parameters as the other constructor with the dialog and id swapped; the
     * argument order alone selects kind 1.
     */
    public BookmarkDialogClickListener(VideoPlayerFragment videoPlayerFragment, Dialog dialog, int itemId) {
        this.kind = 1;
        this.fragment = videoPlayerFragment;
        this.dialog = dialog;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int itemId = this.itemId;
        Dialog dialog = this.dialog;
        VideoPlayerFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                FragmentFactory factory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                RestClientController controller = fragment.getRestClient();
                if (controller != null) {
                    // With no REST client the delete is skipped, but the sync click and the cancel
                    // below still happen.
                    controller.deleteBookmark(itemId);
                }
                PlayerScreenBinding binding = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // A simulated tap on the sync button reuses its click handling to reload
                // bookmarks. checkNotNull throws if the view binding is gone.
                binding.syncBookmarks.performClick();
                dialog.cancel();
                return;
            }
            default: {
                FragmentFactory factory = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                BookmarksAdapter adapter = fragment.getBookmarksAdapter();
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    // An empty list only shows a toast; the dialog is still cancelled below.
                    if (items.isEmpty()) {
                        Context context = fragment.requireContext();
                        AppUtilKt.showToast(context, "No snips to download", false);
                    } else {
                        BookmarkControl control = fragment.bmControl;
                        SnipReelItem snipReel = fragment.snipReel;
                        // Both the snip reel and its name must be non-null here, or checkNotNull
                        // throws before the merge starts.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(snipReel);
                        String name = snipReel.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                        control.mergeBookmarksForSnipreel(items, itemId, name);
                    }
                }
                dialog.cancel();
                return;
            }
        }
    }
}
