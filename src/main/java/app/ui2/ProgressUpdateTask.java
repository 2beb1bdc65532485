/*
 * Runnable that updates MultiViewFragment's playback UI for one position. The seek bar gets the
 * position, countText gets the control's actual duration and titleText gets the position. Both
 * labels are formatted with the fragment's timeFormatter as epoch-millisecond instants.
 */
package app.ui2;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Instant;

import app.binding.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
/**
 * Pushes one position snapshot into the seek bar and both time labels of MultiViewFragment.
 */
public final class ProgressUpdateTask implements Runnable {
    public final MultiViewFragment fragment;
    // Current playback position in milliseconds
    public final double position;

    public ProgressUpdateTask(MultiViewFragment playerFragment2, double d) {
        this.fragment = playerFragment2;
        this.position = d;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultiViewFragment playerFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
        MultiLayoutBinding multiLayoutBinding = playerFragment2.binding;
        // checkNotNull throws if the fragment's binding has been cleared by the time the task
        // runs. binding is read again before each label.
        Intrinsics.checkNotNull(multiLayoutBinding);
        ProgressBar progressBar = (SeekBar) multiLayoutBinding.actionView;
        // The double is truncated toward zero for the seek bar, so 1234.9 ms gives progress 1234,
        // while the label below rounds the same value to 1235.
        progressBar.setProgress((int) this.position);
        MultiLayoutBinding multiLayoutBinding2 = playerFragment2.binding;
        Intrinsics.checkNotNull(multiLayoutBinding2);
        String strFormat = playerFragment2.timeFormatter.format(Instant.ofEpochMilli(kotlin.math.MathKt.roundToLong(playerFragment2.getControl().getActualDuration())));
        TextView textView = multiLayoutBinding2.countText;
        textView.setText(strFormat);
        MultiLayoutBinding multiLayoutBinding3 = playerFragment2.binding;
        Intrinsics.checkNotNull(multiLayoutBinding3);
        String strFormat2 = playerFragment2.timeFormatter.format(Instant.ofEpochMilli(kotlin.math.MathKt.roundToLong(this.position)));
        TextView textView2 = multiLayoutBinding3.titleText;
        textView2.setText(strFormat2);
    }
}
