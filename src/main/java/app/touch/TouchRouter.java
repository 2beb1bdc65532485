/*
 * Routes touch events from many screens and floating overlays to handling for each owner. The
 * owner and an integer are passed together at construction, and the integer picks the handling.
 * The handlers form four families: press-and-hold controls that check runtime permissions before
 * starting or stopping a hold, plain hand-offs to a GestureDetector, pinch-zoom and pan for two
 * video player fragments, and drag-to-move for floating windows or views. The router keeps no
 * gesture state of its own; it reads and writes fields on the owning object, so those fields carry
 * positions, scales and flags from one event to the next. Any type without its own case falls
 * through to the drag handler, which expects a WeightliftingResultDialog.
 */
package app.touch;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import app.binding.PlayerScreenBinding;
import app.binding.ReportViewBinding;
import app.binding.DialogStatTennisReportBinding;
import app.overlay.BaseballScoreboardOverlay;
import app.overlay.DefaultGameScoreboardOverlay;
import app.overlay.FloatingCommentOverlay;
import app.overlay.FloatingScorePanel;
import app.overlay.FootballScoreboardOverlay;
import app.overlay.ScoreboardOverlay;
import app.overlay.StatReportDialog;
import app.overlay.StatReportPopup;
import app.overlay.TennisScoreboardDialog;
import app.overlay.TennisStatOverlay;
import app.overlay.VolleyballScoreDialog;
import app.overlay.WeightliftingResultDialog;
import app.binding.FloatingRemoteViewLayoutBinding;
import app.ui2.AnimationClearRunnable;
import app.ui2.BookmarkerFragment;
import app.ui2.CustomTagSelectionFragment;
import app.ui2.LiveVideoPlayerFragment;
import app.ui2.MultiViewFragment;
import app.ui2.MultiplePermissionHandler;
import app.ui2.PlayerVisibilityRunnable;
import app.ui2.VideoPlayerFragment;
import app.ui2.VideoPlayerFragment2;
import app.ui2.VisibilityRunnable;
import app.ui.GetContentCallback;
import app.ui.MultiPermissionListener;
import app.ui.TagSelectionDialog;

import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.WindowContentLayout;
import com.karumi.dexter.Dexter;

import java.util.concurrent.atomic.AtomicBoolean;

/** Touch listener shared by several screens and overlays; {@code listenerType} selects the handling. */
public final class TouchRouter implements View.OnTouchListener {

    /**
     * Selects the switch case in onTouch. Values from 2 to 19 have their own case, and every other
     * value, including negatives, reaches handleDrag.
     */
    public final int listenerType;
    /**
     * Owning object whose fields and methods the chosen case uses. Its runtime type must match the
     * cast in that case, or the first touch fails with a ClassCastException.
     */
    public final Object target;

    /**
     * The second argument is stored as listenerType unchanged. No range check is made here, so an
     * unmatched value only shows up as the default drag handling on the first touch.
     */
    public TouchRouter(Object target, int method) {
        this.listenerType = method;
        this.target = target;
    }

    /** Moves the floating window while a single pointer drags it. */
    private final boolean handleDrag(View view, MotionEvent event) {
        // lastRawX and lastRawY hold the raw screen position of the most recent event, and
        // downRawX and downRawY keep where the current touch went down. isDragging is both the
        // result returned to the view and the state kept between events.
        WeightliftingResultDialog dialog = (WeightliftingResultDialog) target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // These differences are taken before the fields change below, so they measure the travel
        // from the down point to the previous event, not to this one. Example: down at (100, 200),
        // then moves to (103, 200), (108, 200) and (110, 200). The first move sees 0 and the
        // second sees 3, both under the threshold. Only the third sees 8 and moves the window, by
        // 110 − 108 = 2 pixels; the earlier 8 pixels are not added to the window position.
        int initialDx = dialog.lastRawX - dialog.downRawX;
        int initialDy = dialog.lastRawY - dialog.downRawY;
        int action = event.getActionMasked();
        // ACTION_DOWN makes the latest point and the down point the same, so the next move always
        // measures zero travel. The flag is not reset here, so the value returned is whatever the
        // previous gesture left.
        if (action == 0) {
            dialog.lastRawX = (int) event.getRawX();
            dialog.lastRawY = (int) event.getRawY();
            dialog.downRawX = dialog.lastRawX;
            dialog.downRawY = dialog.lastRawY;
            return dialog.isDragging;
        }
        // ACTION_UP calls performClick on every release, after a drag as well as after a tap, and
        // leaves the flag as the last move set it.
        if (action == 1) {
            view.performClick();
            return dialog.isDragging;
        }
        if (action == 2) {
            // Deltas are relative to the previous event, so the window moves in small steps that
            // add up. The latest point is stored before the threshold test, so later deltas stay
            // relative to the previous event even while no drag is applied.
            int deltaX = (int) event.getRawX() - dialog.lastRawX;
            int deltaY = (int) event.getRawY() - dialog.lastRawY;
            dialog.lastRawX = (int) event.getRawX();
            dialog.lastRawY = (int) event.getRawY();
            // Movements under 5px since the touch went down are not a drag.
            if (Math.abs(initialDx) < 5 && Math.abs(initialDy) < 5) {
                dialog.isDragging = false;
                return dialog.isDragging;
            }
            // Only a single pointer moves the window. A second finger clears the flag and skips
            // the move, while the stored point has already been updated from the first pointer's
            // raw position.
            if (event.getPointerCount() == 1) {
                WindowManager.LayoutParams params = dialog.layoutParams;
                // layoutParams must be set before the first drag; otherwise the Kotlin runtime
                // throws an uninitialized-property exception. The throw that follows is never
                // reached, because that call always throws.
                if (params == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                    throw null;
                }
                // The window offset in the layout params moves by this event's delta; for example,
                // params.x of 40 and a delta of 2 give 42.
                params.x += deltaX;
                params.y += deltaY;
                dialog.isDragging = true;
                ViewManager windowManager = dialog.getWindowManager();
                // When no window manager is returned, the params still change, and the new
                // position only takes effect with a later updateViewLayout call that passes the
                // same params.
                if (windowManager != null) {
                    windowManager.updateViewLayout(dialog.binding.getRoot(), params);
                }
            } else {
                dialog.isDragging = false;
            }
            return dialog.isDragging;
        }
        // Any other masked action, such as a cancel or a second pointer going down, leaves all
        // fields untouched and just reports the current flag.
        return dialog.isDragging;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Each case casts target to one fixed type and reads its fields directly, so the pair
        // given to the constructor must agree. Cases that call Intrinsics.checkNotNullParameter
        // fail there on a null target, before any field is touched.
        switch (listenerType) {
            // Kinds 0 and 1 were library touch listeners merged in by R8 (Material SearchView, a tap gate); no app file builds them.
            case 2: {
                // Press-and-hold with a permission gate. A press starts the hold on
                // getUserSettings() only when every entry of requiredPermissions is granted;
                // otherwise it asks for them. A release stops the hold, under the same check.
                TagSelectionDialog playbookFragment = (TagSelectionDialog) target;
                Intrinsics.checkNotNullParameter(playbookFragment, "this$0");
                // getAction() is compared with 0 and 1, which are ACTION_DOWN and ACTION_UP. Other
                // actions, including moves, fall to the check below.
                if (event.getAction() == 0) {
                    String[] permissionsList = playbookFragment.requiredPermissions;
                    int length = permissionsList.length;
                    int index = 0;
                    boolean permissionsGranted = true;
                    // Stops at the first permission whose check is not PERMISSION_GRANTED (0).
                    // With permissions {A, B} and only B denied, index 0 passes, then index 1
                    // clears the flag and breaks. An empty array never enters the loop body and
                    // counts as all granted.
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        if (ContextCompat.checkSelfPermission(playbookFragment.requireActivity(), permissionsList[index]) != 0) {
                            permissionsGranted = false;
                            break;
                        }
                        index++;
                    }
                    if (permissionsGranted) {
                        playbookFragment.getUserSettings().startHold();
                        return true;
                    }
                    // Missing permissions start a Dexter request whose listener and error listener
                    // are built around this fragment. The hold is not started, and returning false
                    // lets the view's own onTouchEvent handle the press.
                    Dexter.withContext(playbookFragment.requireContext()).withPermissions(ArraysKt.toList(playbookFragment.requiredPermissions)).withListener(new MultiPermissionListener(playbookFragment, 0)).withErrorListener(new GetContentCallback(playbookFragment, 0)).onSameThread().check();
                    return false;
                }
                // Moves and any other action after the press are consumed with no change.
                if (event.getAction() != 1) {
                    return true;
                }
                // The release repeats the permission check, so stopHold runs only when all
                // permissions are granted at release time. When one is still missing, the release
                // is consumed and nothing else changes.
                String[] permissionsList2 = playbookFragment.requiredPermissions;
                int length2 = permissionsList2.length;
                int index2 = 0;
                boolean permissionsGranted2 = true;
                while (true) {
                    if (index2 >= length2) {
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(playbookFragment.requireActivity(), permissionsList2[index2]) != 0) {
                        permissionsGranted2 = false;
                        break;
                    }
                    index2++;
                }
                if (permissionsGranted2) {
                    playbookFragment.getUserSettings().stopHold();
                    // isLoaded is set true on every granted release, not just the first.
                    playbookFragment.isLoaded = true;
                }
                return true;
            }
            case 3: {
                // Same press-and-hold flow as the previous case, driven by permissions and
                // getAppState() on this fragment. The request callbacks use their own variant
                // numbers.
                BookmarkerFragment bookmarkerFragment = (BookmarkerFragment) target;
                Intrinsics.checkNotNullParameter(bookmarkerFragment, "this$0");
                if (event.getAction() == 0) {
                    String[] permissionsList3 = bookmarkerFragment.permissions;
                    int length3 = permissionsList3.length;
                    int index3 = 0;
                    boolean permissionsGranted3 = true;
                    while (true) {
                        if (index3 >= length3) {
                            break;
                        }
                        if (ContextCompat.checkSelfPermission(bookmarkerFragment.requireActivity(), permissionsList3[index3]) != 0) {
                            permissionsGranted3 = false;
                            break;
                        }
                        index3++;
                    }
                    if (permissionsGranted3) {
                        bookmarkerFragment.getAppState().startHold();
                        return true;
                    }
                    // Unlike the previous case, the press is consumed (true) even when a
                    // permission request starts instead of the hold.
                    Dexter.withContext(bookmarkerFragment.requireContext()).withPermissions(ArraysKt.toList(bookmarkerFragment.permissions)).withListener(new MultiPermissionListener(bookmarkerFragment, 1)).withErrorListener(new GetContentCallback(bookmarkerFragment, 3)).onSameThread().check();
                    return true;
                }
                if (event.getAction() != 1) {
                    return true;
                }
                String[] permissionsList4 = bookmarkerFragment.permissions;
                int length4 = permissionsList4.length;
                int index4 = 0;
                boolean permissionsGranted4 = true;
                while (true) {
                    if (index4 >= length4) {
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(bookmarkerFragment.requireActivity(), permissionsList4[index4]) != 0) {
                        permissionsGranted4 = false;
                        break;
                    }
                    index4++;
                }
                if (permissionsGranted4) {
                    bookmarkerFragment.getAppState().stopHold();
                    // A granted release also sets exposureReceiverRegistered to true.
                    bookmarkerFragment.exposureReceiverRegistered = true;
                }
                return true;
            }
            case 4: {
                // Third press-and-hold variant, using requiredPermissions and getAppSettings().
                // Its permission listener is built without a reference to the fragment, while the
                // error listener still gets one.
                CustomTagSelectionFragment customTagSelectionFragment = (CustomTagSelectionFragment) target;
                Intrinsics.checkNotNullParameter(customTagSelectionFragment, "this$0");
                if (event.getAction() == 0) {
                    String[] permissionsList5 = customTagSelectionFragment.requiredPermissions;
                    int length5 = permissionsList5.length;
                    int index5 = 0;
                    boolean permissionsGranted5 = true;
                    while (true) {
                        if (index5 >= length5) {
                            break;
                        }
                        if (ContextCompat.checkSelfPermission(customTagSelectionFragment.requireActivity(), permissionsList5[index5]) != 0) {
                            permissionsGranted5 = false;
                            break;
                        }
                        index5++;
                    }
                    if (permissionsGranted5) {
                        customTagSelectionFragment.getAppSettings().startHold();
                        return true;
                    }
                    Dexter.withContext(customTagSelectionFragment.requireContext()).withPermissions(ArraysKt.toList(customTagSelectionFragment.requiredPermissions)).withListener(new MultiplePermissionHandler(1)).withErrorListener(new GetContentCallback(customTagSelectionFragment, 5)).onSameThread().check();
                    // As in the first variant, a press that triggers a permission request returns
                    // false and leaves the event to the view.
                    return false;
                }
                if (event.getAction() != 1) {
                    return true;
                }
                String[] permissionsList6 = customTagSelectionFragment.requiredPermissions;
                int length6 = permissionsList6.length;
                int index6 = 0;
                boolean permissionsGranted6 = true;
                while (true) {
                    if (index6 >= length6) {
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(customTagSelectionFragment.requireActivity(), permissionsList6[index6]) != 0) {
                        permissionsGranted6 = false;
                        break;
                    }
                    index6++;
                }
                if (permissionsGranted6) {
                    customTagSelectionFragment.getAppSettings().stopHold();
                    // A granted release sets pendingRefresh to true after stopping the hold.
                    customTagSelectionFragment.pendingRefresh = true;
                }
                return true;
            }
            case 5: {
                // Every event goes straight to the GestureDetector held by lazySessionHolder, and
                // its result is returned unchanged, so the detector alone decides whether the
                // event is consumed.
                LiveVideoPlayerFragment liveVideoPlayerFragment = (LiveVideoPlayerFragment) target;
                Intrinsics.checkNotNullParameter(liveVideoPlayerFragment, "this$0");
                return ((GestureDetector) liveVideoPlayerFragment.lazySessionHolder.getValue()).onTouchEvent(event);
            }
            case 6: {
                // Same hand-off as the previous case, with the detector taken from sessionsLoader.
                MultiViewFragment multiViewFragment = (MultiViewFragment) target;
                Intrinsics.checkNotNullParameter(multiViewFragment, "this$0");
                return ((GestureDetector) multiViewFragment.sessionsLoader.getValue()).onTouchEvent(event);
            }
            case 7: {
                // Pinch-zoom and pan for the video surface. pinchScale is the zoom factor, with
                // 1.0 as the resting value. isPlaybackPending marks that a pinch has taken place
                // and gates the GestureDetector below. The value read by getCenterX() is used as
                // the previous pinch distance. Unlike most other cases, there is no null check on
                // target.
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) target;
                boolean handleTouch = true;
                // Any event with two or more pointers is treated as a pinch and returns false
                // right after it is processed.
                if (event.getPointerCount() > 1) {
                    // The nested comparison yields 0 only when pinchScale equals 1.0f, so the
                    // first test reads pinchScale != 1.0f. When it holds together with an earlier
                    // pinch, an unlocked bottom area and isTrackingTouch, the code clears
                    // isPrepared and runs the surface animation and bottom controls instead of
                    // scaling.
                    if (!((videoPlayerFragment2.pinchScale > 1.0f ? 1 : (videoPlayerFragment2.pinchScale == 1.0f ? 0 : -1)) == 0) && videoPlayerFragment2.isPlaybackPending.get() && !videoPlayerFragment2.bottomLocked && videoPlayerFragment2.isTrackingTouch) {
                        String logTag = videoPlayerFragment2.tag;
                        Log.d(logTag, "something went wrong and we have to reset the zoom");
                        videoPlayerFragment2.isPrepared = false;
                        videoPlayerFragment2.animateSurfaceTransform();
                        videoPlayerFragment2.showBottomControls();
                        Log.d(logTag, "resetting zoom and exiting fullscreen");
                    } else {
                        // On the first pinch while tracking, isTrackingTouch is cleared, so
                        // neither this branch nor the one above runs again until that field is set
                        // true elsewhere. The companion's debug overlay flag is set from
                        // isBottomBindingHidden() before the exit animation runs.
                        if (!videoPlayerFragment2.isPlaybackPending.get() && !videoPlayerFragment2.bottomLocked && videoPlayerFragment2.isTrackingTouch) {
                            videoPlayerFragment2.isTrackingTouch = false;
                            VideoPlayerFragment2.Companion.setDebugOverlayShown(VideoPlayerFragment2.Companion.isBottomBindingHidden());
                            videoPlayerFragment2.animateViewExit();
                            Log.d(videoPlayerFragment2.tag, "zooming to full screen");
                        }
                        // Set before any scaling, so from here on single-pointer events skip the
                        // GestureDetector until the flag is cleared.
                        videoPlayerFragment2.isPlaybackPending.set(true);
                        Utils utils = Utils.INSTANCE;
                        float pinchDistance = Utils.getPinchDistance(event);
                        PointF pinchFocus = Utils.getPinchCenter(event);
                        // The scale changes only when the finger distance has moved more than 5
                        // pixels from the stored reference. Example: with a reference of 300, a
                        // new distance of 310 gives a gap of 10, so the scale steps once. A
                        // following 313 gives a gap of 3 against the new reference 310, so the
                        // scale stays and only the focus is re-applied.
                        if (Math.abs(pinchDistance - videoPlayerFragment2.getCenterX()) > 5.0f) {
                            // A zero previous distance only sets the reference for the next step.
                            if (videoPlayerFragment2.getCenterX() != 0.0f) {
                                // Fingers spreading raise the scale by 0.05 per qualifying event
                                // while it is below getScaleFactor(). The bound is tested before
                                // adding, so with a factor of 2.02 a scale of 2.0 becomes 2.05.
                                if (pinchDistance > videoPlayerFragment2.getCenterX()) {
                                    float currentScale = videoPlayerFragment2.pinchScale;
                                    if (currentScale < videoPlayerFragment2.getScaleFactor()) {
                                        videoPlayerFragment2.pinchScale = currentScale + 0.05f;
                                        videoPlayerFragment2.scaleVideoTransform(pinchFocus);
                                    }
                                } else if (pinchDistance < videoPlayerFragment2.getCenterX()) {
                                    // Fingers closing lower the scale by 0.05 per qualifying
                                    // event, only while it is above 1.0.
                                    float currentScale = videoPlayerFragment2.pinchScale;
                                    if (currentScale > 1.0f) {
                                        videoPlayerFragment2.pinchScale = currentScale - 0.05f;
                                        videoPlayerFragment2.scaleVideoTransform(pinchFocus);
                                    }
                                }
                            }
                            // The reference distance and focus are updated after every gap above 5
                            // pixels. Each step is therefore measured from the last accepted
                            // distance, not from where the pinch began.
                            videoPlayerFragment2.setCenterX(pinchDistance);
                            videoPlayerFragment2.lastTouchPoint = pinchFocus;
                        } else {
                            // Small distance changes keep the scale but still re-apply the
                            // transform at the new midpoint, so the zoomed view follows the
                            // fingers.
                            videoPlayerFragment2.scaleVideoTransform(pinchFocus);
                        }
                    }
                    // Returning false lets the view's own onTouchEvent receive the pinch events as
                    // well.
                    handleTouch = false;
                    return handleTouch;
                }
                // On a single-finger release, the exit runs when the scale is back at or below 1.0
                // after a pinch and isPrepared is set. It clears isPrepared and runs the surface
                // animation and bottom controls. The log line records the three values this test
                // uses.
                if (event.getAction() == 1) {
                    String logTag2 = videoPlayerFragment2.tag;
                    float currentZoom = videoPlayerFragment2.pinchScale;
                    AtomicBoolean zooming = videoPlayerFragment2.isPlaybackPending;
                    Log.d(logTag2, "current zoom = " + currentZoom + ", is zooming = " + zooming.get() + ", allow exit animation = " + videoPlayerFragment2.isPrepared);
                    if (videoPlayerFragment2.pinchScale <= 1.0f && zooming.get() && videoPlayerFragment2.isPrepared) {
                        videoPlayerFragment2.isPrepared = false;
                        videoPlayerFragment2.animateSurfaceTransform();
                        videoPlayerFragment2.showBottomControls();
                        Log.d(videoPlayerFragment2.tag, "exiting from fullscreen");
                    }
                } else if (event.getAction() == 2) {
                    // Single-finger pan: the movement since the last batched sample is scaled by
                    // half the zoom. Example: scale 2.0 gives a factor of 1.0, so a move from x
                    // 100 to 110 shifts the focus x by −10. At scale 1.0 the same move shifts it
                    // by −5.
                    float halfScale = videoPlayerFragment2.pinchScale * 0.5f;
                    float moveX = event.getX() - (event.getHistorySize() > 0 ? event.getHistoricalX(event.getActionIndex(), event.getHistorySize() - 1) : 0.0f);
                    float currentY = event.getY();
                    float previousY = event.getHistorySize() > 0 ? event.getHistoricalY(event.getActionIndex(), event.getHistorySize() - 1) : 0.0f;
                    float deltaX = moveX * halfScale;
                    float deltaY = (currentY - previousY) * halfScale;
                    // The pan is applied only when the event carries exactly one historical
                    // sample. With no samples, the 0.0 fallbacks above give deltas that are
                    // discarded, and moves that batch more samples are skipped.
                    if (event.getHistorySize() == 1) {
                        PointF pointF = videoPlayerFragment2.lastTouchPoint;
                        float nextX = pointF.x - deltaX;
                        float nextY = pointF.y - deltaY;
                        videoPlayerFragment2.lastTouchPoint = new PointF(nextX, nextY);
                        videoPlayerFragment2.scaleVideoTransform(new PointF(videoPlayerFragment2.lastTouchPoint.x, videoPlayerFragment2.lastTouchPoint.y));
                    }
                }
                // The GestureDetector from getBottomHolderHelper() sees events only while no pinch
                // is marked; otherwise the event is reported as consumed.
                if (!videoPlayerFragment2.isPlaybackPending.get()) {
                    handleTouch = ((GestureDetector) videoPlayerFragment2.getBottomHolderHelper()).onTouchEvent(event);
                }
                return handleTouch;
            }
            case 8: {
                // Same pinch-zoom and pan scheme as the previous case, on the other player
                // fragment. dragThreshold holds the zoom factor, isRequestPending marks a pinch,
                // getTouchStartOffset() returns the previous pinch distance and touchPoint is the
                // focus. getDensity() is the upper scale bound, and applyZoomMatrix applies the
                // transform. The first pinch and the final release also slide the side controls
                // out and back.
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) target;
                Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                boolean handleTouch2 = true;
                if (event.getPointerCount() > 1) {
                    // This test reads dragThreshold != 1.0f. In this fragment the branch only runs
                    // animateVideoTransform and changes no flags.
                    if (!((videoPlayerFragment.dragThreshold > 1.0f ? 1 : (videoPlayerFragment.dragThreshold == 1.0f ? 0 : -1)) == 0) && videoPlayerFragment.isRequestPending.get() && !videoPlayerFragment.isBaseballLoaded() && videoPlayerFragment.isDragging()) {
                        Log.d(videoPlayerFragment.logTag, "initSwipeControls: SAVE THE DAY resetting zoom");
                        videoPlayerFragment.animateVideoTransform();
                    } else {
                        // On the first pinch while dragging, dragging is cleared and isFirstLoad
                        // is passed to setPlaying. Then, if isBaseballLoaded() still returns
                        // false, it is set true, the controls are hidden unless isFirstLoad is
                        // set, and both control roots slide away.
                        if (!videoPlayerFragment.isRequestPending.get() && !videoPlayerFragment.isBaseballLoaded() && videoPlayerFragment.isDragging()) {
                            videoPlayerFragment.setDragging(false);
                            videoPlayerFragment.setPlaying(VideoPlayerFragment.isFirstLoad);
                            if (!videoPlayerFragment.isBaseballLoaded()) {
                                videoPlayerFragment.setBaseballLoaded(true);
                                PlayerScreenBinding playerScreenBinding = videoPlayerFragment.getBinding();
                                // getBinding() must return a binding here, or checkNotNull throws
                                // before any animation starts.
                                Intrinsics.checkNotNull(playerScreenBinding);
                                if (!VideoPlayerFragment.isFirstLoad) {
                                    videoPlayerFragment.hideControls();
                                }
                                // Both control roots slide along X by their own measured height
                                // over 400 ms: the start side by a negative amount and the end
                                // side by a positive one. A ViewPropertyAnimator starts on its
                                // own, so no start() call is needed, and the runnables run at the
                                // animation's start or end.
                                playerScreenBinding.startControlsRoot.animate().withStartAction(new AnimationClearRunnable(videoPlayerFragment, 1)).translationXBy(-(float) playerScreenBinding.startControlsRoot.getMeasuredHeight()).setDuration(400L).withEndAction(new PlayerVisibilityRunnable(3, playerScreenBinding, videoPlayerFragment));
                                playerScreenBinding.endControlsRoot.animate().translationXBy(playerScreenBinding.endControlsRoot.getMeasuredHeight()).setDuration(400L).withEndAction(new VisibilityRunnable(playerScreenBinding, 2));
                            }
                        }
                        // Marked before scaling, as in the previous case, so the GestureDetector
                        // below is bypassed from now on.
                        videoPlayerFragment.isRequestPending.set(true);
                        float pinchDistance2 = Utils.getPinchDistance(event);
                        PointF pinchFocus2 = Utils.getPinchCenter(event);
                        // Same 5-pixel gap test and 0.05 steps as the previous case, with
                        // getDensity() as the upper bound.
                        if (Math.abs(pinchDistance2 - videoPlayerFragment.getTouchStartOffset()) > 5.0f) {
                            // A zero previous distance only sets the reference for the next step.
                            if (videoPlayerFragment.getTouchStartOffset() != 0.0f) {
                                if (pinchDistance2 > videoPlayerFragment.getTouchStartOffset()) {
                                    float currentScale2 = videoPlayerFragment.dragThreshold;
                                    if (currentScale2 < videoPlayerFragment.getDensity()) {
                                        videoPlayerFragment.dragThreshold = currentScale2 + 0.05f;
                                        videoPlayerFragment.applyZoomMatrix(pinchFocus2);
                                    }
                                } else if (pinchDistance2 < videoPlayerFragment.getTouchStartOffset()) {
                                    float currentScale2 = videoPlayerFragment.dragThreshold;
                                    if (currentScale2 > 1.0f) {
                                        videoPlayerFragment.dragThreshold = currentScale2 - 0.05f;
                                        videoPlayerFragment.applyZoomMatrix(pinchFocus2);
                                    }
                                }
                            }
                            // Reference distance and focus move to this event after every accepted
                            // step, so the next gap is measured from here.
                            videoPlayerFragment.setTouchStartOffset(pinchDistance2);
                            videoPlayerFragment.touchPoint = pinchFocus2;
                        } else {
                            videoPlayerFragment.applyZoomMatrix(pinchFocus2);
                        }
                    }
                    // As before, pinch events return false so the view's own handler also runs.
                    handleTouch2 = false;
                    return handleTouch2;
                }
                // The exit runs on a release at scale 1.0 or below after a pinch, while in full
                // screen. It leaves full screen and runs animateVideoTransform. The controls come
                // back only when isActive() is false, and it is then set true.
                if (event.getAction() == 1) {
                    if (videoPlayerFragment.dragThreshold <= 1.0f && videoPlayerFragment.isRequestPending.get() && videoPlayerFragment.isFullScreen()) {
                        videoPlayerFragment.setFullScreen(false);
                        videoPlayerFragment.animateVideoTransform();
                        if (!videoPlayerFragment.isActive()) {
                            videoPlayerFragment.setActive(true);
                            PlayerScreenBinding playerScreenBinding2 = videoPlayerFragment.getBinding();
                            Intrinsics.checkNotNull(playerScreenBinding2);
                            // These slides reverse the ones made on the first pinch: the start
                            // side moves by a positive measured height and the end side by a
                            // negative one, again over 400 ms.
                            playerScreenBinding2.startControlsRoot.animate().translationXBy(playerScreenBinding2.startControlsRoot.getMeasuredHeight()).setDuration(400L).withStartAction(new PlayerVisibilityRunnable(playerScreenBinding2, videoPlayerFragment)).withEndAction(new AnimationClearRunnable(videoPlayerFragment, 0));
                            playerScreenBinding2.endControlsRoot.animate().translationXBy(-(float) playerScreenBinding2.endControlsRoot.getMeasuredHeight()).setDuration(400L).withStartAction(new VisibilityRunnable(playerScreenBinding2, 0)).withEndAction(new PlayerVisibilityRunnable(1, playerScreenBinding2, videoPlayerFragment));
                            // updateVideoLayout runs only when isPlaying() reports false.
                            if (!videoPlayerFragment.isPlaying()) {
                                videoPlayerFragment.updateVideoLayout();
                            }
                        }
                    }
                } else if (event.getAction() == 2) {
                    // Pan works as in the previous case: the movement since the last sample, times
                    // half the zoom, applied only when exactly one historical sample exists.
                    // Example: dragThreshold 3.0 gives a factor of 1.5, so a 4-pixel move shifts
                    // touchPoint by −6.
                    float halfScale2 = videoPlayerFragment.dragThreshold * 0.5f;
                    float moveX2 = event.getX() - (event.getHistorySize() > 0 ? event.getHistoricalX(event.getActionIndex(), event.getHistorySize() - 1) : 0.0f);
                    float currentY2 = event.getY();
                    float previousY2 = event.getHistorySize() > 0 ? event.getHistoricalY(event.getActionIndex(), event.getHistorySize() - 1) : 0.0f;
                    float deltaX2 = moveX2 * halfScale2;
                    float deltaY2 = (currentY2 - previousY2) * halfScale2;
                    if (event.getHistorySize() == 1) {
                        PointF pointF2 = videoPlayerFragment.touchPoint;
                        float nextX2 = pointF2.x - deltaX2;
                        float nextY2 = pointF2.y - deltaY2;
                        videoPlayerFragment.touchPoint = new PointF(nextX2, nextY2);
                        videoPlayerFragment.applyZoomMatrix(new PointF(videoPlayerFragment.touchPoint.x, videoPlayerFragment.touchPoint.y));
                    }
                }
                // When no pinch is marked, the GestureDetector returned by
                // getSettingsViewModel().getValue() decides the result.
                if (!videoPlayerFragment.isRequestPending.get()) {
                    handleTouch2 = ((GestureDetector) videoPlayerFragment.getSettingsViewModel().getValue()).onTouchEvent(event);
                }
                return handleTouch2;
            }
            case 9: {
                // Drag-to-move for this overlay's window, following the same steps as handleDrag.
                // offsetX and offsetY hold the latest raw position, lastOrientation and layoutRes
                // hold the down point, and isDetached is the returned flag.
                BaseballScoreboardOverlay baseballScoreboardOverlay = (BaseballScoreboardOverlay) target;
                Intrinsics.checkNotNullParameter(baseballScoreboardOverlay, "this$0");
                // Travel from the down point to the previous event, read before the fields change.
                // A travel of 4 pixels in X and 4 in Y still counts as no drag below, because both
                // axes must stay under 5.
                int initialDx2 = baseballScoreboardOverlay.offsetX - baseballScoreboardOverlay.lastOrientation;
                int initialDy2 = baseballScoreboardOverlay.offsetY - baseballScoreboardOverlay.layoutRes;
                int action2 = event.getActionMasked();
                if (action2 == 0) {
                    baseballScoreboardOverlay.offsetX = (int) event.getRawX();
                    baseballScoreboardOverlay.offsetY = (int) event.getRawY();
                    baseballScoreboardOverlay.lastOrientation = baseballScoreboardOverlay.offsetX;
                    baseballScoreboardOverlay.layoutRes = baseballScoreboardOverlay.offsetY;
                    return baseballScoreboardOverlay.isDetached;
                }
                if (action2 == 1) {
                    view.performClick();
                    return baseballScoreboardOverlay.isDetached;
                }
                if (action2 == 2) {
                    int deltaX3 = (int) event.getRawX() - baseballScoreboardOverlay.offsetX;
                    int deltaY3 = (int) event.getRawY() - baseballScoreboardOverlay.offsetY;
                    baseballScoreboardOverlay.offsetX = (int) event.getRawX();
                    baseballScoreboardOverlay.offsetY = (int) event.getRawY();
                    // Both axes must stay under 5 pixels to count as no drag. Travel of 5 on
                    // either axis alone, for example (5, 0), is enough to move the window.
                    if (Math.abs(initialDx2) < 5 && Math.abs(initialDy2) < 5) {
                        baseballScoreboardOverlay.isDetached = false;
                        return baseballScoreboardOverlay.isDetached;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params2 = baseballScoreboardOverlay.layoutParams;
                        if (params2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params2.x += deltaX3;
                        params2.y += deltaY3;
                        baseballScoreboardOverlay.isDetached = true;
                        ViewManager windowManager2 = baseballScoreboardOverlay.getWindowManager();
                        if (windowManager2 != null) {
                            // The binding's root is passed with the changed params. Nothing is
                            // repositioned if getWindowManager() returns null.
                            windowManager2.updateViewLayout(baseballScoreboardOverlay.binding.getRoot(), params2);
                        }
                        return baseballScoreboardOverlay.isDetached;
                    }
                    // With more than one pointer the flag is cleared and the overlay stays put,
                    // though the stored point already follows the first pointer.
                    baseballScoreboardOverlay.isDetached = false;
                    return baseballScoreboardOverlay.isDetached;
                }
                return baseballScoreboardOverlay.isDetached;
            }
            case 10: {
                // Same window drag for this overlay. initialX and initialY hold the latest raw
                // position, touchX and touchY hold the down point, and pending is the returned
                // flag.
                ScoreboardOverlay scoreboardOverlay = (ScoreboardOverlay) target;
                Intrinsics.checkNotNullParameter(scoreboardOverlay, "this$0");
                int linearX = scoreboardOverlay.initialX - scoreboardOverlay.touchX;
                int linearY = scoreboardOverlay.initialY - scoreboardOverlay.touchY;
                int action3 = event.getActionMasked();
                if (action3 == 0) {
                    scoreboardOverlay.initialX = (int) event.getRawX();
                    scoreboardOverlay.initialY = (int) event.getRawY();
                    scoreboardOverlay.touchX = scoreboardOverlay.initialX;
                    scoreboardOverlay.touchY = scoreboardOverlay.initialY;
                    return scoreboardOverlay.pending;
                }
                if (action3 == 1) {
                    // Release still performs a click whether or not the overlay was dragged, and
                    // pending keeps the value of the last move.
                    view.performClick();
                    return scoreboardOverlay.pending;
                }
                if (action3 == 2) {
                    int deltaX4 = (int) event.getRawX() - scoreboardOverlay.initialX;
                    int deltaY4 = (int) event.getRawY() - scoreboardOverlay.initialY;
                    scoreboardOverlay.initialX = (int) event.getRawX();
                    scoreboardOverlay.initialY = (int) event.getRawY();
                    if (Math.abs(linearX) < 5 && Math.abs(linearY) < 5) {
                        scoreboardOverlay.pending = false;
                        return scoreboardOverlay.pending;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params3 = scoreboardOverlay.layoutParams;
                        if (params3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params3.x += deltaX4;
                        params3.y += deltaY4;
                        scoreboardOverlay.pending = true;
                        ViewManager windowManager3 = scoreboardOverlay.getWindowManager();
                        if (windowManager3 != null) {
                            windowManager3.updateViewLayout(scoreboardOverlay.binding.getRoot(), params3);
                        }
                        return scoreboardOverlay.pending;
                    }
                    scoreboardOverlay.pending = false;
                    return scoreboardOverlay.pending;
                }
                return scoreboardOverlay.pending;
            }
            case 11: {
                // Same window drag. pendingX and pendingY hold the latest raw position,
                // pendingWidth and pendingHeight hold the down point, and pendingUpdate is the
                // returned flag.
                DefaultGameScoreboardOverlay defaultGameScoreboardOverlay = (DefaultGameScoreboardOverlay) target;
                Intrinsics.checkNotNullParameter(defaultGameScoreboardOverlay, "this$0");
                int linearX2 = defaultGameScoreboardOverlay.pendingX - defaultGameScoreboardOverlay.pendingWidth;
                int linearY2 = defaultGameScoreboardOverlay.pendingY - defaultGameScoreboardOverlay.pendingHeight;
                int action4 = event.getActionMasked();
                if (action4 == 0) {
                    defaultGameScoreboardOverlay.pendingX = (int) event.getRawX();
                    defaultGameScoreboardOverlay.pendingY = (int) event.getRawY();
                    defaultGameScoreboardOverlay.pendingWidth = defaultGameScoreboardOverlay.pendingX;
                    defaultGameScoreboardOverlay.pendingHeight = defaultGameScoreboardOverlay.pendingY;
                    return defaultGameScoreboardOverlay.pendingUpdate;
                }
                if (action4 == 1) {
                    view.performClick();
                    return defaultGameScoreboardOverlay.pendingUpdate;
                }
                if (action4 == 2) {
                    int deltaX5 = (int) event.getRawX() - defaultGameScoreboardOverlay.pendingX;
                    int deltaY5 = (int) event.getRawY() - defaultGameScoreboardOverlay.pendingY;
                    defaultGameScoreboardOverlay.pendingX = (int) event.getRawX();
                    defaultGameScoreboardOverlay.pendingY = (int) event.getRawY();
                    // With the down point at (200, 50) and the previous event at (203, 54), the
                    // travel (3, 4) is under 5 on both axes. This move therefore only records the
                    // position and returns false.
                    if (Math.abs(linearX2) < 5 && Math.abs(linearY2) < 5) {
                        defaultGameScoreboardOverlay.pendingUpdate = false;
                        return defaultGameScoreboardOverlay.pendingUpdate;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params4 = defaultGameScoreboardOverlay.layoutParams;
                        if (params4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params4.x += deltaX5;
                        params4.y += deltaY5;
                        defaultGameScoreboardOverlay.pendingUpdate = true;
                        ViewManager windowManager4 = defaultGameScoreboardOverlay.getWindowManager();
                        if (windowManager4 != null) {
                            // This overlay's binding exposes root as a field, and that view is the
                            // one repositioned with the updated params.
                            windowManager4.updateViewLayout(defaultGameScoreboardOverlay.binding.root, params4);
                        }
                        return defaultGameScoreboardOverlay.pendingUpdate;
                    }
                    defaultGameScoreboardOverlay.pendingUpdate = false;
                    return defaultGameScoreboardOverlay.pendingUpdate;
                }
                return defaultGameScoreboardOverlay.pendingUpdate;
            }
            case 12: {
                // Same window drag. maxLines and minLines hold the latest raw X and Y, and
                // retryCount and pollIntervalMs hold the down point, so while this listener runs
                // those fields carry screen coordinates in pixels. isTouchBlocked is the returned
                // flag.
                StatReportDialog statReportDialog = (StatReportDialog) target;
                Intrinsics.checkNotNullParameter(statReportDialog, "this$0");
                int linearX3 = statReportDialog.maxLines - statReportDialog.retryCount;
                int linearY3 = statReportDialog.minLines - statReportDialog.pollIntervalMs;
                int action5 = event.getActionMasked();
                if (action5 == 0) {
                    statReportDialog.maxLines = (int) event.getRawX();
                    statReportDialog.minLines = (int) event.getRawY();
                    statReportDialog.retryCount = statReportDialog.maxLines;
                    statReportDialog.pollIntervalMs = statReportDialog.minLines;
                    return statReportDialog.isTouchBlocked;
                }
                if (action5 == 1) {
                    view.performClick();
                    return statReportDialog.isTouchBlocked;
                }
                if (action5 == 2) {
                    int deltaX6 = (int) event.getRawX() - statReportDialog.maxLines;
                    int deltaY6 = (int) event.getRawY() - statReportDialog.minLines;
                    statReportDialog.maxLines = (int) event.getRawX();
                    statReportDialog.minLines = (int) event.getRawY();
                    if (Math.abs(linearX3) < 5 && Math.abs(linearY3) < 5) {
                        statReportDialog.isTouchBlocked = false;
                        return statReportDialog.isTouchBlocked;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params5 = statReportDialog.layoutParams;
                        if (params5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params5.x += deltaX6;
                        params5.y += deltaY6;
                        statReportDialog.isTouchBlocked = true;
                        ViewManager windowManager5 = statReportDialog.getWindowManager();
                        if (windowManager5 != null) {
                            windowManager5.updateViewLayout(statReportDialog.binding.getRoot(), params5);
                        }
                        return statReportDialog.isTouchBlocked;
                    }
                    statReportDialog.isTouchBlocked = false;
                    return statReportDialog.isTouchBlocked;
                }
                return statReportDialog.isTouchBlocked;
            }
            case 13: {
                // Drag for a panel moved by view translation rather than window params. dragStartX
                // and dragStartY hold the latest raw position, dragX and dragY hold the down
                // point, and initialized is the returned flag. No layout params or window manager
                // are needed.
                FloatingScorePanel floatingScorePanel = (FloatingScorePanel) target;
                Intrinsics.checkNotNullParameter(floatingScorePanel, "this$0");
                int linearX4 = floatingScorePanel.dragStartX - floatingScorePanel.dragX;
                int linearY4 = floatingScorePanel.dragStartY - floatingScorePanel.dragY;
                int action6 = event.getActionMasked();
                if (action6 == 0) {
                    floatingScorePanel.dragStartX = (int) event.getRawX();
                    floatingScorePanel.dragStartY = (int) event.getRawY();
                    floatingScorePanel.dragX = floatingScorePanel.dragStartX;
                    floatingScorePanel.dragY = floatingScorePanel.dragStartY;
                    return floatingScorePanel.initialized;
                }
                if (action6 == 1) {
                    view.performClick();
                    return floatingScorePanel.initialized;
                }
                if (action6 == 2) {
                    int deltaX7 = (int) event.getRawX() - floatingScorePanel.dragStartX;
                    int deltaY7 = (int) event.getRawY() - floatingScorePanel.dragStartY;
                    floatingScorePanel.dragStartX = (int) event.getRawX();
                    floatingScorePanel.dragStartY = (int) event.getRawY();
                    // Travel from the down point to the previous event decides the drag. Once it
                    // reaches 5 on either axis, the panel follows each later delta.
                    if (Math.abs(linearX4) < 5 && Math.abs(linearY4) < 5) {
                        floatingScorePanel.initialized = false;
                        return floatingScorePanel.initialized;
                    }
                    if (event.getPointerCount() == 1) {
                        FloatingRemoteViewLayoutBinding panelBinding = floatingScorePanel.binding;
                        View panelRoot = panelBinding.getRoot();
                        // Translation adds up per event: a root at translationX 12 with a delta of
                        // 3 ends at 15. It moves the root inside its parent, and the enclosing
                        // window does not move.
                        panelRoot.setTranslationX(panelRoot.getTranslationX() + deltaX7);
                        View panelRoot2 = panelBinding.getRoot();
                        panelRoot2.setTranslationY(panelRoot2.getTranslationY() + deltaY7);
                        floatingScorePanel.initialized = true;
                        return floatingScorePanel.initialized;
                    }
                    floatingScorePanel.initialized = false;
                    return floatingScorePanel.initialized;
                }
                return floatingScorePanel.initialized;
            }
            case 14: {
                // Translation drag as in the previous case. touchDownX and touchDownY hold the
                // latest raw position, touchSlop and dragOffset hold the down point, and bound is
                // the returned flag.
                TennisStatOverlay tennisStatOverlay = (TennisStatOverlay) target;
                Intrinsics.checkNotNullParameter(tennisStatOverlay, "this$0");
                int linearX5 = tennisStatOverlay.touchDownX - tennisStatOverlay.touchSlop;
                int linearY5 = tennisStatOverlay.touchDownY - tennisStatOverlay.dragOffset;
                int action7 = event.getActionMasked();
                if (action7 == 0) {
                    tennisStatOverlay.touchDownX = (int) event.getRawX();
                    tennisStatOverlay.touchDownY = (int) event.getRawY();
                    tennisStatOverlay.touchSlop = tennisStatOverlay.touchDownX;
                    tennisStatOverlay.dragOffset = tennisStatOverlay.touchDownY;
                    return tennisStatOverlay.bound;
                }
                if (action7 == 1) {
                    view.performClick();
                    return tennisStatOverlay.bound;
                }
                if (action7 == 2) {
                    int deltaX8 = (int) event.getRawX() - tennisStatOverlay.touchDownX;
                    int deltaY8 = (int) event.getRawY() - tennisStatOverlay.touchDownY;
                    tennisStatOverlay.touchDownX = (int) event.getRawX();
                    tennisStatOverlay.touchDownY = (int) event.getRawY();
                    if (Math.abs(linearX5) < 5 && Math.abs(linearY5) < 5) {
                        tennisStatOverlay.bound = false;
                        return tennisStatOverlay.bound;
                    }
                    if (event.getPointerCount() == 1) {
                        DialogStatTennisReportBinding statTennisReportBinding = tennisStatOverlay.binding;
                        // The binding's rootView field is shifted on both axes by this event's
                        // delta.
                        statTennisReportBinding.rootView.setTranslationX(statTennisReportBinding.rootView.getTranslationX() + deltaX8);
                        statTennisReportBinding.rootView.setTranslationY(statTennisReportBinding.rootView.getTranslationY() + deltaY8);
                        tennisStatOverlay.bound = true;
                        return tennisStatOverlay.bound;
                    }
                    tennisStatOverlay.bound = false;
                    return tennisStatOverlay.bound;
                }
                return tennisStatOverlay.bound;
            }
            case 15: {
                // Translation drag. offsetX and offsetY hold the latest raw position, pageIndex
                // and tabIndex hold the down point, and isBound is the returned flag.
                StatReportPopup statReportPopup = (StatReportPopup) target;
                Intrinsics.checkNotNullParameter(statReportPopup, "this$0");
                int linearX6 = statReportPopup.offsetX - statReportPopup.pageIndex;
                int linearY6 = statReportPopup.offsetY - statReportPopup.tabIndex;
                int action8 = event.getActionMasked();
                if (action8 == 0) {
                    statReportPopup.offsetX = (int) event.getRawX();
                    statReportPopup.offsetY = (int) event.getRawY();
                    statReportPopup.pageIndex = statReportPopup.offsetX;
                    statReportPopup.tabIndex = statReportPopup.offsetY;
                    return statReportPopup.isBound;
                }
                if (action8 == 1) {
                    view.performClick();
                    return statReportPopup.isBound;
                }
                if (action8 == 2) {
                    int deltaX9 = (int) event.getRawX() - statReportPopup.offsetX;
                    int deltaY9 = (int) event.getRawY() - statReportPopup.offsetY;
                    statReportPopup.offsetX = (int) event.getRawX();
                    statReportPopup.offsetY = (int) event.getRawY();
                    if (Math.abs(linearX6) < 5 && Math.abs(linearY6) < 5) {
                        statReportPopup.isBound = false;
                        return statReportPopup.isBound;
                    }
                    if (event.getPointerCount() == 1) {
                        ReportViewBinding reportViewBinding = statReportPopup.binding;
                        reportViewBinding.rootView.setTranslationX(reportViewBinding.rootView.getTranslationX() + deltaX9);
                        reportViewBinding.rootView.setTranslationY(reportViewBinding.rootView.getTranslationY() + deltaY9);
                        statReportPopup.isBound = true;
                        return statReportPopup.isBound;
                    }
                    statReportPopup.isBound = false;
                    return statReportPopup.isBound;
                }
                return statReportPopup.isBound;
            }
            case 16: {
                // Window drag. touchX and touchY hold the latest raw position, width and height
                // hold the down point rather than a size, and pending is the returned flag.
                FloatingCommentOverlay floatingCommentOverlay = (FloatingCommentOverlay) target;
                Intrinsics.checkNotNullParameter(floatingCommentOverlay, "this$0");
                int linearX7 = floatingCommentOverlay.touchX - floatingCommentOverlay.width;
                int linearY7 = floatingCommentOverlay.touchY - floatingCommentOverlay.height;
                int action9 = event.getActionMasked();
                if (action9 == 0) {
                    floatingCommentOverlay.touchX = (int) event.getRawX();
                    floatingCommentOverlay.touchY = (int) event.getRawY();
                    floatingCommentOverlay.width = floatingCommentOverlay.touchX;
                    floatingCommentOverlay.height = floatingCommentOverlay.touchY;
                    return floatingCommentOverlay.pending;
                }
                if (action9 == 1) {
                    view.performClick();
                    return floatingCommentOverlay.pending;
                }
                if (action9 == 2) {
                    int deltaX10 = (int) event.getRawX() - floatingCommentOverlay.touchX;
                    int deltaY10 = (int) event.getRawY() - floatingCommentOverlay.touchY;
                    floatingCommentOverlay.touchX = (int) event.getRawX();
                    floatingCommentOverlay.touchY = (int) event.getRawY();
                    if (Math.abs(linearX7) < 5 && Math.abs(linearY7) < 5) {
                        floatingCommentOverlay.pending = false;
                        return floatingCommentOverlay.pending;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params6 = floatingCommentOverlay.layoutParams;
                        if (params6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params6.x += deltaX10;
                        params6.y += deltaY10;
                        floatingCommentOverlay.pending = true;
                        ViewManager windowManager6 = floatingCommentOverlay.getWindowManager();
                        if (windowManager6 != null) {
                            // The root is cast to WindowContentLayout before being passed. A
                            // binding whose root is another type would fail here with a
                            // ClassCastException.
                            windowManager6.updateViewLayout((WindowContentLayout) floatingCommentOverlay.binding.getRoot(), params6);
                        }
                        return floatingCommentOverlay.pending;
                    }
                    floatingCommentOverlay.pending = false;
                    return floatingCommentOverlay.pending;
                }
                return floatingCommentOverlay.pending;
            }
            case 17: {
                // Window drag with the same field roles as the earlier pendingX case: pendingX and
                // pendingY hold the latest position, pendingWidth and pendingHeight the down
                // point, and pendingUpdate is the returned flag.
                FootballScoreboardOverlay footballScoreboardOverlay = (FootballScoreboardOverlay) target;
                Intrinsics.checkNotNullParameter(footballScoreboardOverlay, "this$0");
                int linearX8 = footballScoreboardOverlay.pendingX - footballScoreboardOverlay.pendingWidth;
                int linearY8 = footballScoreboardOverlay.pendingY - footballScoreboardOverlay.pendingHeight;
                int action10 = event.getActionMasked();
                if (action10 == 0) {
                    footballScoreboardOverlay.pendingX = (int) event.getRawX();
                    footballScoreboardOverlay.pendingY = (int) event.getRawY();
                    footballScoreboardOverlay.pendingWidth = footballScoreboardOverlay.pendingX;
                    footballScoreboardOverlay.pendingHeight = footballScoreboardOverlay.pendingY;
                    return footballScoreboardOverlay.pendingUpdate;
                }
                if (action10 == 1) {
                    view.performClick();
                    return footballScoreboardOverlay.pendingUpdate;
                }
                if (action10 == 2) {
                    int deltaX11 = (int) event.getRawX() - footballScoreboardOverlay.pendingX;
                    int deltaY11 = (int) event.getRawY() - footballScoreboardOverlay.pendingY;
                    footballScoreboardOverlay.pendingX = (int) event.getRawX();
                    footballScoreboardOverlay.pendingY = (int) event.getRawY();
                    if (Math.abs(linearX8) < 5 && Math.abs(linearY8) < 5) {
                        footballScoreboardOverlay.pendingUpdate = false;
                        return footballScoreboardOverlay.pendingUpdate;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params7 = footballScoreboardOverlay.layoutParams;
                        if (params7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params7.x += deltaX11;
                        params7.y += deltaY11;
                        footballScoreboardOverlay.pendingUpdate = true;
                        ViewManager windowManager7 = footballScoreboardOverlay.getWindowManager();
                        if (windowManager7 != null) {
                            windowManager7.updateViewLayout(footballScoreboardOverlay.binding.getRoot(), params7);
                        }
                        return footballScoreboardOverlay.pendingUpdate;
                    }
                    footballScoreboardOverlay.pendingUpdate = false;
                    return footballScoreboardOverlay.pendingUpdate;
                }
                return footballScoreboardOverlay.pendingUpdate;
            }
            case 18: {
                // Window drag. dragStartX and dragStartY hold the latest raw position, dragOffsetX
                // and dragOffsetY hold the down point, and touchActive is the returned flag.
                TennisScoreboardDialog tennisScoreboardDialog = (TennisScoreboardDialog) target;
                Intrinsics.checkNotNullParameter(tennisScoreboardDialog, "this$0");
                int linearX9 = tennisScoreboardDialog.dragStartX - tennisScoreboardDialog.dragOffsetX;
                int linearY9 = tennisScoreboardDialog.dragStartY - tennisScoreboardDialog.dragOffsetY;
                int action11 = event.getActionMasked();
                if (action11 == 0) {
                    tennisScoreboardDialog.dragStartX = (int) event.getRawX();
                    tennisScoreboardDialog.dragStartY = (int) event.getRawY();
                    tennisScoreboardDialog.dragOffsetX = tennisScoreboardDialog.dragStartX;
                    tennisScoreboardDialog.dragOffsetY = tennisScoreboardDialog.dragStartY;
                    return tennisScoreboardDialog.touchActive;
                }
                if (action11 == 1) {
                    view.performClick();
                    return tennisScoreboardDialog.touchActive;
                }
                if (action11 == 2) {
                    int deltaX12 = (int) event.getRawX() - tennisScoreboardDialog.dragStartX;
                    int deltaY12 = (int) event.getRawY() - tennisScoreboardDialog.dragStartY;
                    tennisScoreboardDialog.dragStartX = (int) event.getRawX();
                    tennisScoreboardDialog.dragStartY = (int) event.getRawY();
                    if (Math.abs(linearX9) < 5 && Math.abs(linearY9) < 5) {
                        tennisScoreboardDialog.touchActive = false;
                        return tennisScoreboardDialog.touchActive;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params8 = tennisScoreboardDialog.layoutParams;
                        if (params8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params8.x += deltaX12;
                        params8.y += deltaY12;
                        tennisScoreboardDialog.touchActive = true;
                        ViewManager windowManager8 = tennisScoreboardDialog.getWindowManager();
                        if (windowManager8 != null) {
                            windowManager8.updateViewLayout(tennisScoreboardDialog.binding.getRoot(), params8);
                        }
                        return tennisScoreboardDialog.touchActive;
                    }
                    tennisScoreboardDialog.touchActive = false;
                    return tennisScoreboardDialog.touchActive;
                }
                return tennisScoreboardDialog.touchActive;
            }
            case 19: {
                // Window drag with the same field names and steps as handleDrag: lastRawX and
                // lastRawY hold the latest position, downRawX and downRawY the down point, and
                // isDragging is the returned flag.
                VolleyballScoreDialog volleyballScoreDialog = (VolleyballScoreDialog) target;
                Intrinsics.checkNotNullParameter(volleyballScoreDialog, "this$0");
                int linearX10 = volleyballScoreDialog.lastRawX - volleyballScoreDialog.downRawX;
                int linearY10 = volleyballScoreDialog.lastRawY - volleyballScoreDialog.downRawY;
                int action12 = event.getActionMasked();
                if (action12 == 0) {
                    volleyballScoreDialog.lastRawX = (int) event.getRawX();
                    volleyballScoreDialog.lastRawY = (int) event.getRawY();
                    volleyballScoreDialog.downRawX = volleyballScoreDialog.lastRawX;
                    volleyballScoreDialog.downRawY = volleyballScoreDialog.lastRawY;
                    return volleyballScoreDialog.isDragging;
                }
                if (action12 == 1) {
                    view.performClick();
                    return volleyballScoreDialog.isDragging;
                }
                if (action12 == 2) {
                    int deltaX13 = (int) event.getRawX() - volleyballScoreDialog.lastRawX;
                    int deltaY13 = (int) event.getRawY() - volleyballScoreDialog.lastRawY;
                    volleyballScoreDialog.lastRawX = (int) event.getRawX();
                    volleyballScoreDialog.lastRawY = (int) event.getRawY();
                    if (Math.abs(linearX10) < 5 && Math.abs(linearY10) < 5) {
                        volleyballScoreDialog.isDragging = false;
                        return volleyballScoreDialog.isDragging;
                    }
                    if (event.getPointerCount() == 1) {
                        WindowManager.LayoutParams params9 = volleyballScoreDialog.layoutParams;
                        if (params9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                            throw null;
                        }
                        params9.x += deltaX13;
                        params9.y += deltaY13;
                        volleyballScoreDialog.isDragging = true;
                        ViewManager windowManager9 = volleyballScoreDialog.getWindowManager();
                        if (windowManager9 != null) {
                            windowManager9.updateViewLayout(volleyballScoreDialog.binding.getRoot(), params9);
                        }
                        return volleyballScoreDialog.isDragging;
                    }
                    volleyballScoreDialog.isDragging = false;
                    return volleyballScoreDialog.isDragging;
                }
                return volleyballScoreDialog.isDragging;
            }
            default:
                // Types 0 and 1, and any value without a case, end here, so target must then be a
                // WeightliftingResultDialog.
                return handleDrag(view, event);
        }
    }
}
