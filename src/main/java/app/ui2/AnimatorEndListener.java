/*
 * Resets state on a RecorderFragment when an animation ends, with the constructor's variant
 * choosing what gets reset; cancel, repeat and start callbacks do nothing. Variant 0 clears the
 * zoom progress, stops and drops the blink animator, and launches a main-thread coroutine. Every
 * other variant clears the fragment's isHandlingTouch flag.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;


public final class AnimatorEndListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationEnd: 0, 1, or any other value for the default branch.
     */
    public final int variant;
    public final RecorderFragment owner;

    public AnimatorEndListener(RecorderFragment recorderFragment, int i) {
        this.variant = i;
        this.owner = recorderFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i2 = this.variant;
        RecorderFragment recorderFragment = this.owner;
        switch (i2) {
            case 0:
                try {
                } catch (RuntimeException e) {
                    Log.d(recorderFragment.logTag, "onReceive: error capturing frame for remote", e);
                }
                recorderFragment.zoomProgress = -1.0f;
                ValueAnimator valueAnimator = recorderFragment.blinkAnimator;
                // The animator is cancelled before the reference is nulled, because dropping the
                // reference alone would leave a running animator still updating the fragment.
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                recorderFragment.blinkAnimator = null;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine runs on the main dispatcher and passes the fragment to
                // DelayCoroutineKt.delay, so this callback returns at once instead of waiting for
                // the delay.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> DelayCoroutineKt.delay(recorderFragment, (kotlin.coroutines.Continuation) c));
                return;
            case 1:
                // Variant 1 only clears isHandlingTouch once the animation has finished.
                recorderFragment.isHandlingTouch = false;
                return;
            default:
                try {
                } catch (RuntimeException e2) {
                    Log.d(recorderFragment.logTag, "onReceive: error capturing frame for remote", e2);
                }
                recorderFragment.isHandlingTouch = false;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
