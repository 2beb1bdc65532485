/*
 * Retrofit callback that serves two unrelated requests, chosen by which constructor built it. Mode
 * 1 closes the rename dialog and applies a new session name to the database, the filtered list and
 * the adapter. Mode 0 reacts to a scheduled game lookup: it either steers a visible
 * RecorderFragment, by switching games or starting or stopping recording, or, when no recorder is
 * showing, stores the scheduled game in preferences, updates Firebase device records and loads a
 * new RecorderFragment. Fields a mode does not use are null or zero, and the !! uses rely on the
 * matching constructor having set them.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.EditText
import app.binding.TeamSearchBinding
import app.analytics.EventLogger
import app.analytics.AppFragmentHelper
import app.download2.showToastAsync
import app.stats.LogCategory
import app.stats.RecordingCommand
import app.ui2.KioskEndDelayCoroutine
import app.ui2.RecorderFragment
import app.ui2.RecorderSessionsCallback
import app.ui4.SessionAdapter
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.GetGameResponse
import com.garlato.snipbackai.data.SessionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Mode 1 handles the session rename request started from a dialog, mode 0 handles the
 * scheduled game lookup that starts or stops the kiosk recorder.
 */
class GameCallback<T> : Callback<T> {
  /**
   * Selects the branch in onResponse and onFailure: 1 for the rename constructor, 0 for the
   * schedule constructor.
   */
  private val mode: Int
  private val context: Context
  private val dialog: Dialog?
  private val sessionAdapter: SessionAdapter?
  private val sessionItemPosition: Int
  private val teamBinding: TeamSearchBinding?
  private val filteredList: ArrayList<SessionItem>?
  private val selectedTeamPosition: Int
  private val activity: AppMainActivity?
  private val currentGameId: Int
  private val scheduledGameId: Int
  /**
   * Compared against "schedule_action_start"; any other value is treated as a stop request.
   */
  private val scheduleAction: String?
  private val scheduledGame: Ref.ObjectRef<GameItem?>?
  private val preferences: SharedPreferences?

  constructor(
    dialog: Dialog,
    context: Context,
    sessionAdapter: SessionAdapter,
    sessionItemPosition: Int,
    teamBinding: TeamSearchBinding,
    filteredList: ArrayList<SessionItem>,
    selectedTeamPosition: Int,
  ) {
    mode = 1
    this.dialog = dialog
    this.context = context
    this.sessionAdapter = sessionAdapter
    this.sessionItemPosition = sessionItemPosition
    this.teamBinding = teamBinding
    this.filteredList = filteredList
    this.selectedTeamPosition = selectedTeamPosition
    activity = null
    currentGameId = 0
    scheduledGameId = 0
    scheduleAction = null
    scheduledGame = null
    preferences = null
  }

  constructor(
    activity: AppMainActivity,
    currentGameId: Int,
    scheduledGameId: Int,
    scheduleAction: String,
    scheduledGame: Ref.ObjectRef<GameItem?>,
    context: Context,
    preferences: SharedPreferences,
  ) {
    mode = 0
    this.activity = activity
    this.currentGameId = currentGameId
    this.scheduledGameId = scheduledGameId
    this.scheduleAction = scheduleAction
    this.scheduledGame = scheduledGame
    this.context = context
    this.preferences = preferences
    dialog = null
    sessionAdapter = null
    sessionItemPosition = 0
    teamBinding = null
    filteredList = null
    selectedTeamPosition = 0
  }

  override fun onResponse(
    call: Call<T>,
    response: Response<T>,
  ) {
    when (mode) {
      0 -> if (response.isSuccessful) {
        // The body is cast to GetGameResponse, so in mode 0 T must be that type or the cast
        // throws.
        val gameResponse = response.body() as GetGameResponse?
        val status = gameResponse?.data?.game?.firstOrNull()?.status ?: 0
        // A missing body, game list or first game gives status 0, which passes this check. Only a
        // first game with status 3 or more stops here with no action; for example, status 2
        // proceeds and status 3 does not.
        if (status < 3) {
          val mainActivity = activity!!
          val fragment =
            mainActivity.supportFragmentManager.findFragmentByTag(RecorderFragment::class.java.canonicalName)
          val recorderFragment = fragment as? RecorderFragment
          val tag = mainActivity.logTag
          // Only a recorder that exists and is visible is steered in place; otherwise a new one is
          // loaded below.
          if (recorderFragment != null && recorderFragment.isVisible) {
            Log.d(tag, "onReceive: recorder is running")
            val fragmentTag = recorderFragment.logTag
            // When the recorder holds a different game than the scheduled one, only a start action
            // acts. A stop for another game falls through both branches and does nothing.
            if (currentGameId != scheduledGameId && scheduleAction == "schedule_action_start") {
              val game = scheduledGame!!.element
              if (game != null) {
                val trigger = RecordingCommand.START_RECORDING
                // The stored selected_game_id is compared here, not currentGameId, so the running
                // game is ended only when the preferences point at another game. After that, the
                // sessions for the scheduled game are fetched, and RecorderSessionsCallback
                // carries the start command on.
                if (game.id != recorderFragment.getPreferences().getInt("selected_game_id", 0)) {
                  Log.d(
                    fragmentTag,
                    "setNewScheduledGame: ending current game to make way for newly scheduled game.",
                  )
                  recorderFragment.endCurrentGame()
                }
                (recorderFragment.restClient.value as RestClientController)
                  .getSessionsForRecorder(game.id, RecorderSessionsCallback(recorderFragment, game, trigger, 0))
              } else {
                Log.e(tag, "onResponse: scheduled game is not available")
              }
            } else if (currentGameId == scheduledGameId) {
              val trigger =
                if (scheduleAction == "schedule_action_start") {
                  RecordingCommand.START_RECORDING
                } else {
                  RecordingCommand.STOP_RECORDING
                }
              val manualRecording = recorderFragment.isManualRecording
              Log.d(fragmentTag, "performKioskAction: action = $trigger, manualRecording = $manualRecording")
              when (trigger) {
                RecordingCommand.START_RECORDING -> {
                  // A manual recording in progress is stopped before the record button is clicked.
                  if (recorderFragment.isManualRecording) {
                    recorderFragment.stopManualRecording()
                  }
                  recorderFragment.recordButton.performClick()
                }
                RecordingCommand.STOP_RECORDING -> {
                  // The stop is handed to KioskEndDelayCoroutine on the IO dispatcher, so it runs
                  // outside this callback instead of on the calling thread.
                  CoroutineScope(Dispatchers.IO).launch {
                    KioskEndDelayCoroutine(recorderFragment).run()
                  }
                }
                else -> {}
              }
              // Runs for both actions, right after the start click or after launching the stop
              // coroutine.
              recorderFragment.refreshKioskState()
            }
          } else {
            Log.d(tag, "onReceive: recorder is not running, launch the recorder")
            val newGame = (response.body() as GetGameResponse?)?.data?.game?.firstOrNull()
            // Either the response's game or the previously held scheduled game is enough to
            // continue; the error is logged and shown only when both are missing.
            if (newGame == null && scheduledGame!!.element == null) {
              Log.e(tag, "onReceive: scheduled game not found")
              EventLogger.log(
                context,
                "kioskScheduleTriggerReceiver",
                LogCategory.ERROR,
                "Recorder not launching since Scheduled game $scheduledGameId not found",
              )
              mainActivity.showToastAsync("Scheduled game not found", false)
            } else {
              val gameRef = scheduledGame!!
              if (gameRef.element?.id != newGame?.id || gameRef.element != null) {
                // A game from the response replaces the held one; otherwise the held game is kept,
                // so element is non-null from here on.
                gameRef.element = newGame ?: gameRef.element
                val prefs = preferences!!
                // This reads selected_game_id before it is overwritten below; swapping the order
                // would make the comparison see the newly written id. Example: a stored 7 against
                // a scheduled 9 resets the chronometer to 0.
                if (scheduledGameId != prefs.getInt("selected_game_id", 0)) {
                  val editor = prefs.edit()
                  editor.putLong("pref_chronometer_time", 0L)
                  editor.apply()
                }
                val editor = prefs.edit()
                editor.putInt("selected_game_id", gameRef.element!!.id)
                // A uniqueId of 0 turns LAN mode off and blanks the server.
                if (gameRef.element?.uniqueId == 0) {
                  editor.putBoolean("pref_lan_mode", false)
                  editor.putString("lan_server", "")
                }
                editor.apply()
                // Both Firebase updates use scheduledGameId, not the id just stored from element.
                FirebaseUtil.updateGameToDeviceTable(WeakReference(mainActivity), scheduledGameId, 1)
                FirebaseUtil.updateGameDevices(WeakReference(mainActivity), scheduledGameId)
                val session = mainActivity.dbRepository.getSessionByGameIdAndMyUniqueId(scheduledGameId)
                if (session != null) {
                  // The orientation is written with commit, which completes synchronously before
                  // the fragment is loaded. Without a session, the key is removed so no earlier
                  // orientation remains.
                  if (session.orientation == "landscape") {
                    val orientationEditor = prefs.edit()
                    orientationEditor.putString("screen_orientation", "landscape")
                    orientationEditor.commit()
                  } else {
                    val orientationEditor = prefs.edit()
                    orientationEditor.putString("screen_orientation", "portrait")
                    orientationEditor.commit()
                  }
                } else {
                  val orientationEditor = prefs.edit()
                  orientationEditor.remove("screen_orientation")
                  orientationEditor.apply()
                }
                // The new recorder receives the command as an argument; any action other than the
                // start string becomes STOP_RECORDING.
                AppFragmentHelper.loadFragment(
                  mainActivity,
                  RecorderFragment.newInstance(
                    if (scheduleAction == "schedule_action_start") {
                      RecordingCommand.START_RECORDING
                    } else {
                      RecordingCommand.STOP_RECORDING
                    },
                  ),
                )
              }
            }
          }
        }
      }

      else -> {
        // The dialog is closed before the success check, so it also closes on an error response.
        dialog!!.cancel()
        if (!response.isSuccessful) return
        // In this mode T must be BaseResponse. A null body or message yields the toast text
        // "null", because toString on a null value returns that string.
        val apiResponse = response.body() as BaseResponse?
        context.showToastAsync(apiResponse?.message.toString(), false)

        // Update the data set and notify the adapter
        val dbRepository =
          sessionAdapter!!.dbRepository
        // The name typed in the dialog is saved under sessionItemPosition and mirrored into the
        // filtered list at selectedTeamPosition; the caller supplies these two positions
        // separately.
        dbRepository.updateSessionName(
          sessionItemPosition,
          (teamBinding!!.etNewSessionName as EditText).text.toString(),
        )
        filteredList!![selectedTeamPosition].deviceName =
          (teamBinding.etNewSessionName as EditText).text.toString()
        // Redraws every row, since only the list entry was changed in place.
        sessionAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun onFailure(
    call: Call<T>,
    t: Throwable,
  ) {
    // In mode 0 a network failure is only logged and no recorder state changes; in mode 1 the
    // dialog is closed with no message.
    when (mode) {
      0 -> Log.e(activity!!.logTag, "onFailure: failed to get game details", t)
      else -> dialog!!.cancel()
    }
  }
}
