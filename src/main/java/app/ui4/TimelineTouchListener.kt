/*
 * Turns raw touch events into actions for several screens through a single View.OnTouchListener
 * whose onTouch picks a branch by kind. Each branch casts first and second back to the types it
 * expects, so a caller must pair the kind with matching objects or the first event throws
 * ClassCastException. Ref.FloatRef holders let a branch remember a coordinate across the events of
 * one gesture. The time-bar branches map a touch x to a playback position, check it against the
 * current mode's bounds and seek the fragment's player, walking per-item durations for live
 * streams. The last branch forwards events to a drawing view.
 */
package app.ui4

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import app.binding.CustomTagsBinding
import app.binding.GuidedListBinding
import app.binding.PlayerScreenBinding
import app.download2.updateUndoRedoButtons
import app.stats.MarkerPosition
import app.stats.VideoViewMode
import app.ui.ContextMenuAction
import app.ui.TagSelectionDialog
import app.ui2.VideoPlayerFragment
import app.ui2.VideoPlayerFragment2
import app.ui2.RecorderFragment
import app.ui2.CustomTagSelectionFragment
import app.ui2.TabletVideoPlayerFragment
import com.garlato.snipbackai.views.SnipbackAutoCompleteTextView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

// Kind 6 reads the player's time bar and clip state under these names; VideoPlayerFragment holds
// them as the screen's seek bar, rangeStart/rangeEnd (the clip being edited), bookmarkTime (the
// full length the bar spans in game video), markerPosition, rangeSeekbar, clipDurations and isLive.
private val VideoPlayerFragment.timeBar get() = binding!!.seekBar
/**
 * Each getter reads the fragment's field anew on every call, so a branch sees the value current
 * when the event arrives.
 */
private val VideoPlayerFragment.clipStartMs get() = rangeStart
private val VideoPlayerFragment.clipEndMs get() = rangeEnd
private val VideoPlayerFragment.lastSeekPosition get() = bookmarkTime
private val VideoPlayerFragment.seekMarkerType get() = markerPosition
private val VideoPlayerFragment.rangeSeekBar get() = rangeSeekbar
private val VideoPlayerFragment.durationsMs get() = clipDurations
private val VideoPlayerFragment.isLiveStream get() = isLive

/**
 * Touch handler shared by several screens; [kind] selects the screen and
 * [first] / [second] hold the state that screen needs.
 */
class TimelineTouchListener(val kind: Int, val first: Any?, val second: Any?) : View.OnTouchListener {

    /**
     * Builds the kind-5 listener with the FloatRef as first and the fragment as second, the order
     * the kind-5 branch casts them in.
     */
    constructor(third: RecorderFragment, vo: Ref.FloatRef) : this(5, vo, third)

    /**
     * Returning true consumes the event, so the view's own onTouchEvent does not run; only kind 1
     * always returns false, and kind 5 can return the fragment's flag. Kinds 0, 1, 4, 5 and 6
     * dereference the event with !! and throw NullPointerException on null, while kinds 2 and 3
     * check it.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val kind: Int = this.kind
        if (kind == 0) {
            val startY = this.first as Ref.FloatRef
            val adapter = this.second as LargeImageAdapter
            val action = event!!.action
            // Worked example: down at y = 400 and up at y = 200 give a distance of 200, above 150,
            // so execute runs; an up at y = 300 gives 100 and does nothing. The abs makes upward
            // and downward swipes count alike, and x is ignored.
            if (action != MotionEvent.ACTION_DOWN) {
                // A vertical swipe of more than 150px triggers the adapter's action
                if (action == MotionEvent.ACTION_UP && abs(startY.element - event.y) > 150.0f) {
                    val listener = adapter.listener
                    if (listener != null) {
                        (listener as ContextMenuAction).execute()
                    }
                }
            } else {
                // Stored in the shared holder so the up event of the same gesture can measure
                // against it; the holder belongs to one bound row.
                startY.element = event.y
            }
            return true
        } else if (kind == 1) {
            val mPopupWindow = this.first as PopupWindow
            val binding = this.second as GuidedListBinding
            // The focus flags are set before update() so the showing popup applies them, and the
            // field asks for focus only after the popup has become focusable, with the soft
            // keyboard allowed on focus.
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                mPopupWindow.isOutsideTouchable = true
                mPopupWindow.isFocusable = true
                binding.searchField.showSoftInputOnFocus = true
                mPopupWindow.update()
                binding.searchField.requestFocus()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                binding.searchField.requestFocus()
            }
            // False lets the search field's own touch handling run after this, so taps still reach
            // the field.
            return false
        } else if (kind == 2) {
            val dialog = this.first as TagSelectionDialog
            val binding = this.second as CustomTagsBinding
            // Kinds 2 and 3 differ only in the owner object and binding type; both toggle an
            // autocomplete dropdown.
            val tag = dialog.className
            Log.d(tag, "onTouch: touch event detected: " + event?.action)
            // The dropdown flips on each release: a tap while it shows dismisses it, and a tap
            // while it is hidden shows it. Returning true keeps the field's own touch handling
            // from running.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                val mEditTextTags = binding.allTagTitle as SnipbackAutoCompleteTextView
                Log.d(tag, "onTouch: is showing " + mEditTextTags.dropdownShowing)
                if (mEditTextTags.dropdownShowing) {
                    mEditTextTags.dismissDropDown()
                } else {
                    mEditTextTags.showDropDown()
                }
            }
            return true
        } else if (kind == 3) {
            val customTagSelectionFragment = this.first as CustomTagSelectionFragment
            val binding = this.second as app.binding.FragmentCustomTagSelectionBinding
            val tag = customTagSelectionFragment.logTag
            Log.d(tag, "onTouch: touch event detected: " + event?.action)
            // Same toggle as kind 2, with the log tag taken from the fragment's logTag.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                val mEditTextTags = binding.allTagTitle as SnipbackAutoCompleteTextView
                Log.d(tag, "onTouch: is showing " + mEditTextTags.dropdownShowing)
                if (mEditTextTags.dropdownShowing) {
                    mEditTextTags.dismissDropDown()
                } else {
                    mEditTextTags.showDropDown()
                }
            }
            return true
        } else if (kind == 4) {
            val currentSeekPoint = this.first as Ref.FloatRef
            val config = this.second as VideoPlayerFragment2
            // x is stored in the shared holder on every event, so the holder always carries the
            // last touched x.
            currentSeekPoint.element = event!!.x
            // Percent of the bar's width under the finger: on a bar 1000 px wide, x = 250 gives
            // 25. Once a drag leaves the view, x can fall below 0 or above the width, giving a
            // percent outside 0 to 100.
            val seekPositionPercent = currentSeekPoint.element * 100f / view!!.measuredWidth

            // BOOKMARKS and HEIGHLIGHT map the percent onto the time bar's min..max: min 10000,
            // max 30000 and 25 percent give 15000. The else branch scales lastSeekPosition from 0:
            // 60000 at 25 percent gives 15000.
            val seekPositionMs: Double = when (config.contentType) {
                VideoViewMode.BOOKMARKS,
                VideoViewMode.HEIGHLIGHT -> {
                    ((config.timeBar.max - config.timeBar.min) * seekPositionPercent / 100f + config.timeBar.min).toDouble()
                }
                VideoViewMode.BOOKMARK_EDIT -> {
                    0.0 + seekPositionPercent * 0.0 / 100
                }
                else -> {
                    (config.lastSeekPosition * seekPositionPercent / 100).toDouble()
                }
            }

            // Only UP and MOVE act; DOWN and other actions fall through to return true, which
            // keeps the view receiving the rest of the gesture.
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val mode = config.contentType
                    if (mode == VideoViewMode.BOOKMARK_EDIT) {
                        // No range seekbar exists on this screen, so bookmark editing fails here
                        throw NullPointerException()
                    }
                    // Per-item durations read by the live-stream search below.
                    val durationsMs = config.durationsMs
                    if (mode != VideoViewMode.BOOKMARKS && mode != VideoViewMode.HEIGHLIGHT) {
                        if (config.isLiveStream) {
                            // Find the playlist item that contains the position and seek inside it
                            var base = 0L
                            // Worked example: durations 10000 and 20000 with a position of 25000
                            // skip item 0, which ends at 10000. Item 1 ends at 30000, so the
                            // player seeks to item 1 at 15000 and starts playing.
                            for (i in 0 until durationsMs.size) {
                                val end = durationsMs[i] + base
                                if (end > seekPositionMs) {
                                    val seekTo = seekPositionMs - base
                                    config.player?.seekTo(i, seekTo.toLong())
                                    config.player?.play()
                                    return true
                                }
                                base = end
                            }
                            // A position at or past the summed durations finds no item, so no seek
                            // happens but the event is still consumed.
                            return true
                        }
                        // Outside live streams the position is used directly as a single offset in
                        // milliseconds.
                        config.player?.seekTo(seekPositionMs.toLong())
                    } else {
                        Log.d(config.logTag, "bindListeners: video position = " + seekPositionMs + ", {" + config.timeBar.min + ", " + config.timeBar.max + "}")
                        val min = config.timeBar.min
                        val max = config.timeBar.max
                        // Rounding and then checking min..max ignores drags past the bar's ends:
                        // on a 1000 px bar with min 10000 and max 30000, x = -50 maps to 9000 and
                        // no seek happens.
                        val position = seekPositionMs.roundToInt()
                        if (position in min..max) {
                            // Inside the bar's range a live stream still seeks through the
                            // per-item search, the same walk as above.
                            if (config.isLiveStream) {
                                var base = 0L
                                for (i in 0 until durationsMs.size) {
                                    val end = durationsMs[i] + base
                                    if (end > seekPositionMs) {
                                        val seekTo = seekPositionMs - base
                                        config.player?.seekTo(i, seekTo.toLong())
                                        config.player?.play()
                                        return true
                                    }
                                    base = end
                                }
                                return true
                            }
                            config.player?.seekTo(seekPositionMs.toLong())
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val mode = config.contentType
                    if (mode == VideoViewMode.BOOKMARK_EDIT) {
                        // No range seekbar exists on this screen, so bookmark editing fails here
                        throw NullPointerException()
                    }
                    if (mode != VideoViewMode.BOOKMARKS && mode != VideoViewMode.HEIGHLIGHT) {
                        // Like ACTION_UP, dragging on a live stream seeks inside the playlist item
                        // that contains the position.
                        if (config.isLiveStream) {
                            var base = 0L
                            for (i in 0 until config.durationsMs.size) {
                                val end = config.durationsMs[i] + base
                                if (end > seekPositionMs) {
                                    // A drag only seeks and never calls play, so the playback
                                    // state is left as it is.
                                    config.player?.seekTo(i, (seekPositionMs - base).toLong())
                                    return true
                                }
                                base = end
                            }
                            return true
                        }
                        config.player?.seekTo(seekPositionMs.toLong())
                    } else {
                        val min = config.timeBar.min
                        val max = config.timeBar.max
                        val position = seekPositionMs.roundToInt()
                        // This is the same range check as on release; in these modes a drag seeks
                        // by plain offset even on a live stream.
                        if (position in min..max) {
                            config.player?.seekTo(seekPositionMs.toLong())
                        }
                    }
                }
            }
            return true
        } else if (kind == 5) {
            val third = this.second as RecorderFragment
            val touchDownPos = this.first as Ref.FloatRef
            // The touch-down x goes into the shared holder so later moves in the gesture can be
            // compared with it.
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                Log.d(third.logTag, "bindListeners: event x, y = " + event.x + ", " + event.y)
                touchDownPos.element = event.x
            } else if (event.action == MotionEvent.ACTION_UP) {
                return true
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Moving more than 25px away from the touch-down point
                val lower = event.x - 25.0f
                // The holder counts as inside while it lies within 25 px either side of the
                // current x, ends included. Down at 100 and a move to 125 stays inside; a move to
                // 130 leaves, and the fragment's autoRecordPending then decides whether the event
                // is consumed.
                if (!(touchDownPos.element <= event.x + 25.0f && lower <= touchDownPos.element)) {
                    return third.autoRecordPending
                }
            }
            return true
        } else if (kind == 6) {
            val currentSeekPoint = this.first as Ref.FloatRef
            val fragment = this.second as TabletVideoPlayerFragment
            currentSeekPoint.element = event!!.x
            // Same percent as kind 4, taken from the bar view's measured width.
            val seekPositionPercent = currentSeekPoint.element * 100f / view!!.measuredWidth

            val seekPositionMs: Double = when (fragment.contentType) {
                VideoViewMode.BOOKMARKS,
                VideoViewMode.HEIGHLIGHT -> {
                    ((fragment.timeBar.max - fragment.timeBar.min) * seekPositionPercent / 100f + fragment.timeBar.min).toDouble()
                }
                VideoViewMode.BOOKMARK_EDIT -> {
                    // Clip editing maps the percent onto the clip: start 5000, end 15000 and 40
                    // percent give 9000.
                    fragment.clipStartMs + (fragment.clipEndMs - fragment.clipStartMs) * seekPositionPercent / 100
                }
                else -> {
                    (fragment.lastSeekPosition * seekPositionPercent / 100).toDouble()
                }
            }

            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val mode = fragment.contentType
                    if (mode == VideoViewMode.BOOKMARK_EDIT) {
                        if (fragment.seekMarkerType == MarkerPosition.START) {
                            // Start marker may move between the clip start and the selected end
                            val minTime = fragment.clipStartMs
                            // With a selected end of 12000, a start at 9000 is accepted, seeks the
                            // player and moves the min thumb to 9000. A start at 13000 is refused
                            // and nothing moves, which keeps the start from passing the end.
                            if (seekPositionMs <= fragment.rangeSeekBar!!.selectedMaxValue.toDouble() && minTime <= seekPositionMs) {
                                fragment.player?.seekTo(seekPositionMs.toLong())
                                val rangeSeekBar = fragment.rangeSeekBar
                                if (rangeSeekBar != null) {
                                    rangeSeekBar.setMinStartValue(seekPositionMs.toFloat())
                                    rangeSeekBar.setMinStartValue(seekPositionMs.toFloat())
                                    // The max thumb is set back to its current selection so only
                                    // the start changes, and apply() is called after both start
                                    // values are set.
                                    rangeSeekBar.setMaxStartValue(rangeSeekBar.selectedMaxValue.toFloat())
                                    rangeSeekBar.apply()
                                }
                            }
                        } else {
                            // End marker may move between the selected start and the clip end
                            val minTime = fragment.rangeSeekBar!!.selectedMinValue.toDouble()
                            // Mirror of the start case: with a selected start of 6000 and a clip
                            // end of 15000, an end at 13000 is accepted and 16000 is refused.
                            if (seekPositionMs <= fragment.clipEndMs && minTime <= seekPositionMs) {
                                fragment.player?.seekTo(seekPositionMs.toLong())
                                val rangeSeekBar = fragment.rangeSeekBar
                                if (rangeSeekBar != null) {
                                    val selectedMin = rangeSeekBar.selectedMinValue.toFloat()
                                    rangeSeekBar.setMinStartValue(selectedMin)
                                    rangeSeekBar.setMinStartValue(selectedMin)
                                    rangeSeekBar.setMaxStartValue(seekPositionMs.toFloat())
                                    rangeSeekBar.apply()
                                }
                            }
                        }
                    } else {
                        // Outside clip editing, release behaves as in kind 4, including the
                        // live-stream walk over durationsMs.
                        val durationsMs = fragment.durationsMs
                        if (mode != VideoViewMode.BOOKMARKS && mode != VideoViewMode.HEIGHLIGHT) {
                            if (fragment.isLiveStream) {
                                // Find the playlist item that contains the position and seek inside it
                                var base = 0L
                                for (i in 0 until durationsMs.size) {
                                    val end = durationsMs[i] + base
                                    if (end > seekPositionMs) {
                                        val seekTo = seekPositionMs - base
                                        fragment.player?.seekTo(i, seekTo.toLong())
                                        fragment.player?.play()
                                        return true
                                    }
                                    base = end
                                }
                                return true
                            }
                            fragment.player?.seekTo(seekPositionMs.toLong())
                        } else {
                            Log.d(fragment.TAG, "bindListeners: video position = " + seekPositionMs + ", {" + fragment.timeBar.min + ", " + fragment.timeBar.max + "}")
                            val min = fragment.timeBar.min
                            val max = fragment.timeBar.max
                            val position = seekPositionMs.roundToInt()
                            if (position in min..max) {
                                if (fragment.isLiveStream) {
                                    var base = 0L
                                    for (i in 0 until durationsMs.size) {
                                        val end = durationsMs[i] + base
                                        if (end > seekPositionMs) {
                                            val seekTo = seekPositionMs - base
                                            fragment.player?.seekTo(i, seekTo.toLong())
                                            fragment.player?.play()
                                            return true
                                        }
                                        base = end
                                    }
                                    return true
                                }
                                fragment.player?.seekTo(seekPositionMs.toLong())
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val mode = fragment.contentType
                    // A drag repeats the release logic for both markers, seeking and moving a
                    // thumb each time the position stays inside its bounds.
                    if (mode == VideoViewMode.BOOKMARK_EDIT) {
                        if (fragment.seekMarkerType == MarkerPosition.START) {
                            val minTime = fragment.clipStartMs
                            if (seekPositionMs <= fragment.rangeSeekBar!!.selectedMaxValue.toDouble() && minTime <= seekPositionMs) {
                                fragment.player?.seekTo(seekPositionMs.toLong())
                                val rangeSeekBar = fragment.rangeSeekBar
                                if (rangeSeekBar != null) {
                                    rangeSeekBar.setMinStartValue(seekPositionMs.toFloat())
                                    rangeSeekBar.setMinStartValue(seekPositionMs.toFloat())
                                    rangeSeekBar.setMaxStartValue(rangeSeekBar.selectedMaxValue.toFloat())
                                    rangeSeekBar.apply()
                                }
                            }
                        } else {
                            val minTime = fragment.rangeSeekBar!!.selectedMinValue.toDouble()
                            if (seekPositionMs <= fragment.clipEndMs && minTime <= seekPositionMs) {
                                fragment.player?.seekTo(seekPositionMs.toLong())
                                val rangeSeekBar = fragment.rangeSeekBar
                                if (rangeSeekBar != null) {
                                    val selectedMin = rangeSeekBar.selectedMinValue.toFloat()
                                    rangeSeekBar.setMinStartValue(selectedMin)
                                    rangeSeekBar.setMinStartValue(selectedMin)
                                    rangeSeekBar.setMaxStartValue(seekPositionMs.toFloat())
                                    rangeSeekBar.apply()
                                }
                            }
                        }
                    } else if (mode != VideoViewMode.BOOKMARKS && mode != VideoViewMode.HEIGHLIGHT) {
                        // A drag on a live stream seeks inside the containing item but does not
                        // call play.
                        if (fragment.isLiveStream) {
                            var base = 0L
                            for (i in 0 until fragment.durationsMs.size) {
                                val end = fragment.durationsMs[i] + base
                                if (end > seekPositionMs) {
                                    fragment.player?.seekTo(i, (seekPositionMs - base).toLong())
                                    return true
                                }
                                base = end
                            }
                            return true
                        }
                        fragment.player?.seekTo(seekPositionMs.toLong())
                    } else {
                        val min = fragment.timeBar.min
                        val max = fragment.timeBar.max
                        val position = seekPositionMs.roundToInt()
                        // In BOOKMARKS and HEIGHLIGHT a drag seeks only while the rounded position
                        // lies inside the time bar's range, and it never takes the per-item path.
                        if (position in min..max) {
                            fragment.player?.seekTo(seekPositionMs.toLong())
                        }
                    }
                }
            }
            return true
        } else {
            // Every kind other than 0 to 6 lands here, with the screen binding as first and the
            // player fragment as second.
            val packager = this.first as PlayerScreenBinding
            val thiz = this.second as VideoPlayerFragment
            val v = packager.drawView
            // Read before the drawing view sees the event, so it describes the strokes as they
            // were.
            val hasStrokes = v.strokes.size > 0
            v.onTouch(view, event)
            // The first stroke makes undo available
            if (!hasStrokes) {
                // This runs on each event while the list was empty before it, so the buttons keep
                // being refreshed until a stroke exists.
                updateUndoRedoButtons(thiz.bottomSheetBinding!!, v)
            }
            return true
        }
    }
}
