/*
 * Click handler for two dialogs on the tablet video player; the constructor used picks the branch.
 * Mode 0, from the (fragment, id, dialog) constructor, deletes a bookmark and moves playback to a
 * nearby bookmark or leaves the screen. Mode 1, from the (fragment, dialog, id) constructor,
 * merges the adapter's bookmarks into the fragment's snip reel under the given id, or shows a
 * toast when there are no snips. Both branches cancel the dialog at the end.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.PlayerScreenBinding;
import app.download2.AppUtilKt;
import app.ui4.BookmarksAdapter;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.rest.RestClientController;

import java.util.ArrayList;
import java.util.List;

public final class TabletBookmarkDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TabletVideoPlayerFragment fragment;
    /**
     * In mode 0 this is the bookmark id to delete. In mode 1 it is the id passed to
     * mergeBookmarksForSnipreel.
     */
    public final int itemId;
    public final Dialog dialog;

    public TabletBookmarkDialogClickListener(TabletVideoPlayerFragment videoPlayerFragment3, int i, Dialog dialog) {
        // Constructor that creates the delete-bookmark listener.
        this.mode = 0;
        this.fragment = videoPlayerFragment3;
        this.itemId = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size;
        switch (this.mode) {
            case 0: {
                TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                Dialog dialog = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                RestClientController restClient = videoPlayerFragment3.getRestClient();
                if (restClient != null) {
                    // The delete request is skipped if the fragment has no rest client, but the
                    // selection below still moves on.
                    restClient.deleteBookmark(this.itemId);
                }
                BookmarkControl bookmarkControl = videoPlayerFragment3.bookmarkControl;
                if (bookmarkControl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                List<BookmarksItem> availableBookmarkList = bookmarkControl.getAvailableBookmarkList();
                size = availableBookmarkList.size();
                // Example: selectedBookmarkIndex 2 and size 5 give nextIndex 3, which is in range,
                // so bookmark 3 is opened.
                int nextIndex = videoPlayerFragment3.selectedBookmarkIndex + 1;
                if (nextIndex >= 0 && nextIndex < size) {
                    // Move on to the next bookmark
                    BookmarksItem bookmarksItem = availableBookmarkList.get(nextIndex);
                    videoPlayerFragment3.onBookmarkClicked(videoPlayerFragment3.selectedBookmarkIndex + 1, bookmarksItem);
                } else if (availableBookmarkList.size() - 1 > 0) {
                    // Fall back to the last bookmark
                    videoPlayerFragment3.selectedBookmarkIndex = kotlin.collections.CollectionsKt.getLastIndex(availableBookmarkList);
                    BookmarksItem bookmarksItem = availableBookmarkList.get(kotlin.collections.CollectionsKt.getLastIndex(availableBookmarkList));
                    videoPlayerFragment3.onBookmarkClicked(videoPlayerFragment3.selectedBookmarkIndex, bookmarksItem);
                } else {
                    // Zero or one bookmark left: the back button is pressed to leave the player.
                    // The binding must be non-null here.
                    PlayerScreenBinding binding = videoPlayerFragment3.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.backBtn.performClick();
                }
                // The dialog is cancelled after whichever branch above ran.
                dialog.cancel();
                break;
            }
            default:
                TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                Dialog dialog = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                BookmarksAdapter bookmarkAdapter = videoPlayerFragment3.getBookmarkAdapter();
                if (bookmarkAdapter != null) {
                    ArrayList arrayList = bookmarkAdapter.bookmarks;
                    // An empty adapter list shows "No snips to download" and merges nothing.
                    if (arrayList.isEmpty()) {
                        FragmentActivity fragmentActivityRequireActivity = videoPlayerFragment3.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                        AppUtilKt.showToastAsync(fragmentActivityRequireActivity, "No snips to download", false);
                    } else {
                        BookmarkControl bookmarkControl = videoPlayerFragment3.bookmarkControl;
                        if (bookmarkControl == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                            throw null;
                        }
                        SnipReelItem snipReelItem = videoPlayerFragment3.snipReel;
                        // The fragment must hold a snip reel with a non-null name, otherwise
                        // checkNotNull throws before the merge.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(snipReelItem);
                        String name = snipReelItem.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                        bookmarkControl.mergeBookmarksForSnipreel(arrayList, this.itemId, name);
                    }
                }
                dialog.cancel();
                break;
        }
    }

    /**
     * Constructor that creates the save-reel (merge) listener; its argument order differs from the
     * mode 0 constructor.
     */
    public TabletBookmarkDialogClickListener(TabletVideoPlayerFragment videoPlayerFragment3, Dialog dialog, int i) {
        this.mode = 1;
        this.fragment = videoPlayerFragment3;
        this.dialog = dialog;
        this.itemId = i;
    }
}
