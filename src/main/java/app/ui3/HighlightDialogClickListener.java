/*
 * Carries out one option chosen from a highlight's full-screen menu dialog by delegating to the
 * owning LibraryFragment, then cancels the dialog. Rename and delete pass the highlight with null
 * in the whiteboard slot.
 */
package app.ui3;

import app.ui.DialogHelper;
import app.ui.FullScreenDialog;

import android.view.View;

import com.garlato.snipbackai.data.Highlights;

public final class HighlightDialogClickListener implements View.OnClickListener {
    // Selects the highlight option: 0 rename, 1 share, 2 share file, otherwise delete
    public final int action;
    public final LibraryFragment owner;
    public final Highlights highlight;
    public final FullScreenDialog dialog;

    public HighlightDialogClickListener(LibraryFragment libraryFragment, Highlights highlights, FullScreenDialog fullScreenDialog, int i) {
        this.action = i;
        this.owner = libraryFragment;
        this.highlight = highlights;
        this.dialog = fullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch cancels the dialog after starting its follow-up step, so the menu closes
        // whichever option ran.
        switch (this.action) {
            case 0:
                owner.showRenameDialog(null, highlight);
                dialog.cancel();
                return;
            case 1:
                owner.showShareDialog(highlight);
                dialog.cancel();
                return;
            case 2:
                // The file name may be null; sharing is skipped then, but the dialog is still
                // cancelled.
                String fileName = highlight.getFileName();
                if (fileName != null) {
                    ((DialogHelper) owner.lazyHolder.getValue()).shareVideo(fileName);
                }
                dialog.cancel();
                return;
            // Any action other than 0 to 2 opens the delete dialog.
            default:
                owner.showDeleteDialog(null, highlight);
                dialog.cancel();
                return;
        }
    }
}
