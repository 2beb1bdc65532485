/*
 * Runs one of several recorder-screen routines against a RecorderFragment, chosen by an integer
 * index fixed when the handler is built, each time it is invoked with a Context. All branches work
 * inside the fragment's scope, reading and writing its fields and the SharedPreferences keys it
 * shares with other code, such as "pref_chronometer_time", "current_session" and
 * "selected_game_id". The routines probe the LAN master, end a recording session, pop the back
 * stack, show or hide the progress dialog, replay a pending record command, wire up the shared
 * camera control, load the selected game and start LAN discovery and a timer, run the chronometer
 * and send heartbeat data to Firebase. Some branches chain further work: index 11 hands a new
 * index-10 handler to checkIfFragmentAttached, and index 9 schedules a RecorderTimerTask every ten
 * seconds.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.nsd.NsdManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.analytics.NoopHelper
import app.download2.runIfAdded as checkIfFragmentAttached
import app.download2.enableView
import app.download2.getThemeDrawable
import app.lan.LanDiscoveryListener
import app.lan.LanManager
import app.stats.LogCategory
import app.stats.RecordingCommand
import app.stats.SessionState
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.control.CameraControl2
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.services.ResendPendingLanService
import com.garlato.snipbackai.utils.Utils
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A function object from Context to Unit, so an instance can be passed wherever such a callback is
 * expected; a new instance is built per routine with the wanted actionIndex.
 */
class RecorderActionHandler(
    private val fragment: RecorderFragment,
    private val actionIndex: Int
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        with(fragment) {
            when (actionIndex) {
                0 -> {
                    // The probe runs only when LAN mode is on and a server string is stored; any
                    // other setup takes the offline path in the else branch.
                    if (getPreferences().getBoolean("pref_lan_mode", false) && !getPreferences().getString("lan_server", "").isNullOrBlank()) {
                        val lanIp = getPreferences().getString("lan_server", null)?.let { it.substringAfter("/") }
                        val port = getPreferences().getInt("lan_server_port", 0)
                        try {
                            // The connect is only a reachability check with a 10000 ms timeout,
                            // and it blocks the calling thread until it succeeds, fails or times
                            // out; the socket is closed straight away.
                            val socket = Socket()
                            socket.connect(InetSocketAddress(lanIp, port), 10000)
                            socket.close()
                            syncRecordingWithCamera(true)
                            // A nonzero lastTickTime marks a master that was offline at an earlier
                            // probe, so pending LAN snips are resent only on the first successful
                            // probe after an outage.
                            if (lastTickTime != 0L) {
                                if (!getRepository().getPendingLanSnips().isEmpty()) {
                                    Log.d(logTag, "checkLanMasterAvailable: Master is online sending pending files.")
                                    val serviceIntent = Intent(context, ResendPendingLanService::class.java)
                                    // When no game is loaded, 0 is sent as the unique id.
                                    serviceIntent.putExtra("game_unique_id_extra",  currentGame?.uniqueId ?: 0)
                                    context.startService(serviceIntent)
                                }
                                // Clearing the mark stops the resend from firing again on later
                                // successful probes.
                                lastTickTime = 0L
                            }
                        } catch (e: IOException) {
                            // Timeouts, refused connections and unreachable hosts all surface here
                            // as IOException and count as the master being offline.
                            e.printStackTrace()
                            NoopHelper.logToDatabase(
                                context,
                                "FragmentRecorder: checkLanMasterAvailable",
                                LogCategory.ERROR,
                                "LAN master not available, ${e.message}"
                            )
                            syncRecordingWithCamera(false)
                            // The timestamp, in epoch seconds, is only set when unset, so it keeps
                            // the moment of the first failure rather than the latest one.
                            if (lastTickTime == 0L) {
                                lastTickTime = System.currentTimeMillis() / 1000
                            }
                        }
                    } else {
                        // Outside LAN mode the same offline marking as a failed probe is applied.
                        syncRecordingWithCamera(false)
                        if (lastTickTime == 0L) {
                            lastTickTime = System.currentTimeMillis() / 1000
                        }
                        NoopHelper.logToDatabase(
                            context,
                            "FragmentRecorder: checkLanMasterAvailable",
                            LogCategory.DEBUG,
                            "not in LAN mode or LAN server not set"
                        )
                    }
                }
                1 -> {
                    // An ongoing recording is ended through endManualRecording with isProcessing
                    // raised; a paused or stopped one only clears the flag and asks the main
                    // activity, if the fragment is hosted by AppMainActivity, to schedule the
                    // current game.
                    when (recordingState) {
                        SessionState.ON_GOING -> {
                            isProcessing = true
                            endManualRecording()
                        }

                        SessionState.PAUSED, SessionState.STOPPED -> {
                            isProcessing = false
                            (activity as? AppMainActivity)?.scheduleGameItem(currentGame)
                        }

                        else -> {

                        }
                    }
                    FirebaseUtil.updateGameToDeviceTable(WeakReference(context),getPreferences().getInt("selected_game_id", 0) , 0)
                    isManualRecording = false
                    // Whatever the prior state, the session is forced to STOPPED and its name is
                    // persisted under "current_rec_state".
                    recordingState = SessionState.STOPPED
                    val editor: SharedPreferences.Editor = getPreferences().edit()
                    editor.putString("current_rec_state", recordingState.name)
                    editor.apply()
                    // The UI is reset after the state change, so updateRecordButton sees STOPPED;
                    // the stop button is hidden and the resolution controls are enabled again.
                    updateRecordButton()
                    stopGame.visibility = View.GONE
                    setButtonsEnabled(false)
                    videoResolutions.enableView()
                    videoResolutionLabel.enableView()
                    NoopHelper.logToDatabase(
                        context,
                        "FragmentRecorder: endRecordingAndSession",
                        LogCategory.INFO,
                        "Recording ended for game " + currentGame?.id + ", session = " + currentSession?.id
                    )
                }
                // Indices 2 and 3 both pop the activity's fragment back stack.
                2 -> requireActivity().supportFragmentManager.popBackStack()
                3 -> requireActivity().supportFragmentManager.popBackStack()
                4 -> {
                    // Hide
                    Log.d(logTag, "hideProgress: dismissing dialog ${progressDialog.value}")
                    // The safe call makes hiding a no-op when no dialog exists.
                    progressDialog.value?.dismiss()
                }
                5 -> {
                    // Replays a command held back earlier; with no pending command only the button
                    // refresh below runs.
                    pendingCommand?.let { action ->
                        Log.d(logTag, "resetRecorderButton: action = $action")
                        when (action) {
                            RecordingCommand.START_RECORDING -> {
                                // Resume recording
                                if (isManualRecording) pauseRecording()
                                recordButton.performClick()
                            }

                            RecordingCommand.STOP_RECORDING -> {
                                // stopRecording runs on the Default dispatcher, away from the main
                                // thread.
                                CoroutineScope(Dispatchers.Default).launch {
                                    stopRecording()
                                }

                            }

                            else -> {}
                        }
                    }

                    when (recordingState) {
                        SessionState.ON_GOING -> {
                            // updateRecordButton is called only when the button background does
                            // not equal the drawable expected for the state: pause/play while
                            // recording, rec otherwise.
                            if (recordButton.background != getThemeDrawable(R.drawable.ic_pause_play, context)) {
                                updateRecordButton()
                            }
                        }

                        else -> {
                            if (recordButton.background != getThemeDrawable(R.drawable.ic_rec, context)) {
                                updateRecordButton()
                            }
                        }
                    }
                    // Cleared so a later call does not replay the same command.
                    pendingCommand = null
                }
                6 -> {
                    // The camera control is held in the fragment's companion and created lazily,
                    // so it is shared across fragment instances and outlives any single one.
                    if (RecorderFragment.cameraControl == null) RecorderFragment.cameraControl = CameraControl2(requireActivity())

                    getPreferences().getInt("file_duration", 10)
                    Utils.isLanModeActive(requireContext())
                    RecorderFragment.cameraControl!!.run {
                        // An active recording is stopped before the listeners are rebound to this
                        // fragment and the camera ids and segmentation are set up again.
                        if (isManualRecording) stopRecordingVideo()
                        setRecordUIListener(fragment)
                        setZoomUiListener(fragment)
                        setNearByConnectionActions(fragment)
                        setupCameraIds()
                        setSegmentationFromPref()
                        captureFolder.value.apply {
                            val file = File(path)
                            // mkdirs also creates missing parent folders; its boolean result is
                            // not checked.
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                        }
                    }
                }
                7 -> {
                    CoroutineScope(Dispatchers.Default).launch {
                    }

                }
                8 -> {
                    // Show
                    Log.d(logTag, "showProgress: called.")
                    // Showing is skipped when the dialog is missing or already visible.
                    if (progressDialog.value != null && !progressDialog.value!!.isShowing) progressDialog.value?.show()
                }
                9 -> {
                    // Game and session are looked up from selectedGameId; the session id is saved
                    // under "current_session", which the heartbeat branch reads later.
                    currentGame = getRepository().getGameById(selectedGameId)
                    val currentSessionId =
                        getRepository().getSessionIdByGameIdAndUniqueId(selectedGameId)

                    val editor = getPreferences().edit()
                    editor.putInt("current_session", currentSessionId)
                    editor.apply()
                    val isSessionEnded = getRepository().isSessionEndedByGameIdAndUniqueId(selectedGameId)

                    currentSession = getRepository().getSessionById(currentSessionId)
                    currentGame?.let {
                        // A uniqueId of 0 hides the LAN indicator; any other value shows the
                        // lost-connection icon and starts service registration and discovery.
                        if (it.uniqueId == 0) {
                            lanMasterIndicator.visibility = View.GONE
                        }
                        else  {
                            lanMasterIndicator.visibility = View.VISIBLE
                            lanMasterIndicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lan_mode_lost_icon))
                            val lanManager = LanManager(context)
                            serviceDiscovery = lanManager
                            lanManager.apply {
                                // ServerSocket(0) binds an ephemeral port chosen by the system and
                                // use closes it at once, so only the port number is passed on to
                                // registerService2.
                                registerService2(ServerSocket(0).use { it.localPort })
                                // Stop any discovery that is still running before starting a new one
                                Log.d(logTag, "stopDiscovery: stopping service discovery.")
                                // Any previous discovery is stopped and its listener dropped
                                // before a fresh LanDiscoveryListener is registered, so only one
                                // discovery runs at a time.
                                if (discoveryListener != null) {
                                    getNsdManager().stopServiceDiscovery(discoveryListener)
                                    discoveryListener = null
                                }
                                discoveryListener = LanDiscoveryListener(this)
                                getNsdManager().discoverServices(
                                    serviceType,
                                    NsdManager.PROTOCOL_DNS_SD,
                                    discoveryListener
                                )
                            }
                        }

                        // A cancelled java.util.Timer cannot take new tasks, so a new Timer is
                        // created; the task runs at once and then every 10000 ms.
                        autoStopTimer.cancel()
                        autoStopTimer = Timer()
                        autoStopTimer.schedule(RecorderTimerTask(fragment, 1), 0, 10000)
                        // An open session enables recording, shows the game name and restores the
                        // chronometer text from the saved milliseconds.
                        if (!isSessionEnded) {
                            Log.d(logTag, "showSelectedGame: session not ended")
                            recordButton.isEnabled = true
                            recordButton.alpha = 1.0f
                            selectedGame.text = currentGame!!.name
                            selectedGame.setBackgroundResource(0)
                            selectedGame.visibility = View.VISIBLE
                            setgame.visibility = View.GONE
                            val savedChronometerTime =
                                getPreferences().getLong("pref_chronometer_time", 0L)
                            mChronometer.text = RecorderFragment.formatElapsedTime(savedChronometerTime)
                            CoroutineScope(Dispatchers.IO).launch {
                            }
                            FirebaseUtil.setFirebaseGameSessionStatusListener(
                                WeakReference(
                                    context
                                )
                            )

                            NoopHelper.logToDatabase(
                                context,
                                "FragmentRecorder: showSelectedGame",
                                LogCategory.DEBUG,
                                "selected game = " + currentGame!!.id + " : " + currentGame!!.name
                            )
                        } else {
                            // An ended session greys out and disables snapshot, bookmark and
                            // record, then opens settings so another game can be chosen.
                            snapshotBtn.alpha = 0.5f
                            bookmarkGame.alpha = 0.5f
                            snapshotBtn.isEnabled = false
                            bookmarkGame.isEnabled = false

                            recordButton.isEnabled = false
                            recordButton.alpha = 0.5f
                            openSettings()

                            setgame.visibility = View.VISIBLE
                            selectedGame.visibility = View.GONE
                        }
                    } ?: run {
                        // With no game found, the same controls are disabled, the chronometer is
                        // reset and settings are opened.
                        snapshotBtn.alpha = 0.5f
                        bookmarkGame.alpha = 0.5f
                        snapshotBtn.isEnabled = false
                        bookmarkGame.isEnabled = false

                        recordButton.isEnabled = false
                        recordButton.alpha = 0.5f
                        setgame.visibility = View.VISIBLE
                        openSettings()
                        selectedGame.visibility = View.GONE
                        resetChronometer()

                        openSettings()
                    }
                }
                10 -> {
                    val savedChronometerTime = getPreferences().getLong("pref_chronometer_time", 0L)
                    // Setting the base to now minus the saved elapsed time makes the display
                    // resume from it: a saved 90000 ms shows 01:30 as soon as it starts.
                    mChronometer.base = SystemClock.elapsedRealtime() - savedChronometerTime
                    mChronometer.start()
                    mChronometer.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.background_ai_red_button,
                        requireContext().theme
                    )
                }

                12 -> {
                    // pendingRequestCode is read as a total in seconds minus the seconds already
                    // saved: 150 with a saved 90000 ms gives 150 - 90 = 60.
                    recordedSegments = pendingRequestCode - TimeUnit.MILLISECONDS.toSeconds(
                        getPreferences().getLong("pref_chronometer_time", 0L)
                    ).toInt()
                    mChronometer.stop()
                    mChronometer.background = null
                    getPreferences().edit().apply {
                        // The computed value is stored as LAST_REC_DURATION with an asynchronous
                        // apply.
                        putInt("LAST_REC_DURATION", recordedSegments)
                        apply()
                    }
                    val recorderTime = getPreferences().getLong("pref_chronometer_time", 0L)
                    // The saved time is advanced by that amount, so 90000 ms plus 60 s becomes
                    // 150000 ms, the total pendingRequestCode stood for.
                    val newRecorderTime = recorderTime + TimeUnit.SECONDS.toMillis(
                        recordedSegments.toLong()
                    )
                    getPreferences().edit().apply {
                        putLong("pref_chronometer_time", newRecorderTime)
                        // commit writes synchronously, so the new total is on disk when this
                        // branch returns.
                        commit()
                    }
                }
                11 -> {
                    // Passes a new index-10 handler, which starts the chronometer, to
                    // checkIfFragmentAttached.
                    checkIfFragmentAttached(fragment, RecorderActionHandler(fragment, 10))
                }

                else -> {
                    // Any index without its own branch sends a heartbeat: battery status plus the
                    // device session log for the saved "current_session".
                    val deviceSessionLogs = getRepository().getDeviceSessionLogBySessionId(
                        getPreferences().getInt("current_session", 0)
                    )
                    FirebaseUtil.updateBatteryStatus(WeakReference(context))
                    if (getPreferences().getInt("current_session", 0) != 0) {
                        // Only the first log entry is reported, and its fields fall back to 0 when
                        // the list is empty.
                        FirebaseUtil.updateDeviceSessionLogs(
                            WeakReference(context),
                            getPreferences().getInt("selected_game_id", 0),
                            deviceSessionLogs.firstOrNull()?.session_id ?: 0,
                            deviceSessionLogs.firstOrNull()?.lastRecordedTime ?: 0L,
                            deviceSessionLogs.firstOrNull()?.lastuploadedTime ?: 0L,
                            null
                        )
                        Log.d(
                            logTag,
                            "heartbeart schedule: updating device session log number of files = " + getRepository().getMaxSnipByGameId(selectedGameId)
                        )
                    } else {
                        // With no session saved, all fields are sent as zero, and the last
                        // argument is 0 rather than null.
                        FirebaseUtil.updateDeviceSessionLogs(
                            WeakReference(context),
                            getPreferences().getInt("selected_game_id", 0),
                            0,
                            0L,
                            0L,
                            0
                        )
                    }
                    if (currentGame?.uniqueId != 0) {
                        CoroutineScope(Dispatchers.IO).launch {
                        }
                    }
                }

            }
        }
    }
}
