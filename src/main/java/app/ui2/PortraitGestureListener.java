package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.Player;

import app.download2.AppUtilKt;
import app.stats.VideoViewMode;


import java.util.ArrayList;

/**
 * Gesture listener for the portrait video player that turns double taps and drags into player
 * actions. onDown records the touch point and marks the drag's seek base as unset. onScroll then
 * either steps the device volume or seeks relative to a base position taken on the first move. How
 * far a drag seeks, and whether the target is clamped or spread across playlist items, depends on
 * the fragment's view mode and on whether it plays a live stream, using the item durations in
 * durationsMs.
 */
public final class PortraitGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The touch-down point, rounded to whole pixels. onScroll measures the drag distance from this
     * point and ignores the per-event distances it is passed.
     */
    public int downX;
    public int downY;
    /**
     * Both zone bounds are fixed at construction from the player view width. For a 1080 px view,
     * leftZone is 360 and rightZone is 720. If the view is not yet laid out, both are 0.
     */
    public final int leftZone;
    /**
     * Seek base for the current drag, in milliseconds. Long.MIN_VALUE means it has not been
     * captured since the last onDown.
     */
    public long lastPosition;
    public final int rightZone;
    /**
     * Set to true after a volume step and never cleared in this class. While it is true, vertical
     * drags make no further volume steps.
     */
    public boolean volumeAdjusted;
    public final VideoPlayerFragment2 fragment;

    public PortraitGestureListener(VideoPlayerFragment2 videoPlayerFragment2) {
        super();
        this.fragment = videoPlayerFragment2;
        View view = videoPlayerFragment2.playerView;
        this.leftZone = view.getWidth() / 3;
        View view2 = videoPlayerFragment2.playerView;
        this.rightZone = (view2.getWidth() * 2) / 3;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        // When the bottom controls are locked, animating and visible, the double tap is consumed
        // and nothing else happens.
        if (videoPlayerFragment2.bottomLocked && videoPlayerFragment2.isBottomControlAnimating()) {
            View view = videoPlayerFragment2.bottomControlHolder;
            if (view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        // With autoplay off, the view plays its exit animation. With autoplay on, the surface is
        // transformed and the bottom controls are hidden. Either way the tap is reported as
        // handled.
        if (!VideoPlayerFragment2.autoPlayEnabled) {
            videoPlayerFragment2.animateViewExit();
        } else {
            videoPlayerFragment2.animateSurfaceTransform();
            videoPlayerFragment2.hideBottomControls();
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Resetting the base here makes the next move event capture a fresh position for the new
        // drag.
        this.lastPosition = Long.MIN_VALUE;
        this.downX = kotlin.math.MathKt.roundToInt(motionEvent.getX());
        this.downY = kotlin.math.MathKt.roundToInt(motionEvent.getY());
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    // Vertical swipes on the right third change the volume; other swipes seek.
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        // The first event may be null. Without it, or without a player, the scroll is ignored.
        if (videoPlayerFragment2.getPlayer() != null && motionEvent != null) {
            // Each delta is the down point minus the current point, so dragging left or up gives
            // positive values. For example, down at y 800 and now at y 650 gives deltaY 150, an
            // upward drag.
            float deltaX = this.downX - motionEvent2.getX();
            float deltaY = this.downY - motionEvent2.getY();
            // Vertical travel over 60 px is handled as a volume gesture. Travel of 60 px or less
            // goes to seeking, even when the drag is mostly vertical.
            if (Math.abs(deltaY) > 60.0f) {
                // While volumeAdjusted is false, this reduces to the drag having started right of
                // rightZone. Large vertical drags that start elsewhere do nothing.
                if ((!(motionEvent.getX() < this.leftZone) || this.volumeAdjusted) && motionEvent.getX() > this.rightZone && !this.volumeAdjusted) {
                    volumeChange: {
                        // An upward drag past 100 px raises the volume one step while it is below
                        // the limit read from getScoreTextView. Between 60 and 100 px nothing
                        // happens yet, and later moves in the same drag can still cross the
                        // threshold.
                        if (deltaY > 100.0f) {
                            Player player = videoPlayerFragment2.getPlayer();
                            if ((player != null ? player.getDeviceVolume() : 0) < ((Number) videoPlayerFragment2.getScoreTextView()).intValue()) {
                                this.volumeAdjusted = true;
                                Player player3 = videoPlayerFragment2.getPlayer();
                                if (player3 != null) {
                                    player3.increaseDeviceVolume();
                                }
                                break volumeChange;
                            }
                        }
                        // A downward drag past 100 px lowers the volume one step while it is above
                        // 0. With no player, the volume counts as 0, so no step is made.
                        if (deltaY < -100.0f) {
                            Player player4 = videoPlayerFragment2.getPlayer();
                            if ((player4 != null ? player4.getDeviceVolume() : 0) > 0) {
                                this.volumeAdjusted = true;
                                Player player5 = videoPlayerFragment2.getPlayer();
                                if (player5 != null) {
                                    player5.decreaseDeviceVolume();
                                }
                            }
                        }
                    }
                    if (this.volumeAdjusted) {
                        // The coroutine is started on the main dispatcher only after a step and
                        // receives this listener.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> FlagResetCoroutineKt.flagResetCoroutine(this, (kotlin.coroutines.Continuation) c));
                    }
                }
            } else {
                Player player6 = videoPlayerFragment2.getPlayer();
                if (player6 != null) {
                    // The base is taken once per drag, on the first move event after onDown.
                    boolean newDrag = this.lastPosition == Long.MIN_VALUE;
                    if (newDrag) {
                        this.lastPosition = player6.getCurrentPosition();
                    }
                    // For a live stream in bookmarks mode, the base becomes a position on the
                    // whole stream. Durations are summed until the running end passes
                    // bookmarkStartMs, and the current position is shifted by the total of the
                    // earlier items.
                    boolean isLiveStream = videoPlayerFragment2.isLiveStream;
                    ArrayList arrayList = videoPlayerFragment2.durationsMs;
                    long offset = 0L;
                    boolean shifted = false;
                    if (isLiveStream && videoPlayerFragment2.getViewMode() == VideoViewMode.BOOKMARKS) {
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object duration = arrayList.get(index);
                            // Example: durations 5000, 8000, 6000 and bookmarkStartMs 9000. End
                            // 5000 does not pass it; end 13000 does. So offset is 5000 and shifted
                            // is true. If no end passes, offset ends as the full total and shifted
                            // stays false.
                            long end = ((Number) duration).longValue() + offset;
                            if (end > videoPlayerFragment2.bookmarkStartMs) {
                                Player player7 = videoPlayerFragment2.getPlayer();
                                if (newDrag) {
                                    this.lastPosition = player7.getCurrentPosition() + offset;
                                }
                                shifted = true;
                                break;
                            }
                            index++;
                            offset = end;
                        }
                    }
                    // Moves within 3 dp of the down point on both axes are ignored as jitter.
                    // Crossing 3 dp on either axis is enough to seek.
                    if (!(Math.abs(deltaX) <= AppUtilKt.dipToPixelsInt(3)) || !(Math.abs(deltaY) <= AppUtilKt.dipToPixelsInt(3))) {
                        View view = videoPlayerFragment2.timeBar;
                        // The target is the base minus the drag's fraction of the time bar width,
                        // times lastSeekPosition and a factor. Example: deltaX -540 on a 1080 px
                        // bar, factor 0.01, lastSeekPosition 600000 and base 30000 give 30000 +
                        // 0.5 × 0.01 × 600000 = 33000, so dragging right moves forward.
                        float measuredWidth = deltaX / view.getMeasuredWidth();
                        VideoViewMode videoViewMode = videoPlayerFragment2.getViewMode();
                        // GAMEVIDEO mode uses four times the seek distance of the other modes.
                        double targetPosition = measuredWidth * (videoViewMode == VideoViewMode.GAMEVIDEO ? 0.04F : 0.01F) * -1 * videoPlayerFragment2.lastSeekPosition + this.lastPosition;
                        // BOOKMARK_EDIT mode never seeks from a drag.
                        if (videoViewMode != VideoViewMode.BOOKMARK_EDIT) {
                            if (videoViewMode == VideoViewMode.BOOKMARKS) {
                                ProgressBar progressBar = videoPlayerFragment2.timeBar;
                                int min = progressBar.getMin();
                                ProgressBar progressBar2 = videoPlayerFragment2.timeBar;
                                int max = progressBar2.getMax();
                                int intValue = kotlin.math.MathKt.roundToInt(targetPosition);
                                // The rounded target must lie within the time bar's min and max.
                                // Outside that range, this move event is dropped.
                                if (min <= intValue && intValue <= max) {
                                    if (videoPlayerFragment2.isLiveStream) {
                                        Player player8 = videoPlayerFragment2.getPlayer();
                                        // The earlier offset is taken off again, so the seek lands
                                        // in the current item. The cast truncates toward zero
                                        // instead of rounding.
                                        player8.seekTo((long) (targetPosition - (shifted ? offset : 0)));
                                    } else {
                                        Player player9 = videoPlayerFragment2.getPlayer();
                                        player9.seekTo(kotlin.math.MathKt.roundToLong(targetPosition));
                                    }
                                }
                            } else if (videoPlayerFragment2.isLiveStream) {
                                // Live mode walks across playlist items. With the current item at
                                // 10000, a target of 12000 lands at 2000 in the next item, and a
                                // target of -3000 lands 3000 before the end of the previous one.
                                // Without that neighbour, the seek stays in the current item at
                                // the rounded target.
                                if (!arrayList.isEmpty()) {
                                    Player player10 = videoPlayerFragment2.getPlayer();
                                    // When the current item index has no entry in durationsMs, no
                                    // seek happens.
                                    if (player10.getCurrentMediaItemIndex() < arrayList.size()) {
                                        Player player11 = videoPlayerFragment2.getPlayer();
                                        long longValue2 = ((Number) arrayList.get(player11.getCurrentMediaItemIndex())).longValue();
                                        if (targetPosition > 0.0d) {
                                            double itemDuration = longValue2;
                                            if (targetPosition > itemDuration) {
                                                Player player12 = videoPlayerFragment2.getPlayer();
                                                if (player12.hasNextMediaItem()) {
                                                    Player player13 = videoPlayerFragment2.getPlayer();
                                                    int nextMediaItemIndex = player13.getNextMediaItemIndex();
                                                    Player player14 = videoPlayerFragment2.getPlayer();
                                                    player14.seekToNextMediaItem();
                                                    Player player15 = videoPlayerFragment2.getPlayer();
                                                    player15.seekTo(nextMediaItemIndex, kotlin.math.MathKt.roundToLong(targetPosition - itemDuration));
                                                    // The base moves back by the item's duration, so
                                                    // later moves in the same drag carry on from the new
                                                    // item. For example, a base of 9000 with an item of
                                                    // 10000 becomes -1000.
                                                    this.lastPosition -= longValue2;
                                                    // Returning here skips the in-item seek further
                                                    // down.
                                                    return false;
                                                }
                                            }
                                        }
                                        // A positive target beyond the item with no next item
                                        // skips this branch and falls through to the in-item seek.
                                        if (targetPosition < 0.0d) {
                                            Player player18 = videoPlayerFragment2.getPlayer();
                                            if (player18.hasPreviousMediaItem()) {
                                                Player player19 = videoPlayerFragment2.getPlayer();
                                                int previousMediaItemIndex = player19.getPreviousMediaItemIndex();
                                                Player player20 = videoPlayerFragment2.getPlayer();
                                                player20.seekToPreviousMediaItem();
                                                Player player21 = videoPlayerFragment2.getPlayer();
                                                player21.seekTo(previousMediaItemIndex, kotlin.math.MathKt.roundToLong(targetPosition + ((Number) arrayList.get(previousMediaItemIndex)).longValue()));
                                                // The base moves forward by the previous item's
                                                // duration, which keeps the next target measured on
                                                // the same scale.
                                                this.lastPosition += ((Number) arrayList.get(previousMediaItemIndex)).longValue();
                                                return false;
                                            }
                                        }
                                        Player player16 = videoPlayerFragment2.getPlayer();
                                        Player player17 = videoPlayerFragment2.getPlayer();
                                        player16.seekTo(player17.getCurrentMediaItemIndex(), kotlin.math.MathKt.roundToLong(targetPosition));
                                    }
                                }
                            } else {
                                // Non-live playback outside bookmarks modes seeks straight to the
                                // rounded target, with no clamping.
                                Player player22 = videoPlayerFragment2.getPlayer();
                                player22.seekTo(kotlin.math.MathKt.roundToLong(targetPosition));
                            }
                        }
                    }
                }
            }
            // Scroll events are never reported as consumed.
            return false;
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
