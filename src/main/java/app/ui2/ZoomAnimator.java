/*
 * Runnable that shrinks the texture view's scale from a zoom value stored on the fragment down to
 * 1, centred on the last touch point. It reposts itself on the player view until the zoom reaches
 * 1 or time runs out. On the final frame it resets the matrix, writes 1.0 back to the zoom field
 * and sets the fragment's pending flag to false. The three cases are the same except for the
 * fragment class and the fields they read: pinchScale and lastTouchPoint for type 0, dragThreshold
 * and touchPoint for the other types. Progress is based on time elapsed since startTime, not on
 * the number of frames, so late frames do not slow the animation down.
 */
package app.ui2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.Fragment;

import app.binding.PlayerScreenBinding;
import kotlin.jvm.internal.Intrinsics;
// Eases the texture view's zoom back to 1x over 300 ms, one frame every 16 ms.
public final class ZoomAnimator implements Runnable {
    /**
     * The type picks the fragment class and the zoom field. Type 0 uses
     * VideoPlayerFragment2.currentZoom, type 1 uses TabletVideoPlayerFragment.dragOffset, and any other
     * type uses VideoPlayerFragment.dragThreshold. The fragment passed in must match the type, or
     * the cast throws.
     */
    public final int type;
    /**
     * Wall-clock milliseconds when the animation began; each frame measures its progress from this
     * value.
     */
    public final long startTime;
    /**
     * Turns linear progress from 0 to 1 into an eased fraction that starts and ends slowly.
     */
    public final AccelerateDecelerateInterpolator interpolator;
    public final Fragment fragment;
    /**
     * Reused on every frame; it is reset each time, so scales do not stack.
     */
    public final Matrix matrix;
    public final TextureView textureView;

    public ZoomAnimator(long startTime, AccelerateDecelerateInterpolator accelerateDecelerateInterpolator, Fragment fragment, Matrix matrix, TextureView textureView, int i) {
        this.type = i;
        this.startTime = startTime;
        this.interpolator = accelerateDecelerateInterpolator;
        this.fragment = fragment;
        this.matrix = matrix;
        this.textureView = textureView;
    }

    @Override
    public final void run() {
        int i = this.type;
        Matrix matrix = this.matrix;
        TextureView textureView = this.textureView;
        Fragment fragment = this.fragment;
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = this.interpolator;
        long startTime = this.startTime;
        switch (i) {
            case 0: {
                float elapsed = (float) (System.currentTimeMillis() - startTime);
                // Clamping keeps the progress fraction at or below 1, so the zoom never drops
                // below 1.
                if (elapsed > 300.0f) {
                    elapsed = 300.0f;
                }
                float interpolation = accelerateDecelerateInterpolator.getInterpolation(elapsed / 300.0f);
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) fragment;
                float startZoom = videoPlayerFragment2.pinchScale;
                // Example: with pinchScale 3 at 150 ms, progress is 0.5, the eased fraction is
                // 0.5, and zoom = 3 - 2 * 0.5 = 2.
                float zoom = startZoom - ((startZoom - 1) * interpolation);
                // Ends when zoom is no longer above 1 or 300 ms have passed; a start zoom of 1 or
                // less resets on the very first run.
                if (zoom > 1.0f && elapsed < 300.0f) {
                    matrix.reset();
                    PointF touchPoint = videoPlayerFragment2.lastTouchPoint;
                    // Scaling around the touch point makes the view shrink back toward where the
                    // gesture happened.
                    matrix.postScale(zoom, zoom, touchPoint.x, touchPoint.y);
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    View view = videoPlayerFragment2.playerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                    // View.postDelayed runs this runnable again on the UI thread about 16 ms
                    // later.
                    view.postDelayed(this, 16L);
                } else {
                    // pinchScale stays unchanged during the frames and is reset to 1 only here, so
                    // every frame works from the same start zoom.
                    videoPlayerFragment2.pinchScale = 1.0f;
                    matrix.reset();
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    // The pending flag is cleared only after the transform is back to identity.
                    videoPlayerFragment2.isPlaybackPending.set(false);
                }
                return;
            }
            case 1: {
                float elapsed = (float) (System.currentTimeMillis() - startTime);
                if (elapsed > 300.0f) {
                    elapsed = 300.0f;
                }
                float interpolation = accelerateDecelerateInterpolator.getInterpolation(elapsed / 300.0f);
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) fragment;
                // Type 1 reads dragThreshold as its start zoom and takes the player view from the
                // fragment's binding.
                float startZoom = videoPlayerFragment3.dragThreshold;
                float zoom = startZoom - ((startZoom - 1) * interpolation);
                if (zoom > 1.0f && elapsed < 300.0f) {
                    matrix.reset();
                    PointF touchPoint = videoPlayerFragment3.touchPoint;
                    matrix.postScale(zoom, zoom, touchPoint.x, touchPoint.y);
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    View view = videoPlayerFragment3.getBinding().playerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                    view.postDelayed(this, 16L);
                } else {
                    videoPlayerFragment3.dragThreshold = 1.0f;
                    matrix.reset();
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    // The flag is cleared only once the tablet fragment's view is fully reset.
                    videoPlayerFragment3.isRequestPending.set(false);
                }
                return;
            }
            default: {
                float elapsed = (float) (System.currentTimeMillis() - startTime);
                if (elapsed > 300.0f) {
                    elapsed = 300.0f;
                }
                float interpolation = accelerateDecelerateInterpolator.getInterpolation(elapsed / 300.0f);
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) fragment;
                // The default type reads VideoPlayerFragment's dragThreshold and touchPoint.
                float startZoom = videoPlayerFragment.dragThreshold;
                float zoom = startZoom - ((startZoom - 1) * interpolation);
                if (zoom > 1.0f && elapsed < 300.0f) {
                    matrix.reset();
                    PointF touchPoint = videoPlayerFragment.touchPoint;
                    matrix.postScale(zoom, zoom, touchPoint.x, touchPoint.y);
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    PlayerScreenBinding playerScreenBinding = videoPlayerFragment.getBinding();
                    // Throws NullPointerException if the binding is null, for example after the
                    // view is destroyed, in which case no further frame is posted.
                    Intrinsics.checkNotNull(playerScreenBinding);
                    playerScreenBinding.playerView.postDelayed(this, 16L);
                } else {
                    videoPlayerFragment.dragThreshold = 1.0f;
                    matrix.reset();
                    textureView.setTransform(matrix);
                    textureView.invalidate();
                    // As in the other cases, the pending flag is cleared only on the final frame.
                    videoPlayerFragment.isRequestPending.set(false);
                }
                return;
            }
        }
    }
}
