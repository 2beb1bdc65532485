/*
 * Click handler for a dialog that reports a game session status through FirebaseUtil and then
 * cancels the dialog. The action fixed at construction picks the status: 0 sends 3, 1 sends 4 and
 * any other value sends 5, with the session id sent as its decimal string.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.garlato.snipbackai.firebase.FirebaseUtil;

import kotlin.jvm.internal.Intrinsics;

public final class GameSessionDialogClick implements View.OnClickListener {
   public final int action;
   public final Dialog dialog;
   public final int sessionId;

   public GameSessionDialogClick(int sessionId, Dialog dialog, int action) {
      this.action = action;
      this.sessionId = sessionId;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int sessionId = this.sessionId;
      Dialog dialog = this.dialog;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "$this_with");
            // Statuses 3 and 5 are skipped for session id 0, but the dialog is still cancelled.
            if (sessionId != 0) {
               FirebaseUtil.INSTANCE.updateGameSessionStatus(String.valueOf(sessionId), 3);
            }
            dialog.cancel();
            return;
         case 1:
            Intrinsics.checkNotNullParameter(dialog, "$this_with");
            // No zero check on this branch, so id 0 is sent as "0".
            FirebaseUtil.INSTANCE.updateGameSessionStatus(String.valueOf(sessionId), 4);
            dialog.cancel();
            return;
         default:
            Intrinsics.checkNotNullParameter(dialog, "$this_with");
            if (sessionId != 0) {
               FirebaseUtil.INSTANCE.updateGameSessionStatus(String.valueOf(sessionId), 5);
            }
            dialog.cancel();
            return;
      }
   }
}
