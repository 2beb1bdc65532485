/*
 * Updates a video player fragment when its playback state changes. It clears a shared busy flag,
 * stores the new state on the fragment and sets the play/pause button icon. The icon shows pause
 * while playing and play when stopped or paused. The two branches differ only in the fragment
 * class they cast to and in the debug log, which only the non-zero branch writes. Any other state
 * updates the stored state but leaves the icon alone.
 */
package app.ui2

import android.util.Log
import androidx.fragment.app.Fragment
import app.callbacks.PlaybackListener
import app.stats.PlaybackState
import com.garlato.snipbackai.R
import kotlin.jvm.internal.Ref

/**
 * actionType 0 expects a TabletVideoPlayerFragment, and any other value expects a VideoPlayerFragment.
 * A mismatched fragment throws ClassCastException.
 */
class PlaybackStateListener(
    private val busyFlag: Ref.BooleanRef,
    private val fragment: Fragment,
    private val actionType: Int
) : PlaybackListener {

    override fun onPlaybackStateChanged(state: PlaybackState) {
        when (actionType) {

            0 -> {
                // The flag is cleared before the cast, so it ends up false even when the cast
                // throws.
                busyFlag.element = false

                val audioFragment = fragment as TabletVideoPlayerFragment
                audioFragment.playbackState = state

                when (state) {
                    PlaybackState.PLAYING -> {
                        // binding!! throws if the fragment's view has already been destroyed.
                        audioFragment.binding!!.audioPlaypause.setImageResource(R.drawable.ic_baseline_pause_24)
                    }

                    PlaybackState.STOPPED,
                    PlaybackState.PAUSED -> {
                        audioFragment.binding!!.audioPlaypause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    }

                    else -> {}
                }
            }

            else -> {
                busyFlag.element = false

                val mediaFragment = fragment as VideoPlayerFragment

                // Logs the previous state, which is still in playbackState until the next
                // assignment. The flag printed here is always false.
                Log.d(
                    mediaFragment.logTag,
                    "onStateChanged: audio playback state = ${mediaFragment.playbackState}, " +
                            "new state = $state, wait for completion = ${busyFlag.element}"
                )

                // Stored only after the log, so that the log can still print the old state.
                mediaFragment.playbackState = state

                when (state) {
                    PlaybackState.PLAYING -> {
                        // Same icon rule as the tablet branch: pause while playing.
                        mediaFragment.binding!!.audioPlaypause.setImageResource(R.drawable.ic_baseline_pause_24)
                    }

                    PlaybackState.STOPPED,
                    PlaybackState.PAUSED -> {
                        mediaFragment.binding!!.audioPlaypause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    }

                    else -> {}
                }
            }
        }
    }
}
