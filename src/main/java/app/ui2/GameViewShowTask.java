package app.ui2;

import android.view.View;

/**
 * Shows the stop-game button and then re-enables the camera controls.
 */
public final class GameViewShowTask extends f8.h_2 implements m8.p_2 {
    public final CameraFragment gameFragment;

    public GameViewShowTask(CameraFragment cameraFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.gameFragment = cameraFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new GameViewShowTask(this.gameFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns unit, whatever invokeSuspend returns.
        GameViewShowTask gameViewShowTask = (GameViewShowTask) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = z7.j_2.a;
        gameViewShowTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        CameraFragment cameraFragment = this.gameFragment;
        View view = cameraFragment.stopGameButton;
        // When stopGameButton is null, this ends in an exception and the controls are left
        // unchanged.
        if (view != null) {
            view.setVisibility(0);
            cameraFragment.updateRecordButton();
            cameraFragment.setButtonsEnabled(true);
            return z7.j_2.a;
        }
        b4.k_2.C("stopGame");
        throw null;
    }
}
