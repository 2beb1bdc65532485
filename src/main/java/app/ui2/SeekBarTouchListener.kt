/*
 * Turns a touch on the seek bar view into a playback position and seeks the fragment's player,
 * also moving a range seekbar marker while a bookmark is being edited. The touch x becomes a
 * percentage of the view's measured width, which is then mapped onto a range chosen by the content
 * mode's ordinal. Move events (action 2) and up events (action 1) follow almost the same path, but
 * only the up path resumes playback after a clip seek and checks clips in the list modes. Down and
 * other actions only record x, and every event is consumed by returning true.
 */
package app.ui2

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import app.binding.PlayerScreenBinding
import app.stats.MarkerPosition
import app.stats.VideoViewMode
import com.garlato.snipbackai.utils.RangeSeekbarCustom
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class SeekBarTouchListener(
    private val currentSeekPoint: Ref.FloatRef,
    private val fragment: VideoPlayerFragment,
    private val binding: PlayerScreenBinding
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Keeps the raw x in the shared holder so the fragment can read the last touch point.
        currentSeekPoint.element = event.getX()
        // Percentage of the width, for example x 250 on a 1000 px view gives 25. Dragging past
        // either edge gives values below 0 or above 100.
        val x2: Float = (event.getX() * 100) / view.getMeasuredWidth()
        val seekBar: ProgressBar = binding.seekBar
        // maps the touched percentage onto the range of the current mode (by enum ordinal)
        val duration : Double =
            when (fragment.contentType.ordinal) {
                // Ordinals 1 and 3 map onto the seek bar's own min..max, for example min 0, max
                // 60000 at 25 percent gives 15000. Ordinal 2 maps onto rangeStart..rangeEnd, for
                // example 10000..20000 at 50 percent gives 15000.
                1, 3 -> (((seekBar.getMax() - seekBar.getMin()) * x2) / 100 + seekBar.getMin()).toDouble()
                2 -> (fragment.rangeEnd - fragment.rangeStart) * x2 / 100 + fragment.rangeStart
                else -> ((fragment.bookmarkTime * x2) / 100).toDouble()
            }
        val action: Int = event.getAction()
        // 1 is MotionEvent.ACTION_UP, handled in the else branch.
        if (action != 1) {
            // 2 is ACTION_MOVE, so ACTION_DOWN changes nothing beyond the recorded x.
            if (action == 2) {
                val mode = fragment.contentType
                if (mode === VideoViewMode.BOOKMARK_EDIT) {
                    if (fragment.markerPosition == MarkerPosition.START) {
                        val rangeStart = fragment.rangeStart
                        // The start marker only follows the finger between rangeStart and the
                        // currently selected end, so it cannot cross the end marker.
                        if (duration <= fragment.rangeSeekbar!!.getSelectedMaxValue().toDouble() && rangeStart <= duration) {
                            fragment.player?.seekTo(duration.toLong())
                            val rangeSeekbar: RangeSeekbarCustom? = fragment.rangeSeekbar
                            if (rangeSeekbar != null) {
                                rangeSeekbar.setMinStartValue(duration.toFloat())
                                rangeSeekbar.setMinStartValue(duration.toFloat())
                                // The end side gets the current selected max back unchanged, so
                                // only the start value follows the drag.
                                rangeSeekbar.setBufferPercent(rangeSeekbar.getSelectedMaxValue().toFloat())
                                rangeSeekbar.apply()
                            }
                        }
                    } else {
                        val selectedMin = fragment.rangeSeekbar!!.getSelectedMinValue().toDouble()
                        // The end marker is bounded below by the selected start and above by
                        // rangeEnd.
                        if (duration <= fragment.rangeEnd && selectedMin <= duration) {
                            fragment.player?.seekTo(duration.toLong())
                            val rangeSeekbar2: RangeSeekbarCustom? = fragment.rangeSeekbar
                            if (rangeSeekbar2 != null) {
                                rangeSeekbar2.setMinStartValue(rangeSeekbar2.getSelectedMinValue().toFloat())
                                rangeSeekbar2.setMinStartValue(rangeSeekbar2.getSelectedMinValue().toFloat())
                                // The min is re-set to its own current selection while the dragged
                                // position goes to the end side.
                                rangeSeekbar2.setBufferPercent(duration.toFloat())
                                rangeSeekbar2.apply()
                            }
                        }
                    }
                } else if (mode !== VideoViewMode.BOOKMARKS && mode !== VideoViewMode.HEIGHLIGHT) {
                    // Live content is a sequence of clips. With clipDurations [5000, 7000] and
                    // position 8000, the first end of 5000 is not past it, so offset becomes 5000.
                    // The second end of 12000 is past it, so the seek is to clip 1 at 3000.
                    if (fragment.isLive) {
                        var offset = 0L
                        for (i in 0 until fragment.clipDurations.size) {
                            val clipEnd = fragment.clipDurations.get(i).toLong() + offset
                            if (clipEnd > duration) {
                                fragment.player?.seekTo(i, (duration - offset).toLong())
                                return true
                            }
                            offset = clipEnd
                        }
                        // A position beyond the last clip's end seeks nowhere.
                        return true
                    }
                    fragment.player?.seekTo(duration.toLong())
                } else {
                    // In BOOKMARKS and HEIGHLIGHT modes the rounded position must lie within the
                    // seek bar's min..max, for example 60001 with max 60000 is ignored.
                    val min: Int = seekBar.getMin()
                    val max: Int = seekBar.getMax()
                    val duration2: Int = duration.roundToInt()
                    if (min <= duration2 && duration2 <= max) {
                        fragment.player?.seekTo(duration.toLong())
                    }
                }
            }
        }
        else {
            // On release, bookmark editing repeats the same bounded marker update as during a
            // drag.
            val mode = fragment.contentType
            if (mode === VideoViewMode.BOOKMARK_EDIT) {
                if (fragment.markerPosition == MarkerPosition.START) {
                    val rangeStart = fragment.rangeStart
                    if (duration <= fragment.rangeSeekbar!!.getSelectedMaxValue().toDouble() && rangeStart <= duration) {
                        fragment.player?.seekTo(duration.toLong())
                        val rangeSeekbar: RangeSeekbarCustom? = fragment.rangeSeekbar
                        if (rangeSeekbar != null) {
                            rangeSeekbar.setMinStartValue(duration.toFloat())
                            rangeSeekbar.setMinStartValue(duration.toFloat())
                            rangeSeekbar.setBufferPercent(rangeSeekbar.getSelectedMaxValue().toFloat())
                            rangeSeekbar.apply()
                        }
                    }
                } else {
                    val selectedMin = fragment.rangeSeekbar!!.getSelectedMinValue().toDouble()
                    if (duration <= fragment.rangeEnd && selectedMin <= duration) {
                        fragment.player?.seekTo(duration.toLong())
                        val rangeSeekbar2: RangeSeekbarCustom? = fragment.rangeSeekbar
                        if (rangeSeekbar2 != null) {
                            rangeSeekbar2.setMinStartValue(rangeSeekbar2.getSelectedMinValue().toFloat())
                            rangeSeekbar2.setMinStartValue(rangeSeekbar2.getSelectedMinValue().toFloat())
                            rangeSeekbar2.setBufferPercent(duration.toFloat())
                            rangeSeekbar2.apply()
                        }
                    }
                }
            } else {
                val clipDurations = fragment.clipDurations
                var offset = 0L
                if (mode !== VideoViewMode.BOOKMARKS && mode !== VideoViewMode.HEIGHLIGHT) {
                    if (fragment.isLive) {
                        // find the clip that contains the position and seek inside it
                        for (i in 0 until clipDurations.size) {
                            val clipEnd = clipDurations.get(i).toLong() + offset
                            if (clipEnd > duration) {
                                val positionInClip = duration - offset
                                fragment.player?.seekTo(i, positionInClip.toLong())
                                // Unlike the move path, a release also resumes playback after
                                // seeking into the clip.
                                fragment.player?.play()
                                return true
                            }
                            offset = clipEnd
                        }
                        return true
                    }
                    fragment.player?.seekTo(duration.toLong())
                } else {
                    Log.d(fragment.TAG, "bindListeners: video position = " + duration + ", {" + seekBar.getMin() + ", " + seekBar.getMax() + "}")
                    val min2: Int = seekBar.getMin()
                    val max2: Int = seekBar.getMax()
                    val duration4: Int = duration.roundToInt()
                    if (min2 <= duration4 && duration4 <= max2) {
                        // Only on release do the list modes also resolve live content to a clip
                        // index instead of an absolute seek.
                        if (fragment.isLive) {
                            for (i in 0 until clipDurations.size) {
                                val clipEnd = clipDurations.get(i).toLong() + offset
                                if (clipEnd > duration) {
                                    val positionInClip = duration - offset
                                    fragment.player?.seekTo(i, positionInClip.toLong())
                                    fragment.player?.play()
                                    return true
                                }
                                offset = clipEnd
                            }
                            return true
                        }
                        fragment.player?.seekTo(duration.toLong())
                    }
                }
            }
        }
        return true
    }
}
