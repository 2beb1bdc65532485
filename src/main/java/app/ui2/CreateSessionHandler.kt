/*
 * Starts or resumes a recording session for the fragment's current game. It first reads the stored
 * session and the ended flag from the repository. With no stored session, it locks the screen to
 * its current orientation and registers a new session: in offline mode as a local record with a
 * random negative id, otherwise through the REST client with encrypted ids. With a stored session,
 * it resumes recording unless the session's status marks it as ended.
 */
package app.ui2

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import app.download2.showToastAsync
import app.listeners.InsertSessionCoroutine
import app.stats.SessionAction
import app.stats.SessionState
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.rest.InsertSessionParams
import com.garlato.snipbackai.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspends on repository reads, so it must run in a coroutine. The resume branch switches to the
 * main dispatcher itself for its last step.
 */
suspend fun RecorderFragment.createSession() {
    val game = currentGame ?: return
    if (activity == null) return
    val sessionEnded = getRepository().isSessionEndedByGameIdAndUniqueId(game.id)
    // currentSession is overwritten before the ended check, so it holds the stored row even when
    // the method returns after the toast.
    currentSession = getRepository().getSessionByGameIdAndMyUniqueId(gameId = game.id)
    if (sessionEnded) {
        showToastAsync(requireContext(), "This game has ended", false)
        return
    }

    if (currentSession == null) {
        // The orientation seen now is both stored and locked, so the session keeps the orientation
        // it started in. commit writes synchronously, unlike the apply calls below.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getPreferences().edit().putString("screen_orientation", "portrait").commit()
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            getPreferences().edit().putString("screen_orientation", "landscape").commit()
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Wall-clock start in milliseconds, unlike the Unix seconds used in the session records
        // below.
        elapsedBase = System.currentTimeMillis()

        val mainActivity = requireActivity() as AppMainActivity
        val sessionGame = currentGame
        Log.d(mainActivity.logTag, "createSession: creating new session")
        // Resets the stored current session to 0. Only the offline branch replaces it with the new
        // id.
        mainActivity.preferences.edit().putInt("current_session", 0).apply()
        val userId = mainActivity.preferences.getInt("user_id", 0)
        val uniqueId = mainActivity.preferences.getInt("unique_id", 0)
        val screenOrientation = mainActivity.preferences.getString("screen_orientation", "")
        if (sessionGame != null) {
            val gameId = sessionGame.id
            if (mainActivity.preferences.getBoolean("pref_offline_mode", false)) {
                // Offline sessions get a random negative id that is not in use yet
                val negativeSessionIds = mainActivity.dbRepository.getListOfNegativeSessionIds()
                // Draws again until the id is not among the stored negative ids. The range
                // includes both -100000 and -1.
                var sessionId = (-100000..-1).random()
                while (negativeSessionIds.contains(sessionId)) {
                    sessionId = (-100000..-1).random()
                }
                // The start time is Unix seconds as text. The wide_screen preference and the
                // live-broadcast value each become a 1/0 flag: isLiveBroadcasting 2 gives 1, and
                // any other value gives 0.
                val sessionItem = SessionItem(
                    sessionId,
                    uniqueId,
                    gameId,
                    userId,
                    sessionGame.organizationId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (System.currentTimeMillis() / 1000).toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    if (mainActivity.preferences.getBoolean("wide_screen", false)) 1 else 0,
                    SessionAction.START_SESSION.code,
                    if (sessionGame.isLiveBroadcasting == 2) 1 else 0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    screenOrientation.toString()
                )
                // The id is saved before the insert starts, so later reads of current_session see
                // it even while the insert is still running.
                mainActivity.preferences.edit().putInt("current_session", sessionId).apply()
                // A fresh IO scope that is not tied to the fragment lifecycle, so the insert keeps
                // running if the fragment is destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    InsertSessionCoroutine(mainActivity, sessionItem).run()
                }
            } else {
                // Each id is passed through Utils.encryptWithPublicKey before it goes to the REST call.
                val encodedGameId =
                    Utils.encryptWithPublicKey(mainActivity.applicationContext, gameId.toString())
                val encodedUserId =
                    Utils.encryptWithPublicKey(mainActivity.applicationContext, userId.toString())
                val encodedUniqueId =
                    Utils.encryptWithPublicKey(mainActivity.applicationContext, uniqueId.toString())
                // Same start action and live flag as the offline record, but the time is Unix
                // seconds as a number, and file_duration defaults to 30 when unset.
                val params = InsertSessionParams(
                    encodedGameId,
                    encodedUserId,
                    encodedUniqueId,
                    SessionAction.START_SESSION.code,
                    if (sessionGame.isLiveBroadcasting == 2) 1 else 0,
                    System.currentTimeMillis() / 1000,
                    1,
                    0,
                    screenOrientation.toString(),
                    mainActivity.preferences.getInt("file_duration", 30)
                )
                mainActivity.restClient.insertSession(params)
            }
        }
    } else {
        //already game has started
        if (intArrayOf(2, 5).contains(currentSession?.status ?: 0)) {
            showToastAsync(requireContext(), "This game has ended", false)
        } else {
            startManualRecording()
            recordingState = SessionState.ON_GOING
            // The state is stored by its enum name, so it is read back as text.
            getPreferences().edit().putString("current_rec_state", recordingState.name).apply()

            withContext(Dispatchers.Main, StopGameVisibilitySuspend(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
