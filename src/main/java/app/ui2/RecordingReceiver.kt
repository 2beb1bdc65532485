/*
 * One receiver class handles many broadcasts for a RecorderFragment. The eventType given at
 * construction picks the branch of onReceive, not anything in the Intent, so each kind of
 * broadcast needs its own instance. Each branch reads extras from the Intent and then changes the
 * fragment's fields, its preferences or the shared static RecorderFragment.cameraControl. The
 * branches cover frame capture, game selection, recording status, mux completion, network type,
 * zoom animation, session creation, snapshot upload, bookmarking and WebRTC connection state.
 * Branches are linked through shared preference keys: the selected_game_id stored by branch 1
 * decides which status broadcasts branch 2 accepts.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.edit
import app.analytics.NoopHelper
import app.download2.disableView
import app.download2.enableView
import app.download2.getAppPreferences
import app.download2.runIfFragmentActive
import app.stats.LogCategory
import app.stats.RecordingCommand
import app.stats.SessionState
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.firebase.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * The fragment is held for as long as the receiver lives, and eventType never changes after
 * construction.
 */
class RecordingReceiver(
    val fragment: RecorderFragment,
    val eventType: Int
) : BroadcastReceiver() {
    /**
     * Branches that read extras use intent!!, so they expect a non-null Intent; only branch 8
     * checks for null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (eventType) {
            0 -> {
                try {
                    // cameraControl!! throws a NullPointerException when no camera control is set.
                    // That is a RuntimeException, so the catch logs it instead of letting it
                    // escape onReceive.
                    RecorderFragment.cameraControl!!.captureFrameForRemote()
                } catch (e: RuntimeException) {
                    Log.d(fragment.logTag, "onReceive: error capturing frame for remote", e)
                }
            }

            1 -> {
                // Nothing happens when the fragment is detached from its activity or no context
                // was given.
                if (fragment.activity != null && context != null) {
                    // A game different from the fragment's current one resets the stored
                    // chronometer time. For example, current 12 and extra 15 resets it, while
                    // extra 12 keeps it. A missing extra reads as 0, which also resets it unless
                    // the current id is 0.
                    if (fragment.selectedGameId != intent!!.getIntExtra("game_set_extra", 0)) {
                        fragment.preferences.edit {
                            putLong("pref_chronometer_time", 0L)
                        }
                    }
                    fragment.selectedGameId = intent.getIntExtra("game_set_extra", 0)
                    // Only a nonzero id that differs from the persisted selected_game_id goes
                    // further, so sending the same game again changes nothing beyond the
                    // chronometer check.
                    if (fragment.selectedGameId != 0 && fragment.selectedGameId != fragment.preferences.getInt(
                            "selected_game_id",
                            0
                        )
                    ) {
                        // getGameById may return null; the null case is compared below as
                        // organizationId 0.
                        val gameItem =
                            fragment.repository.getGameById(fragment.selectedGameId)

                        // The stored org_id (default -1) must equal the game's organization. A
                        // game that is not found counts as organization 0, so it passes only when
                        // org_id is stored as 0; with no org_id stored, -1 vs 0 rejects it.
                        if (fragment.preferences.getInt(
                                "org_id",
                                -1
                            ) == (gameItem?.organizationId ?: 0)
                        ) {
                            // The new id is persisted first, so later status broadcasts in branch
                            // 2 are matched against it.
                            fragment.preferences.edit {
                                putInt(
                                    "selected_game_id",
                                    fragment.selectedGameId
                                )
                            }
                            // The UI update runs only while the fragment is active, and game
                            // details load on the IO dispatcher.
                            fragment.runIfFragmentActive {
                                fragment.updateSetAsUI()
                            }
                            CoroutineScope(Dispatchers.IO).launch {
                                fragment.loadGameDetails()
                            }

                            // The selected game is reported with flag 1; branch 4 reports with 0
                            // when a session ends after muxing.
                            FirebaseUtil.updateGameToDeviceTable(
                                WeakReference(context),
                                fragment.selectedGameId,
                                1
                            )
                            NoopHelper.logToDatabase(
                                context,
                                "FragmentRecorder: firebaseGameChangeReceiver",
                                LogCategory.INFO,
                                "Game ${fragment.selectedGameId} set to device from remote"
                            )
                        }
                    }
                }
            }

            2 -> {
                // Both extras default to 0 when absent.
                val status = intent!!.getIntExtra("recording_status_extra", 0)
                val gameId = intent.getIntExtra("game_id_extra", 0)
                // Status for any game other than the persisted one is ignored. A missing
                // game_id_extra (0) matches only when no game is selected.
                if (gameId == fragment.preferences.getInt("selected_game_id", 0)) {
                    Log.d(fragment.logTag, "onReceive: recording status is = $status ${fragment.recordingState}")
                    when (status) {
                        // Statuses 1 and 2 change nothing but still reach updateRecordButton
                        // below.
                        1, 2 -> {}
                        3 -> {
                            // While isProcessing is true, a repeated status 3 is dropped. It is
                            // set true before createSessionAndRecord, so a second start during
                            // session creation is ignored.
                            if (!fragment.isProcessing) {
                                // When the record button is disabled, the start is handed to
                                // startRecordingWhenReady in a Main-dispatcher coroutine instead
                                // of acting on the state now.
                                if (!fragment.recordButton.isEnabled) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        fragment.startRecordingWhenReady()
                                    }
                                } else {
                                    // STOPPED creates a session and PAUSED resumes; any other
                                    // state does nothing.
                                    val state = fragment.recordingState
                                    if (state == SessionState.STOPPED) {
                                        fragment.isProcessing = true
                                        fragment.createSessionAndRecord()
                                    } else if (state == SessionState.PAUSED) {
                                        fragment.resumeRecording()
                                    }
                                }
                            }
                        }
                        // A pause uses the same split: deferred while the button is disabled,
                        // immediate otherwise.
                        4 -> {
                            if (!fragment.recordButton.isEnabled) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    fragment.pauseRecordingWhenReady()
                                }
                            } else {
                                fragment.pauseRecording()
                            }
                        }
                        5 -> {
                            fragment.recordingCompleted()
                        }
                        else -> {
                            // Any unlisted status, for example 0 when the extra is missing, pauses
                            // and returns early, skipping updateRecordButton.
                            fragment.pauseRecording()
                            return
                        }
                    }
                    // This runs after statuses 1 to 5 so the button shows the new state.
                    fragment.updateRecordButton()
                }
            }

            3 -> {
                // A missing lan_master_available_extra counts as false.
                fragment.syncRecordingWithCamera(
                    intent!!.getBooleanExtra("lan_master_available_extra", false)
                )
            }

            4 -> {
                Log.d(fragment.logTag, "onReceive: mux done")
                // The flag is cleared before the session ends, so a second mux-done broadcast does
                // nothing.
                if (fragment.endSessionAfterMux) {
                    Log.d(fragment.logTag, "onReceive: ending session after mux")
                    fragment.endSessionAfterMux = false
                    (fragment.requireActivity() as AppMainActivity).endSession(fragment.sessionData)
                    // The selected game is reported with flag 0, the counterpart of the 1 sent in
                    // branch 1.
                    FirebaseUtil.updateGameToDeviceTable(
                        WeakReference(fragment.requireContext()),
                        fragment.preferences.getInt("selected_game_id", 0),
                        0
                    )
                    // The state is reset in memory and persisted by enum name, so
                    // current_rec_state becomes "STOPPED".
                    fragment.isSessionActive = false
                    fragment.recordingState = SessionState.STOPPED
                    fragment.preferences.edit {
                        putString("current_rec_state", fragment.recordingState.name)
                    }
                    fragment.updateRecordButton()
                    // After the session ends, stopGame is hidden and the buttons are disabled.
                    fragment.stopGame.visibility = View.GONE
                    fragment.setButtonsEnabled(false)
                }
            }

            5 -> {
                // -1 marks a missing extra, and such broadcasts are ignored.
                val connectionType =
                    intent!!.getIntExtra("connected_network_type_extra", -1)
                if (connectionType != -1) {
                    val pref = context!!.getAppPreferences()
                    // Only when the stored user_id equals this resource integer does the switch
                    // change.
                    val snipItBackUserId = context.resources.getInteger(R.integer.snip_it_back_user_id)
                    val containUser = pref.getInt(
                        "user_id",
                        0
                    ) == snipItBackUserId

                    if (containUser) {
                        // Type 0 disables lowDataSwitch; any other value, such as 1, enables it.
                        if (connectionType == 0) {
                            fragment.lowDataSwitch.disableView()
                        } else {
                            fragment.lowDataSwitch.enableView()
                        }
                    }
                }
            }

            6 -> {
                fragment.refreshRecordButton()
            }

            7 -> {
                Log.d(
                    fragment.logTag,
                    "onReceive: remote trigger zoom on going = ${fragment.isHandlingTouch}, zoom anim = ${fragment.blinkAnimator?.isStarted}"
                )
                // isHandlingTouch works as a lock: set here and cleared on every exit path
                // (missing extra, unchanged zoom, or animation end). When blinkAnimator is
                // running, the broadcast is dropped without taking the lock.
                if (RecorderFragment.cameraControl != null && !fragment.isHandlingTouch) {
                    if (fragment.blinkAnimator?.isStarted != true) {
                        fragment.isHandlingTouch = true
                        val levelSwitch = RecorderFragment.cameraControl!!.cameraSwitchLevel
                        // A switch level of zero or below is clamped to 0.
                        val switchLevel = if (levelSwitch <= 0F) {
                            0F
                        } else {
                            RecorderFragment.cameraControl!!.cameraSwitchLevel
                        }
                        // This converts the lens switch level to a seekBar position on the 0 to
                        // 100 scale. For example, minZoom 0.6, maxZoom 10 and switchLevel 2 give
                        // 200 / 12.6 ≈ 15.87.
                        val zoomSwitchPos =
                            ((100 * switchLevel) / (fragment.minZoom + fragment.maxZoom + switchLevel))
                        // -1 means the extra was missing, so the lock is released at once.
                        val zoomLevel = intent!!.getFloatExtra("zoom_level_extra", -1f)
                        if (zoomLevel == -1f) {
                            fragment.isHandlingTouch = false
                        } else {
                            val oldZoom = fragment.seekBar.progress
                            // The float target is compared with the integer progress; 40f against
                            // 40 counts as no change.
                            if (zoomLevel == oldZoom.toFloat()) {
                                fragment.isHandlingTouch = false
                            } else {
                                Log.d(
                                    fragment.logTag,
                                    "onReceive: remote trigger => current zoom = $oldZoom, new zoom = $zoomLevel"
                                )
                                // Animate only up to the lens switch point when the zoom crosses it
                                val isPhoneCam =
                                    if (!(switchLevel >= 1F)) {
                                        // A switch level under 1, including the clamped 0, always
                                        // takes the direct animation.
                                        false
                                    } else if (oldZoom < zoomSwitchPos && zoomLevel >= zoomSwitchPos) {
                                        // An upward crossing, for example old 10 to new 40 with
                                        // switch position 15.87, stops near the switch point.
                                        true
                                    } else if (RecorderFragment.cameraControl!!
                                            .currentCamLensIndex() == 1
                                    ) {
                                        // While lens index 1 is current, every change takes the
                                        // stop-near-switch path, whatever its direction.
                                        true
                                    } else if (oldZoom > zoomSwitchPos && zoomLevel <= zoomSwitchPos) {
                                        // A downward crossing stops near the switch point only if
                                        // lens index 0 is current.
                                        RecorderFragment.cameraControl!!
                                            .currentCamLensIndex() == 0
                                    } else {
                                        false
                                    }
                                if (isPhoneCam) {
                                    // The target is 2 positions below or above the switch point.
                                    // With 15.87, going down animates to round(13.87) = 14 and
                                    // going up to round(17.87) = 18.
                                    fragment.blinkAnimator = if (zoomLevel <= zoomSwitchPos) {
                                        ValueAnimator.ofInt(
                                            oldZoom,
                                            (zoomSwitchPos - 2).roundToInt()
                                        )
                                    } else {
                                        ValueAnimator.ofInt(
                                            oldZoom,
                                            (zoomSwitchPos + 2).roundToInt()
                                        )
                                    }
                                    // ofInt animators give Int values; the Float cast covers a
                                    // float animated value.
                                    fragment.blinkAnimator?.addUpdateListener { animation ->
                                        if (animation.animatedValue is Int) {
                                            fragment.seekBar.progress = (animation.animatedValue as Int)
                                        } else {
                                            fragment.seekBar.progress = (animation.animatedValue as Float).toInt()
                                        }
                                    }
                                    // The lock is released when the animation ends.
                                    fragment.blinkAnimator?.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            fragment.isHandlingTouch = false
                                        }
                                    })
                                    fragment.blinkAnimator?.duration = 1500L
                                    fragment.blinkAnimator?.start()
                                    // lastTargetZoom keeps the requested level even though the
                                    // seekBar stops next to the switch point.
                                    fragment.lastTargetZoom = zoomLevel
                                } else {
                                    // toInt truncates, so 40.7 animates to 40. This animator is
                                    // not stored in blinkAnimator, so only isHandlingTouch keeps
                                    // overlapping requests out.
                                    val zoomAnimator = ValueAnimator.ofInt(oldZoom, zoomLevel.toInt())
                                    zoomAnimator.addUpdateListener { animation ->
                                        if (animation.animatedValue is Int) {
                                            fragment.seekBar.progress = (animation.animatedValue as Int)
                                        } else {
                                            fragment.seekBar.progress = (animation.animatedValue as Float).toInt()
                                        }
                                    }
                                    zoomAnimator.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            fragment.isHandlingTouch = false
                                        }
                                    })
                                    zoomAnimator.duration = 1500L
                                    zoomAnimator.start()
                                    fragment.lastTargetZoom = zoomLevel
                                }
                            }
                        }
                    }
                }
            }

            8 -> {
                // A null intent skips the handler. Otherwise handleSessionCreated runs in a
                // Main-dispatcher coroutine with the possibly null context.
                intent?.let { received ->
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.handleSessionCreated(context, received)
                    }
                }
            }

            9 -> {
                val addedUri = intent!!.getStringExtra("snapshot_location_extra")
                // Both a true upload status and a non-null location are needed, and the callback
                // runs only while the fragment is active.
                if (intent.getBooleanExtra("upload_status_extra", false) && addedUri != null) {
                    fragment.runIfFragmentActive {
                        fragment.onSnapshotUploaded(addedUri)
                    }
                }
            }

            10 -> {
                // The broadcast acts as a tap on bookmarkGame only when that button is enabled;
                // otherwise it is dropped.
                if (fragment.bookmarkGame.isEnabled)
                    fragment.bookmarkGame.performClick()
            }

            else -> {
                // Every eventType other than 0 to 10 lands here.
                val isConnecting =
                    intent!!.getBooleanExtra("webrtc_connecting_extra", false)
                intent.getBooleanExtra("webrtc_connection_success_extra", false)
                val cameraReopening = fragment.cameraReopening
                // The broadcast is ignored while the camera is reopening or recovering; recovery
                // alone leaves all state unchanged.
                if (!cameraReopening && !fragment.isRecoveringCamera) {
                    // Progress changes go through runOnUiThread and are skipped when the fragment
                    // has no activity.
                    if (isConnecting) {
                        fragment.activity?.runOnUiThread {
                            fragment.showHideProgress(
                                true,
                                ProgressIndicator.WEBRTC,
                                R.string.webrtc_connecting
                            )
                        }
                    } else {
                        fragment.activity?.runOnUiThread {
                            fragment.showHideProgress(
                                false,
                                ProgressIndicator.WEBRTC
                            )
                        }
                        // setupControls sets webRtcReady true and this path sets it false again.
                        // cameraSettings is read back from the fragment arguments.
                        fragment.webRtcReady = false
                        fragment.cameraSettings =
                            if (Build.VERSION.SDK_INT >= 33) {
                                fragment.arguments?.getSerializable(
                                    "kiosk_trigger_action_extra",
                                    RecordingCommand::class.java
                                )
                            } else {
                                fragment.arguments?.getSerializable("kiosk_trigger_action_extra")
                                        as RecordingCommand?
                            }
                        // The host is told that the kiosk trigger action has completed only while
                        // the fragment is active.
                        fragment.runIfFragmentActive {
                            (fragment.listener as CameraHost).updateFragment(
                                UpdateCmd.KIOSK_TRIGGER_ACTION_COMPLETED,
                                fragment
                            )
                        }
                        // This gives the time since the resume timestamp; a resume at 1000 ms and
                        // a current time of 4500 ms give 3500.
                        fragment.startElapsed =
                            System.currentTimeMillis() - fragment.resumeTimestamp
                    }
                } else if (cameraReopening) {
                    // One broadcast uses up the reopening flag, so the next one is handled
                    // normally.
                    fragment.cameraReopening = false
                }
            }
        }
    }
}
