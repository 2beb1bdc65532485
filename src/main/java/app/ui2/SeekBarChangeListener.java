/*
 * Forwards seek bar progress to one of two targets, chosen by kind: 0 seeks the control of a
 * MultiViewFragment, and any other value updates a CustomSeekBarView.
 */
package app.ui2;

import android.widget.SeekBar;

import com.garlato.snipbackai.views.CustomSeekBarView;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.kind) {
            case 0:
                // Only changes made by the user cause a seek; progress set from code is ignored
                // here.
                if (z) {
                    ((MultiViewFragment) this.target).getControl().seekTo(i);
                    return;
                }
                return;
            default:
                CustomSeekBarView seekBarView = (CustomSeekBarView) this.target;
                // Progress is shifted by one, so a progress of 0 is passed on as 1, together with
                // the view's own viewType.
                seekBarView.updateProgress(i + 1, seekBarView.viewType);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
