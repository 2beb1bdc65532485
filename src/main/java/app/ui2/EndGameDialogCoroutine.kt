/*
 * Decides whether a RecorderFragment may show its end-game confirmation dialog, then builds that
 * dialog. It runs a NetworkCheckLambda on the IO dispatcher and suspends until the result arrives.
 * It then either shows a toast, or inflates dialog_end_game with listeners on the end and cancel
 * buttons and a show listener.
 */
package app.ui2

import android.app.Dialog
import android.widget.TextView
import com.garlato.snipbackai.R
import app.ui3.CancelDialogClickListener
import app.ui3.DialogShowListener
import app.download2.showToastAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun RecorderFragment.showEndGameDialog() {
    val isOffline = CoroutineScope(Dispatchers.IO).async(
        block = NetworkCheckLambda(this, null) as suspend CoroutineScope.() -> Boolean
    ).await()

    // The dialog appears only when the device is online or "pref_offline_mode" is on. Otherwise
    // a toast is shown and the function returns.
    val showDialog = !isOffline || preferences.getBoolean("pref_offline_mode", false)

    if (!showDialog) {
        context?.showToastAsync("Please check your internet connection", false)
        return
    }

    // No dialog is created when the fragment has no activity, as happens once it is detached,
    // which can occur while the network check is awaited.
    activity?.let {
        val dialog = Dialog(it)
        dialog.setContentView(R.layout.dialog_end_game)
        dialog.setCancelable(false)
        val endGameButton: TextView = dialog.findViewById(R.id.end_game)
        val cancelButton: TextView = dialog.findViewById(R.id.cancel)
        endGameButton.setOnClickListener(ActionClickListener(7, dialog, this))
        cancelButton.setOnClickListener(CancelDialogClickListener(dialog, 14))
        dialog.setOnShowListener(DialogShowListener(this, 7))
        dialog.show()
    }
}
