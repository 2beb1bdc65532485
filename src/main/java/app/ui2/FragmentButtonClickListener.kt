/*
 * Routes clicks on a BookmarkerFragment's controls to actions chosen by the id given at
 * construction. The actions open the game list, show game selection, close the screen, open a snip
 * screen in two modes, show a recording-control dialog and control audio through the app state.
 * Navigation depends on isFloatingWindow: in a floating window, screens go into the parent
 * TabletVideoPlayerFragment's child fragment manager, otherwise into the activity.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.core.content.edit
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import app.ui.DialogHelper
import app.ui.GameSessionDialogClick
import app.ui4.ActionClickListener
import app.ui3.CancelDialogClickListener
import app.analytics.AppFragmentHelper
import app.download2.showToastAsync

class FragmentButtonClickListener(
    private val fragment: BookmarkerFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                fragment.openGameList()
            }

            1 -> {
                fragment.enableActionButtons()
                fragment.showGameSelectionUi()
            }

            2 -> {
                // A device whose status string is "2" counts as attached. The game list opens only
                // when no device has that status, which includes the case where the adapter or its
                // device list is null.
                val devicedAttached = fragment.deviceAdapter?.devices?.filter {
                    it.status == "2"
                }

                if (devicedAttached.isNullOrEmpty()) {
                    fragment.openGameList()
                } else {
                    fragment.requireContext().showToastAsync("Recording in Progress", false)
                }
            }

            3 -> {
                // In a floating window the overlay is hidden instead of popping the back stack.
                // Nothing happens if the parent is not TabletVideoPlayerFragment.
                if (fragment.isFloatingWindow) {
                    (fragment.requireParentFragment() as? TabletVideoPlayerFragment)?.overlayController?.hide()
                } else {
                    // When the screen was opened from the video player, the stored
                    // selected_game_id is reset to 0 before leaving. After that, the id 6 check no
                    // longer matches a non-zero selected game.
                    if (fragment.fromVideoPlayer) {
                        fragment.prefs.edit {
                            putInt(
                                "selected_game_id",
                                0
                            )
                        }
                    }
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }

            4 -> {
                // Id 4 passes the current time in epoch seconds as the fourth argument and true as
                // the last one. Id 5 below passes 0L as the fourth argument, true as the fifth and
                // false as the last.
                val snipFragment = AppFragmentHelper.createSnipFragment(
                    fragment.selectedGameId,
                    false,
                    0,
                    System.currentTimeMillis() / 1000,
                    false,
                    0,
                    0,
                    fragment.isFloatingWindow,
                    true
                )

                // If the parent is not a TabletVideoPlayerFragment, the as? cast gives null and no
                // transaction is made. addToBackStack lets Back return to the previous child
                // screen.
                if (fragment.isFloatingWindow) {
                    (fragment.requireParentFragment() as? TabletVideoPlayerFragment)?.run {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.remote_view_layout, snipFragment).addToBackStack(null)
                            .commit()
                    }
                } else {
                    AppFragmentHelper.loadFragment(
                        fragment.requireActivity() as AppMainActivity,
                        snipFragment
                    )
                }
            }

            5 -> {
                val snipFragment = AppFragmentHelper.createSnipFragment(
                    fragment.selectedGameId,
                    false,
                    0,
                    0L,
                    true,
                    0,
                    0,
                    fragment.isFloatingWindow,
                    false
                )

                if (fragment.isFloatingWindow) {
                    (fragment.requireParentFragment() as? TabletVideoPlayerFragment)?.run {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.remote_view_layout, snipFragment).addToBackStack(null)
                            .commit()
                    }
                } else {
                    AppFragmentHelper.loadFragment(
                        fragment.requireActivity() as AppMainActivity,
                        snipFragment
                    )
                }
            }

            6 -> {
                // The dialog opens only when the selected game equals the stored selected_game_id.
                // Because the default is -1, an unset preference matches only a selectedGameId of
                // -1.
                val hasClickedRecord =
                    fragment.selectedGameId == fragment.prefs.getInt(
                        "selected_game_id",
                        -1
                    )

                if (hasClickedRecord) {
                    val dialogHelper = DialogHelper(fragment.requireContext())
                    val gameId = fragment.selectedGameId
                    val deviceMap = fragment.deviceStartTimes
                    // The dialog is built on the DialogHelper's context. That same helper is
                    // passed to the stop button's listener, together with the game id and
                    // deviceStartTimes.
                    val dialog = Dialog(dialogHelper.context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialogue_ai_record_camera)
                    val startButton: Button = dialog.findViewById(R.id.start_camera)
                    val pauseButton: Button = dialog.findViewById(R.id.pause_camera)
                    val stopButton: Button = dialog.findViewById(R.id.stop_camera)
                    val cancelButton: Button = dialog.findViewById(R.id.cancel)
                    // Listeners are attached after show(). Because the dialog is not cancelable,
                    // Back and outside touches do not close it, so leaving it depends on the
                    // button listeners.
                    dialog.show()
                    startButton.setOnClickListener(GameSessionDialogClick(gameId, dialog, 0))
                    pauseButton.setOnClickListener(GameSessionDialogClick(gameId, dialog, 1))
                    stopButton.setOnClickListener(ActionClickListener(dialogHelper, gameId, deviceMap, dialog, 5))
                    cancelButton.setOnClickListener(CancelDialogClickListener(dialog, 8))
                }
            }

            // Id 7 toggles playback in the app state. Any other unmatched id stops the audio
            // player, which does nothing when audioPlayer is null.
            7 -> {
                fragment.getAppState().togglePlayback()
            }

            else -> {
                fragment.getAppState().audioPlayer?.stopPlayback()
            }
        }
    }
}
