/*
 * Timer task for a RecorderFragment. Code 0 clears its timerActive flag, and any other code passes
 * RecorderActionHandler code 13 to runIfFragmentActive.
 */
package app.ui2;

import java.util.TimerTask;

import app.download2.AppUtilKt;

public final class RecorderTimerTask extends TimerTask {
    public final int action;
    public final RecorderFragment fragment;

    public RecorderTimerTask(RecorderFragment cameraFragment, int action) {
        this.action = action;
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        RecorderFragment cameraFragment = this.fragment;
        switch (action) {
            case 0:
                cameraFragment.timerActive = false;
                return;
            default:
                // The timer can fire after the fragment has left, so the handler goes through
                // runIfFragmentActive rather than running directly.
                AppUtilKt.runIfFragmentActive(cameraFragment, new RecorderActionHandler(cameraFragment, 13));
                return;
        }
    }
}
