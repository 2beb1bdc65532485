/*
 * Handles the confirm button of an exit dialog for a RecorderFragment. It stops recording and,
 * when asked, resets the stored game and session. It then detaches the Firebase device listener,
 * posts a follow-up action to the UI thread and closes the dialog.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.download2.AppUtilKt;
import app.stats.SessionState;
import app.ui.FirebaseDataListener;

import com.garlato.snipbackai.firebase.FirebaseUtil;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean clearSession;
    public final RecorderFragment fragment;

    public ExitDialogClickListener(RecorderFragment recorderFragment, boolean clearSession, AlertDialog alertDialog) {
        this.fragment = recorderFragment;
        this.clearSession = clearSession;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecorderFragment recorderFragment = this.fragment;
        recorderFragment.stopRecording();
        // The stored selection is reset only when stopRecording leaves the state at STOPPED and
        // clearSession is true. In that case -1 is written for the game id and 0 for the session.
        if (recorderFragment.recordingState == SessionState.STOPPED && this.clearSession) {
            SharedPreferences.Editor editor = recorderFragment.getPreferences().edit();
            editor.putInt("selected_game_id", -1);
            editor.putInt("current_session", 0);
            editor.apply();
        }
        FirebaseDataListener deviceListener = recorderFragment.deviceListener;
        if (deviceListener != null) {
            // The reference path is built from the stored unique_id, which falls back to 0.
            FirebaseUtil.INSTANCE.getFirebaseDeviceReference(String.valueOf(recorderFragment.getPreferences().getInt("unique_id", 0))).removeEventListener(deviceListener);
        }
        // The field is nulled even when it was already null, so a second click skips the removal.
        recorderFragment.deviceListener = null;
        // RecorderActionHandler with code 2 is queued on the UI thread before the dialog is
        // dismissed.
        AppUtilKt.runOnUiThread(recorderFragment, new RecorderActionHandler(recorderFragment, 2));
        this.dialog.dismiss();
    }
}
