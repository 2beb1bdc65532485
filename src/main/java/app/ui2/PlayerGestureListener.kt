/*
 * Turns touch gestures on the player view into playback actions. onDown records the touch origin,
 * and onScroll measures every drag against it: a drag of more than 60 px vertically changes device
 * volume when it starts on the right third, and a flatter drag seeks. How the seek works depends
 * on the fragment's contentType and isLive. Live multi-clip playback crosses into neighbouring
 * media items, bookmark mode stays inside the seek bar range, and bookmark-edit mode moves one
 * marker of the range seekbar. onSingleTapUp acts only when a second tap lands within 300 ms of
 * the previous one, using the shared singleTapGuard flag.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.exoplayer.SeekParameters
import app.download2.dipToPixelsInt
import app.download2.roundTimeToLong
import app.stats.MarkerPosition
import app.stats.VideoViewMode
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles double taps, horizontal scrubbing, and vertical volume gestures on the player.
 */
class PlayerGestureListener(
    private val outerContext: VideoPlayerFragment,
    private val singleTapGuard: Ref.BooleanRef
) : GestureDetector.OnGestureListener {

    /**
     * Touch origin from onDown, rounded to whole pixels; onScroll measures its deltas from here,
     * not from e1.
     */
    private var downX = 0
    private var downY = 0
    /**
     * While set, further volume steps are blocked; it is cleared 500 ms after each step, so a long
     * swipe changes volume by at most one step per half second.
     */
    private var isVolumeChanged = false
    /**
     * Both bounds are computed once, at construction, from the player view width, and stay fixed
     * afterwards; a 900 px wide view gives 300 and 600.
     */
    private val leftBound = outerContext.binding!!.playerView.width / 3
    private val rightBound = 2 * outerContext.binding!!.playerView.width / 3

    override fun onDown(e: MotionEvent): Boolean {
        downX = e.x.roundToInt()
        downY = e.y.roundToInt()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Without a start event there is no x position to test against the thirds, so the scroll
        // is ignored.
        if (e1 == null) return false
        // Deltas are origin minus current, so deltaY is positive for an upward swipe and deltaX is
        // positive for a leftward drag.
        val deltaX = downX - e2.x
        val deltaY = downY - e2.y
        // Vertical movement beyond 60 px is handled only as a volume gesture; smaller vertical
        // movement falls through to seeking.
        if (abs(deltaY) > 60.0f) {
            // Only a vertical swipe on the right third of the player changes the volume
            if (!(e1.x < leftBound && !isVolumeChanged) && e1.x > rightBound && !isVolumeChanged) {
                // Volume rises after an upward move of more than 100 px while deviceVolume is
                // below the fragment's currentIndex. It falls after a downward move of more than
                // 100 px while it is above 0. A null player reads as volume 0.
                if (deltaY > 100.0f && (outerContext.player?.deviceVolume ?: 0) < outerContext.currentIndex) {
                    isVolumeChanged = true
                    outerContext.player?.increaseDeviceVolume()
                } else if (deltaY < -100.0f && (outerContext.player?.deviceVolume ?: 0) > 0) {
                    isVolumeChanged = true
                    outerContext.player?.decreaseDeviceVolume()
                }
                if (isVolumeChanged) {
                    // A fresh main-thread coroutine clears the flag after 500 ms.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500L)
                        isVolumeChanged = false
                    }
                }
            }
        } else {
            val p = outerContext.player
            if (p != null) {
                // Starts as the position inside the current media item; only live bookmark
                // playback turns it into a position on the whole timeline.
                var adjustedPosition = p.getCurrentPosition()
                // Sum of the clip durations before the clip that holds the bookmark offset
                var cumulativeMs = 0L
                // With durations 10000 and 20000 and bookmarkOffset 15000, the loop stops at the
                // second clip with cumulativeMs 10000 and adds that to the position. If no clip
                // ends past the offset, cumulativeMs ends as the total and the position stays
                // unchanged.
                if (outerContext.isLive && outerContext.contentType == VideoViewMode.BOOKMARKS) {
                    for (durationMs in outerContext.clipDurations) {
                        val clipEndMs = durationMs + cumulativeMs
                        if (clipEndMs > outerContext.bookmarkOffset) {
                            adjustedPosition = p.getCurrentPosition() + cumulativeMs
                            break
                        }
                        cumulativeMs = clipEndMs
                    }
                }
                // Drags within 3 dp on both axes are ignored as jitter.
                if (Math.abs(deltaX) <= dipToPixelsInt(3) && Math.abs(deltaY) <= dipToPixelsInt(3)) {
                    return false
                }
                // The horizontal drag as a fraction of the seek bar width, negated so that
                // dragging right moves forward.
                val scrollFraction = (deltaX / outerContext.binding!!.seekBar.measuredWidth) * -1
                val sensitivityFactor = if (outerContext.contentType == VideoViewMode.GAMEVIDEO) 0.04f else 0.01f
                val sharedBookmarkState = outerContext.bookmarkTime
                // In GAMEVIDEO, a 200 px right drag on a 1000 px bar with bookmarkTime 60000 gives
                // 0.2 × 0.04 × 60000 = 480 ms past adjustedPosition. Because deltaX is measured
                // from the origin and added to the current position on every event, seeking keeps
                // advancing while the finger stays off the origin.
                var newPositionMs = (scrollFraction * sensitivityFactor * sharedBookmarkState + adjustedPosition).toDouble()
                val vm = outerContext.contentType
                if (vm != VideoViewMode.BOOKMARK_EDIT) {
                    if (vm != VideoViewMode.BOOKMARKS) {
                        if (outerContext.isLive) {
                            val clipDurations = outerContext.clipDurations
                            if (!clipDurations.isEmpty()) {
                                // If the current item has no recorded duration, no seek happens.
                                if (p.getCurrentMediaItemIndex() < clipDurations.size) {
                                    var clipDurationMs = clipDurations.get(p.getCurrentMediaItemIndex())
                                    // Overshooting the current clip carries the excess into the
                                    // next item: with a 10000 ms clip, a target of 10400 seeks to
                                    // 400 ms in the next item.
                                    if (newPositionMs > 0.0 && newPositionMs > (clipDurationMs / 1L).toDouble()) {
                                        if (p.hasNextMediaItem()) {
                                            val nextItemIndex = p.getNextMediaItemIndex()
                                            p.seekToNextMediaItem()
                                            p.seekTo(nextItemIndex, roundTimeToLong(newPositionMs - (clipDurationMs / 1L).toDouble()))
                                            return false
                                        }
                                    }
                                    // A negative target moves to the previous item, offset back by
                                    // the current clip's duration: a target of -300 with a 10000
                                    // ms clip seeks to 9700.
                                    if (newPositionMs < 0.0 && p.hasPreviousMediaItem()) {
                                        val prevItemIndex = p.getPreviousMediaItemIndex()
                                        p.seekToPreviousMediaItem()
                                        p.seekTo(prevItemIndex, roundTimeToLong(newPositionMs + (clipDurationMs / 1L).toDouble()))
                                        return false
                                    }
                                    // With no neighbouring item, the target is passed to the
                                    // player without clamping.
                                    p.seekTo(p.getCurrentMediaItemIndex(), roundTimeToLong(newPositionMs))
                                }
                            }
                        } else {
                            p.seekTo(newPositionMs.roundToLong())
                        }
                    } else {
                        val curMax = outerContext.binding!!.seekBar.getMax()
                        // The seek happens only when the rounded target lies within the seek bar's
                        // min and max; otherwise the drag is dropped. Live playback subtracts
                        // cumulativeMs to map the timeline position back into the current clip.
                        if (outerContext.binding!!.seekBar.getMin() <= newPositionMs.roundToInt() && newPositionMs.roundToInt() <= curMax) {
                            if (outerContext.isLive) {
                                p.seekTo((newPositionMs - cumulativeMs).toLong())
                            } else {
                                p.seekTo(newPositionMs.roundToLong())
                            }
                        }
                    }
                } else {
                    val rs = outerContext.rangeSeekbar
                    if (rs != null) {
                        // Only the marker chosen by markerPosition moves. START may travel from
                        // the seek bar minimum up to the current end value, and END from the
                        // current start up to the seek bar maximum, so the two markers cannot
                        // cross.
                        if (outerContext.markerPosition === MarkerPosition.START) {
                            val seekMin = outerContext.binding!!.seekBar.getMin()
                            val originalEnd = rs.getSelectedMaxValue().toInt()
                            if (seekMin <= newPositionMs.roundToInt() && newPositionMs.roundToInt() <= originalEnd) {
                                val endValue = rs.getSelectedMaxValue().toFloat()
                                rs.setMinStartValue(newPositionMs.toFloat())
                                rs.setMinStartValue(newPositionMs.toFloat())
                                rs.setBufferPercent(endValue)
                                rs.apply()
                                // EXACT seek parameters make the player land on the marker time
                                // itself rather than on a nearby sync frame.
                                p.setSeekParameters(SeekParameters.EXACT)
                                p.seekTo(newPositionMs.roundToLong())
                            }
                        } else if (outerContext.markerPosition === MarkerPosition.END) {
                            val originalStart = rs.getSelectedMinValue().toInt()
                            val seekMax = outerContext.binding!!.seekBar.getMax()
                            if (originalStart <= newPositionMs.roundToInt() && newPositionMs.roundToInt() <= seekMax) {
                                val startValue = rs.getSelectedMinValue().toFloat()
                                rs.setMinStartValue(startValue)
                                rs.setMinStartValue(startValue)
                                rs.setBufferPercent(newPositionMs.toFloat())
                                rs.apply()
                                p.setSeekParameters(SeekParameters.EXACT)
                                p.seekTo(newPositionMs.roundToLong())
                            }
                        }
                    }
                }
            }
        }
        // Scroll events are never reported as consumed.
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // isFirstLoad chooses between updating the layout and hiding the controls.
        if (singleTapGuard.element) {
            if (VideoPlayerFragment.isFirstLoad) {
                outerContext.updateVideoLayout()
            } else {
                outerContext.hideControls()
            }
        }
        singleTapGuard.element = true
        // The flag lives in a Ref.BooleanRef shared with whoever created this listener, so the set
        // and the delayed clear are visible to that code as well.
        Handler(Looper.getMainLooper()).postDelayed({ singleTapGuard.element = false }, 300L)
        return false
    }
}
