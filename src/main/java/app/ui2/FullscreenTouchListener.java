/*
 * Turns raw touches on the tablet video player into zoom, pan and fullscreen changes, or hands
 * them to the whiteboard, by reading and writing the fragment's zoom state directly. On
 * multi-touch events, the pinch distance is compared with the stored touchStartOffset to step
 * dragThreshold, and touchPoint records the pinch centre. Single-finger moves then shift
 * touchPoint and reapply the zoom matrix. isRequestPending marks a pinch that has begun, and while
 * it is true single-touch events skip the gesture detector. The first pinch on an unlocked, ready
 * player can also slide the bottom controls away and enter fullscreen.
 */
package app.ui2;

import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.binding.TagItemBinding;
import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.DrawView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Touch listener for TabletVideoPlayerFragment. caseIndex 0 handles pinch zoom, panning and fullscreen
 * entry and exit; any other value forwards touches to the whiteboard.
 */
public final class FullscreenTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the zoom and pan handling. Every other value selects the whiteboard branch.
     */
    public final int caseIndex;
    public final TabletVideoPlayerFragment fragment;

    public FullscreenTouchListener(TabletVideoPlayerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Holds the value returned by onTouch. It stays false on the multi-touch path.
        boolean z = false;
        int i = this.caseIndex;
        int i2 = 1;
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        switch (i) {
            case 0:
                boolean animating = TabletVideoPlayerFragment.animating;
                int pointerCount = motionEvent.getPointerCount();
                float f = 0.0f;
                // Two or more pointers are handled as a pinch.
                if (pointerCount > 1) {
                    // dragThreshold acts as the zoom level, with 1.0 meaning unzoomed. The 0.05 steps
                    // below can overshoot 1.0 or density (the highest zoom) by less than one step.
                    boolean unzoomed = videoPlayerFragment3.dragThreshold == 1.0f;
                    AtomicBoolean atomicBoolean = videoPlayerFragment3.isRequestPending;
                    String str = videoPlayerFragment3.logTag;
                    // A pinch that arrives while zoomed in, with a pinch already marked and the
                    // controls not locked, is handled like this: fullscreen is cleared, the view
                    // transform is animated back, and the buttons are rebound. No zoom step runs
                    // for this event.
                    if (!unzoomed && atomicBoolean.get() && !videoPlayerFragment3.bottomLocked && videoPlayerFragment3.isPlayerReady) {
                        Log.d(str, "something went wrong and we have to reset the zoom");
                        videoPlayerFragment3.isFullscreen = false;
                        videoPlayerFragment3.animateVideoTransform();
                        videoPlayerFragment3.reBindButtons();
                        Log.d(str, "resetting zoom and exiting fullscreen");
                    } else {
                        // Fullscreen entry is tried only while isRequestPending is still false,
                        // which is the first multi-touch event of a pinch.
                        if (!atomicBoolean.get()) {
                            boolean locked = videoPlayerFragment3.bottomLocked;
                            if (!locked && videoPlayerFragment3.isPlayerReady) {
                                // Clearing isPlayerReady keeps this block from running again while
                                // it stays false.
                                videoPlayerFragment3.isPlayerReady = false;
                                TabletVideoPlayerFragment.isLandscapeMode = TabletVideoPlayerFragment.animating;
                                // locked was already checked as false on the line above, so only
                                // controlsPinned decides here.
                                if (!locked && !videoPlayerFragment3.controlsPinned) {
                                    View bottomControlHolder = videoPlayerFragment3.getBinding().bottomControlsRoot;
                                    // A null bottomControlsRoot throws
                                    // UninitializedPropertyAccessException naming
                                    // bottomControlHolder. The same check is repeated before each
                                    // read below.
                                    if (bottomControlHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                                        throw null;
                                    }
                                    // Controls that are already GONE are not animated, and
                                    // bottomLocked then stays false.
                                    if (bottomControlHolder.getVisibility() != View.GONE) {
                                        // Once bottomLocked is set, the reset branch above and
                                        // this entry block are both skipped on later pinches until
                                        // something clears it.
                                        videoPlayerFragment3.bottomLocked = true;
                                        videoPlayerFragment3.onEnterFullscreen();
                                        View bottomControlHolder2 = videoPlayerFragment3.getBinding().bottomControlsRoot;
                                        if (bottomControlHolder2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                                            throw null;
                                        }
                                        ViewPropertyAnimator animator = bottomControlHolder2.animate();
                                        // The slide distance is the holder's measured height,
                                        // added to whatever translation it already has, over 400
                                        // ms. ControlsRunnable with 7 runs as the slide starts and
                                        // with 8 when it ends.
                                        View bottomControlHolder3 = videoPlayerFragment3.getBinding().bottomControlsRoot;
                                        if (bottomControlHolder3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bottomControlHolder");
                                            throw null;
                                        }
                                        // Slides the bottom controls out of view
                                        animator.translationYBy(bottomControlHolder3.getMeasuredHeight()).setDuration(400L)
                                                .withStartAction(new ControlsRunnable(videoPlayerFragment3, 7))
                                                .withEndAction(new ControlsRunnable(videoPlayerFragment3, 8));
                                    }
                                }
                                Log.d(str, "zooming to full screen");
                            }
                        }
                        // Set on every multi-touch event, so from the next event on, the checks at
                        // the top see a pinch in progress.
                        atomicBoolean.set(true);
                        Utils utils = Utils.INSTANCE;
                        float pinchDistance = Utils.getPinchDistance(motionEvent);
                        PointF pinchCenter = Utils.getPinchCenter(motionEvent);
                        // A distance change of 5 or less counts as jitter. The zoom and
                        // touchStartOffset stay unchanged, and only the zoom matrix is reapplied
                        // at the new centre.
                        if (Math.abs(pinchDistance - videoPlayerFragment3.getTouchStartOffset()) > 5.0f) {
                            float previousDistance = videoPlayerFragment3.getTouchStartOffset();
                            // The expression is zero only when previousDistance is non-zero. So
                            // the first sample of a pinch, with no stored distance, sets a
                            // baseline without changing the zoom.
                            if ((previousDistance != 0.0f ? 0 : i2) == 0) {
                                // Spreading the fingers raises dragThreshold by 0.05 per event
                                // while it is below getDensity(). Pinching them together lowers it
                                // by 0.05 while it is above 1.0. Example: starting at 1.0 with a
                                // density of 2.0, about twenty spreading events beyond the jitter
                                // limit reach the maximum.
                                if (pinchDistance > previousDistance) {
                                    float zoom = videoPlayerFragment3.dragThreshold;
                                    if (zoom < videoPlayerFragment3.getDensity()) {
                                        videoPlayerFragment3.dragThreshold = zoom + 0.05f;
                                        videoPlayerFragment3.applyZoomMatrix(pinchCenter);
                                    }
                                } else if (pinchDistance < previousDistance) {
                                    float zoom = videoPlayerFragment3.dragThreshold;
                                    if (zoom > 1.0f) {
                                        videoPlayerFragment3.dragThreshold = zoom - 0.05f;
                                        videoPlayerFragment3.applyZoomMatrix(pinchCenter);
                                    }
                                }
                            }
                            // The new distance becomes the baseline, so each step compares
                            // consecutive samples rather than measuring from the start of the
                            // pinch.
                            videoPlayerFragment3.setTouchStartOffset(pinchDistance);
                            // touchPoint is the point that single-finger panning shifts later.
                            videoPlayerFragment3.touchPoint = pinchCenter;
                        } else {
                            videoPlayerFragment3.applyZoomMatrix(pinchCenter);
                        }
                    }
                } else {
                    // ACTION_UP (1): if a pinch has brought the zoom back to 1.0 or below while
                    // fullscreen is on, fullscreen is left with the same transform animation and
                    // button rebinding used by the reset branch.
                    if (motionEvent.getAction() == 1) {
                        String str = videoPlayerFragment3.logTag;
                        float currentZoom = videoPlayerFragment3.dragThreshold;
                        AtomicBoolean atomicBoolean = videoPlayerFragment3.isRequestPending;
                        StringBuilder sb = new StringBuilder("current zoom = ");
                        sb.append(currentZoom);
                        sb.append(", is zooming = ");
                        sb.append(atomicBoolean.get());
                        sb.append(", allow exit animation = ");
                        sb.append(videoPlayerFragment3.isFullscreen);
                        Log.d(str, sb.toString());
                        if (videoPlayerFragment3.dragThreshold <= 1.0f && atomicBoolean.get() && videoPlayerFragment3.isFullscreen) {
                            videoPlayerFragment3.isFullscreen = false;
                            videoPlayerFragment3.animateVideoTransform();
                            videoPlayerFragment3.reBindButtons();
                            Log.d(videoPlayerFragment3.logTag, "exiting from fullscreen");
                        }
                    } else if (motionEvent.getAction() == 2) {
                        float panScale = videoPlayerFragment3.dragThreshold / 2.0f;
                        // The 0 fallbacks never reach touchPoint, because the shift below runs
                        // only when exactly one historical sample exists.
                        float xDiff = motionEvent.getX() - (motionEvent.getHistorySize() > 0
                                ? motionEvent.getHistoricalX(motionEvent.getActionIndex(), motionEvent.getHistorySize() - 1) : 0.0f);
                        float y = motionEvent.getY();
                        float previousY = motionEvent.getHistorySize() > 0
                                ? motionEvent.getHistoricalY(motionEvent.getActionIndex(), motionEvent.getHistorySize() - 1) : f;
                        float scaledXDiff = xDiff * panScale;
                        float scaledYDiff = (y - previousY) * panScale;
                        // A move event that batches more than one historical sample is not panned.
                        if (motionEvent.getHistorySize() == 1) {
                            PointF point = videoPlayerFragment3.touchPoint;
                            float focusX = point.x - scaledXDiff;
                            float focusY = point.y - scaledYDiff;
                            videoPlayerFragment3.touchPoint = new PointF(focusX, focusY);
                            PointF point2 = videoPlayerFragment3.touchPoint;
                            videoPlayerFragment3.applyZoomMatrix(new PointF(point2.x, point2.y));
                        }
                    }
                    // While a pinch is marked in progress the event is consumed without the
                    // gesture detector. This listener never clears isRequestPending.
                    if (!videoPlayerFragment3.isRequestPending.get()) {
                        z = ((GestureDetector) videoPlayerFragment3.getSettingsViewModel().getValue()).onTouchEvent(motionEvent);
                    } else {
                        z = true;
                    }
                }
                // Multi-touch events return false here. Single-touch events return the detector's
                // result, or true.
                return z;
            default:
                Intrinsics.checkNotNullParameter(videoPlayerFragment3, "this$0");
                DrawView drawView = videoPlayerFragment3.getBinding().drawView;
                if (drawView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
                    throw null;
                }
                // z records whether the whiteboard already had strokes before this touch. The undo
                // and redo buttons are refreshed only when it had none, for example when a touch
                // lands on an empty board.
                if (drawView.strokes.size() > 0) {
                    z = true;
                }
                DrawView drawView2 = videoPlayerFragment3.getBinding().drawView;
                if (drawView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
                    throw null;
                }
                drawView2.onTouch(view, motionEvent);
                if (!z) {
                    TagItemBinding tagItemBinding = videoPlayerFragment3.getBottomSheetBinding();
                    // Throws if the bottom sheet binding is null, after the touch has already
                    // reached the whiteboard.
                    Intrinsics.checkNotNull(tagItemBinding);
                    DrawView drawView3 = videoPlayerFragment3.getBinding().drawView;
                    if (drawView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
                        throw null;
                    }
                    AppUtilKt.updateUndoRedoButtons(tagItemBinding, drawView3);
                }
                // Returning true consumes every whiteboard touch, so the view's own onTouchEvent
                // is not called for them.
                return true;
        }
    }
}
