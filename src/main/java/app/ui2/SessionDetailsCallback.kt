/*
 * Handles the server's reply when the recorder asks for a game's session details. A reply with
 * more than one session opens a non-cancelable full-screen dialog listing them, which can end the
 * game for all views. A reply with at most one session goes straight to processing. Each listed
 * session's log is fetched through SessionLogsListener, which shares one list and the dialog's
 * adapter. Failures and empty answers produce toasts, depending on the offline-mode preference.
 */
package app.ui2

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.setTransparentWindow
import app.download2.showToastAsync
import app.ui.DialogButtonClickListener
import app.ui.FullScreenDialog
import app.ui3.ActionClickListener
import app.ui4.GameSessionAdapter
import com.garlato.snipbackai.data.SessionDetailsResponse
import com.garlato.snipbackai.data.SessionsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionDetailsCallback(private val fragment: RecorderFragment) : Callback<SessionDetailsResponse> {
    override fun onFailure(call: Call<SessionDetailsResponse>, t: Throwable) {
        // The permission helper is dismissed first in every outcome, before any branching.
        fragment.permissionHelper?.dismiss()
        // A failure is reported to the user only when offline mode is on; otherwise it is dropped
        // silently.
        if (fragment.getPreferences().getBoolean("pref_offline_mode", false)) {
            val context = fragment.context
            context?.let { showToastAsync(it, "Please check your internet connection.", false) }
        }
    }

    override fun onResponse(call: Call<SessionDetailsResponse>, response: Response<SessionDetailsResponse>) {
        fragment.permissionHelper?.dismiss()
        // Responses with any status other than 200 do nothing beyond the dismissal above.
        if (response.code() == 200) {
            val body = response.body()
            // A missing body or missing data ends handling quietly, with no toast.
            if (body == null || body.data == null) return
            val data = response.body()!!.data!!
            val sessions = data.sessions
            if (sessions != null) {
                // Three sessions, for example, give a dialog saying "This event has 3 views" and a
                // button "End game for all 3 views". One or zero sessions skip the dialog.
                if (sessions.size > 1) {
                    val dialogBinding = app.binding.DialogEndGameViewsBinding.inflate(LayoutInflater.from(fragment.context))
                    // The cast requires the fragment's context to be an Activity.
                    val fullScreenDialog = FullScreenDialog(fragment.context as Activity)
                    fullScreenDialog.setTransparentWindow()
                    fullScreenDialog.setContentView(dialogBinding.root)
                    fullScreenDialog.setCancelable(false)
                    val dbRepository = fragment.getRepository()
                    val game = dbRepository.getGameById(fragment.getPreferences().getInt("selected_game_id", 0))
                    val context2 = fullScreenDialog.context
                    // The adapter gets the stored game's balltracking value, or -1 when no game
                    // matches the saved selected_game_id.
                    val sportid = game?.balltracking ?: -1
                    val gameSessionAdapter = GameSessionAdapter(context2, sportid, true)
                    val recyclerView = dialogBinding.sessionsList as RecyclerView
                    recyclerView.layoutManager = LinearLayoutManager(fullScreenDialog.context, 1, false)
                    recyclerView.adapter = gameSessionAdapter
                    // If the selected game is not stored, handling stops here, after the adapter
                    // is attached but before the dialog is filled or shown.
                    val game2 = game ?: return
                    gameSessionAdapter.updateSessions(sessions as ArrayList<SessionsItem>, game2)
                    // This one list is handed to every session's listener, so all of them add into
                    // the same collection.
                    val arrayList = ArrayList<SessionsItem>()
                    for (sessionsItem in sessions) {
                        // Each session's log is read once at devices-session-logs table / session
                        // unique id / game id (as ShowEndGameDialogLambda does for the same dialog).
                        FirebaseUtil.checkFirebaseDeviceSessionLog(
                            WeakReference(fragment.context), sessionsItem.uniqueId!!, game2.id,
                            SessionLogsListener(sessionsItem, arrayList, gameSessionAdapter, game2)
                        )
                    }
                    (dialogBinding.title as TextView).text = game2.id.toString() + "- " + game2.name
                    (dialogBinding.message as TextView).text = "This event has " + sessions.size + " views.Ending game will stop recording and end game for all " + sessions.size + " views"
                    (dialogBinding.closeButton as ImageView).setOnClickListener(DialogButtonClickListener(fullScreenDialog, 8))
                    (dialogBinding.cancelButton as TextView).setOnClickListener(DialogButtonClickListener(fullScreenDialog, 9))
                    val tvEndGame = dialogBinding.endGameButton as TextView
                    tvEndGame.text = "End game for all " + sessions.size + " views"
                    // Action 24 receives the game, fragment and dialog, so ending the game runs
                    // through ActionClickListener.
                    tvEndGame.setOnClickListener(ActionClickListener(game2, fragment, fullScreenDialog, 24))
                    fullScreenDialog.show()
                } else {
                    fragment.startProcessing()
                }
            } else if (response.code() == 200 && fragment.getPreferences().getBoolean("pref_offline_mode", false)) {
                val session = fragment.currentSession
                val logTag = fragment.logTag
                if (session != null) {
                    android.util.Log.d(logTag, "onResponse: session item created but not found in server response")
                    fragment.startProcessing()
                } else {
                    android.util.Log.d(logTag, "onResponse: local session is null and server session is also null")
                    val context = fragment.context
                    context?.let { showToastAsync(it, "Please check if you are in offline Mode or Low Data Mode", true) }
                }
            } else {
                // This branch is reached when the session list is null and offline mode is off.
                fragment.permissionHelper?.dismiss()
                val context3 = fragment.context
                context3?.let { showToastAsync(it, "Something went wrong, please try again later", false) }
            }
        }
    }
}
