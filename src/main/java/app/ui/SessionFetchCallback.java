/*
 * Holds the session dialog's binding, dialogs, game and helper, and gives showFetchError for the
 * failure path, which tells the user the session info could not be fetched and hides the progress
 * bar so the loading state does not stay on screen.
 */
package app.ui;


import android.view.View;
import android.widget.ProgressBar;

import app.binding.SessionDialogBinding;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.AppHelpers;

public final class SessionFetchCallback implements GameSessionState {
    public final SessionDialogBinding binding;
    public final FullScreenDialog dialog;
    public final GameItem game;
    public final FullScreenDialog ownerDialog;
    public final DialogHelper fragment;

    public SessionFetchCallback(SessionDialogBinding binding, FullScreenDialog dialog, GameItem game, FullScreenDialog ownerDialog, DialogHelper fragment) {
        this.binding = binding;
        this.dialog = dialog;
        this.game = game;
        this.ownerDialog = ownerDialog;
        this.fragment = fragment;
    }

    /**
     * Both steps run on every call, message first and progress bar second, and no retry is started
     * here.
     */
    public final void showFetchError() {
        AppHelpers.showMessage(this.dialog, "getContext(...)", "Failed to fetch session info.", false);
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }
}
