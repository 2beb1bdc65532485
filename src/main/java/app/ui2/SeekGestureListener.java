/*
 * Gesture listener over the video player that turns drags into volume steps or seeks. Vertical
 * drags of more than 60 px that start in the right third of the view raise or lower the device
 * volume by one step, gated by volumeAdjusted. Other drags move playback relative to the position
 * taken when the drag began, scaled by the seek bar's width and the fragment's bookmark time.
 * onDown must run before each drag, since it records the start point and resets the base that
 * onScroll reads.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;

import com.garlato.snipbackai.utils.RangeSeekbarCustom;

import kotlin.jvm.internal.Intrinsics;
import app.stats.MarkerPosition;
import app.stats.VideoViewMode;
import app.download2.AppUtilKt;

import java.util.ArrayList;

public final class SeekGestureListener implements GestureDetector.OnGestureListener {
    /**
     * startX and startY are the onDown point rounded to whole pixels; onScroll measures its deltas
     * from them rather than from e1.
     */
    public int startX;
    public final VideoPlayerFragment playerFragment;
    public int startY;
    /**
     * Once set, it blocks further volume steps; nothing in this class clears it, and the coroutine
     * launched after a step receives the listener.
     */
    public boolean volumeAdjusted;
    /**
     * Long.MIN_VALUE means no base has been taken for the current drag; otherwise it is a position
     * in ms from which each scroll event's target is computed.
     */
    public long seekBasePosition;
    public final int leftZoneEnd;
    public final int rightZoneStart;

    public SeekGestureListener(VideoPlayerFragment videoPlayerFragment) {
        this.playerFragment = videoPlayerFragment;
        View view = videoPlayerFragment.getBinding().playerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        int width = view.getWidth();
        // The zones are fixed at construction from the player view's width, so the view should be
        // laid out by then; with width 0 both bounds are 0. Example: width 1080 gives 360 and 720.
        this.leftZoneEnd = width / 3;
        View view2 = videoPlayerFragment.getBinding().playerView;
        if (view2 != null) {
            this.rightZoneStart = (view2.getWidth() * 2) / 3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Resetting the base makes the next scroll event take a fresh position, so each drag is
        // measured from where playback stood when it began.
        seekBasePosition = Long.MIN_VALUE;
        startX = kotlin.math.MathKt.roundToInt(e.getX());
        startY = kotlin.math.MathKt.roundToInt(e.getY());
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Without the starting event the zone test cannot be made, so the move is ignored.
        if (e1 == null) return false;

        // A positive deltaX means the finger moved left of its start, and a positive deltaY that
        // it moved up. Example: start (500,400) and now (300,410) give deltaX 200 and deltaY -10.
        float deltaX = startX - e2.getX();
        float deltaY = startY - e2.getY();
        float absDeltaY = Math.abs(deltaY);
        VideoPlayerFragment videoPlayerFragment = this.playerFragment;
        // More than 60 px of vertical travel makes this a volume gesture: it never seeks, and
        // between 60 and 100 px it changes nothing.
        if (absDeltaY > 60.0f) {
            // Only a vertical swipe in the right-hand zone changes the volume; the left-hand zone does nothing
            if ((!(e1.getX() < this.leftZoneEnd) || this.volumeAdjusted) && e1.getX() > this.rightZoneStart && !this.volumeAdjusted) {
                // Moving up more than 100 px raises the volume one step, but only while it is
                // below the fragment's getCurrentIndex() value; the flag is set only when a step
                // is taken.
                if (deltaY > 100.0f) {
                    Player player = videoPlayerFragment.player;
                    int deviceVolume = player != null ? player.getDeviceVolume() : 0;
                    if (deviceVolume < videoPlayerFragment.getCurrentIndex()) {
                        this.volumeAdjusted = true;
                        Player player2 = videoPlayerFragment.player;
                        if (player2 != null) {
                            int deviceVolume2 = player2.getDeviceVolume();
                            player2.setDeviceVolume(deviceVolume2 + 1);
                        }
                    }
                }
                // Moving down more than 100 px lowers the volume one step while it is above 0; a
                // missing player reads as 0, so nothing happens.
                if (deltaY < -100.0f) {
                    Player player4 = videoPlayerFragment.player;
                    if ((player4 != null ? player4.getDeviceVolume() : 0) > 0) {
                        this.volumeAdjusted = true;
                        Player player5 = videoPlayerFragment.player;
                        if (player5 != null) {
                            player5.decreaseDeviceVolume();
                        }
                    }
                }

                // After a step the listener is handed to a coroutine on a new IO-dispatcher scope;
                // until volumeAdjusted is false again, the zone test above fails and no further
                // step is taken.
                if (this.volumeAdjusted) {
                    kotlinx.coroutines.CoroutineDispatcher coroutineContextHolder = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ResetFlagCoroutineKt.resetFlagCoroutine(this, (kotlin.coroutines.Continuation) c));
                }
            }
            return false;
        }
        // The horizontal path needs a player; with none, the move is ignored.
        Player player6 = videoPlayerFragment.player;
        boolean z = videoPlayerFragment.isLive();
        ArrayList arrayList = videoPlayerFragment.clipDurations;
        if (player6 != null) {
            // The base is taken once per drag, on the first move event after onDown.
            boolean newDrag = this.seekBasePosition == Long.MIN_VALUE;
            if (newDrag) {
                this.seekBasePosition = player6.getCurrentPosition();
            }
            long j7 = 0;
            boolean shifted = false;
            // For live bookmark playback the clip durations are summed into clip end times. The
            // first clip that ends after the bookmark offset fixes j7 as that clip's start and, on
            // a new drag, shifts the base by it. Example: durations [10000, 20000] and offset
            // 15000 give ends 10000 and 30000, so j7 is 10000. If no clip ends after the offset,
            // j7 is the total and shifted stays false.
            if (z && videoPlayerFragment.getContentType() == VideoViewMode.BOOKMARKS) {
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    Object next = arrayList.get(index);
                    Intrinsics.checkNotNullExpressionValue(next, "get(...)");
                    long longValue = ((Number) next).longValue() + j7;
                    if (longValue > videoPlayerFragment.getBookmarkOffset()) {
                        Player player7 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player7);
                        if (newDrag) {
                            this.seekBasePosition = player7.getCurrentPosition() + j7;
                        }
                        shifted = true;
                        break;
                    }
                    j7 = longValue;
                }
            }
            // A move within 3 dp on both axes counts as jitter; the base is already taken, so the
            // drag still starts from that position.
            if (Math.abs(deltaX) <= AppUtilKt.dipToPixelsInt(3) && Math.abs(deltaY) <= AppUtilKt.dipToPixelsInt(3)) {
                return false;
            }
            ProgressBar progressBar = videoPlayerFragment.getBinding().seekBar; // Get ProgressBar
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeBar"); // Handle null case
                throw null;
            }
            // Offset in ms = (deltaX / bar width) × factor × -1 × bookmark time, with factor 0.04
            // for game video and 0.01 otherwise; the sign flip makes a rightward drag seek
            // forward. Example: bar 1000 px, drag 200 px right (deltaX -200), factor 0.01 and
            // bookmark time 600000 give +1200 ms. The bar must be measured, since a width of 0
            // gives an infinite or NaN result.
            float width = (deltaX / progressBar.getMeasuredWidth()) * (videoPlayerFragment.getContentType() == VideoViewMode.GAMEVIDEO ? 0.04f : 0.01f) * -1 * (float) videoPlayerFragment.getBookmarkTime();
            double v4 = this.seekBasePosition + width;
            VideoViewMode videoViewMode = videoPlayerFragment.getContentType();
            // In bookmark edit mode the drag moves whichever range marker is selected and seeks
            // the player to it; without a range bar the move is ignored.
            if (videoViewMode == VideoViewMode.BOOKMARK_EDIT) {
                RangeSeekbarCustom seekBar = videoPlayerFragment.getRangeSeekbar();
                if (seekBar == null) {
                    return false;
                }
                MarkerPosition markerPosition = videoPlayerFragment.getMarkerPosition();
                if (markerPosition == MarkerPosition.START) {
                    ProgressBar timeBar = videoPlayerFragment.getBinding().seekBar; // Get ProgressBar for min/max
                    if (timeBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeBar"); // Handle null case
                        throw null;
                    }
                    int min = timeBar.getMin();
                    int intValue = seekBar.getSelectedMaxValue().intValue();
                    int D = kotlin.math.MathKt.roundToInt(v4);
                    // The start marker may move only between the time bar's minimum and the
                    // range's current end; a target outside that is dropped, not clamped.
                    if (min <= D && D <= intValue) {
                        float floatValue = seekBar.getSelectedMaxValue().floatValue();
                        seekBar.setMinStartValue((float) v4);
                        seekBar.setMinStartValue((float) v4);
                        seekBar.setBufferPercent(floatValue);
                        seekBar.apply();
                        ExoPlayer exoPlayer = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(exoPlayer);
                        // EXACT seek parameters make the player land on the marker's exact time
                        // rather than a nearby sync point, so the frame shown matches the marker.
                        exoPlayer.setSeekParameters(SeekParameters.EXACT);
                        Player player8 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player8);
                        player8.seekTo(kotlin.math.MathKt.roundToLong(v4));
                    }
                } else if (markerPosition == MarkerPosition.END) {
                    int intValue2 = seekBar.getSelectedMinValue().intValue();
                    ProgressBar timeBar = videoPlayerFragment.getBinding().seekBar; // Get ProgressBar for min/max
                    if (timeBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeBar"); // Handle null case
                        throw null;
                    }
                    int max = timeBar.getMax();
                    int D2 = kotlin.math.MathKt.roundToInt(v4);
                    // The end marker may move only between the range's current start and the time
                    // bar's maximum; setMinStartValue keeps the start, and setBufferPercent
                    // receives the new end.
                    if (intValue2 <= D2 && D2 <= max) {
                        float floatValue2 = seekBar.getSelectedMinValue().floatValue();
                        seekBar.setMinStartValue(floatValue2);
                        seekBar.setMinStartValue(floatValue2);
                        seekBar.setBufferPercent((float) v4);
                        seekBar.apply();
                        ExoPlayer exoPlayer2 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(exoPlayer2);
                        exoPlayer2.setSeekParameters(SeekParameters.EXACT);
                        Player player9 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player9);
                        player9.seekTo(kotlin.math.MathKt.roundToLong(v4));
                    }
                }
            } else if (videoViewMode == VideoViewMode.BOOKMARKS) {
                ProgressBar timeBar = videoPlayerFragment.getBinding().seekBar; // Get ProgressBar for min/max
                if (timeBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeBar"); // Handle null case
                    throw null;
                }
                int min2 = timeBar.getMin();
                ProgressBar timeBar2 = videoPlayerFragment.getBinding().seekBar; // Get ProgressBar for min/max
                if (timeBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeBar"); // Handle null case
                    throw null;
                }
                int max2 = timeBar2.getMax();
                int D3 = kotlin.math.MathKt.roundToInt(v4);
                // Targets outside the time bar's range are dropped. When live and shifted, the
                // clip start j7 is taken back off and the value is truncated rather than rounded;
                // continuing the example, a base of position + 10000 plus 1200 seeks to position +
                // 1200.
                if (min2 <= D3 && D3 <= max2) {
                    if (z) {
                        Player player10 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player10);
                        player10.seekTo((long) (v4 - (shifted ? j7 : 0)));
                    } else {
                        Player player11 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player11);
                        player11.seekTo(kotlin.math.MathKt.roundToLong(v4));
                    }
                }
            } else if (z) {
                if (!arrayList.isEmpty()) {
                    Player player12 = videoPlayerFragment.player;
                    Intrinsics.checkNotNull(player12);
                    if (player12.getCurrentMediaItemIndex() < arrayList.size()) {
                        Object currentClipDurationObj = arrayList.get(player12.getCurrentMediaItemIndex());
                        Intrinsics.checkNotNullExpressionValue(currentClipDurationObj, "get(...)");
                        long currentClipDuration = ((Number) currentClipDurationObj).longValue(); // Current clip duration in ms

                        // Case: Seeking forward past the end of the current clip and a next clip exists
                        if (v4 > 0.0 && v4 > (double) currentClipDuration && player12.hasNextMediaItem()) {
                            // Example: a current clip of 30000 ms and a target of 31500 move to
                            // the next item at 1500, and the base drops by 30000 so later events
                            // of the same drag stay in that item's time.
                            int nextMediaItemIndex = player12.getNextMediaItemIndex();
                            // Seek to next media item and calculate the position within that clip
                            player12.seekToNextMediaItem();
                            player12.seekTo(nextMediaItemIndex, kotlin.math.MathKt.roundToLong(v4 - currentClipDuration)); // Seek within next item
                            // The drag's base moves into the next item's time, as the position did.
                            this.seekBasePosition -= currentClipDuration;
                            return false;
                        }

                        // Case: Seeking backward past the beginning of the current clip and a previous clip exists
                        if (v4 < 0 && player12.hasPreviousMediaItem()) {
                            int previousMediaItemIndex = player12.getPreviousMediaItemIndex();
                            // Seek to previous media item, offsetting the negative position by the previous clip's duration
                            long previousClipDuration = ((Number) arrayList.get(previousMediaItemIndex)).longValue();
                            player12.seekToPreviousMediaItem();
                            player12.seekTo(previousMediaItemIndex, kotlin.math.MathKt.roundToLong(v4 + previousClipDuration));
                            this.seekBasePosition += previousClipDuration;
                            return false;
                        }

                        Player player13 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player13);
                        Player player14 = videoPlayerFragment.player;
                        Intrinsics.checkNotNull(player14);
                        // Otherwise the target is applied within the current item as it is, even
                        // before 0 or past the clip's end when no neighbouring item exists.
                        player13.seekTo(player14.getCurrentMediaItemIndex(), kotlin.math.MathKt.roundToLong(v4));
                    }
                }
            } else {
                Player player15 = videoPlayerFragment.player;
                Intrinsics.checkNotNull(player15);
                player15.seekTo(kotlin.math.MathKt.roundToLong(v4)); // Default seek behavior
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return false;
    }
}
