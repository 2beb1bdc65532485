/*
 * Carries out one option from a whiteboard item's full-screen menu dialog by calling into the
 * owning LibraryFragment, then cancels the dialog. Rename and delete pass the item with null in
 * the highlight slot, matching the highlight menu's shape.
 */
package app.ui3;

import app.ui.DialogHelper;
import app.ui.FullScreenDialog;

import android.view.View;

import com.garlato.snipbackai.data.WhiteboardItem;

public final class WhiteboardDialogClickListener implements View.OnClickListener {
    // Selects the whiteboard option: 0 rename, 1 share, 2 share url, otherwise delete
    public final int action;
    public final LibraryFragment owner;
    public final WhiteboardItem whiteboard;
    public final FullScreenDialog dialog;

    public WhiteboardDialogClickListener(LibraryFragment libraryFragment, WhiteboardItem whiteboardItem, FullScreenDialog fullScreenDialog, int i) {
        this.action = i;
        this.owner = libraryFragment;
        this.whiteboard = whiteboardItem;
        this.dialog = fullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                owner.showRenameDialog(whiteboard, null);
                dialog.cancel();
                return;
            case 1:
                // Option 1 goes to shareItem with the whole item, while option 2 hands only the
                // url to shareVideo.
                owner.shareItem(whiteboard);
                dialog.cancel();
                return;
            case 2:
                // A null url skips sharing through the DialogHelper held in lazyHolder, but the
                // dialog is still cancelled.
                String url = whiteboard.getUrl();
                if (url != null) {
                    ((DialogHelper) owner.lazyHolder.getValue()).shareVideo(url);
                }
                dialog.cancel();
                return;
            // Any action outside 0 to 2 opens the delete dialog.
            default:
                owner.showDeleteDialog(whiteboard, null);
                dialog.cancel();
                return;
        }
    }
}
