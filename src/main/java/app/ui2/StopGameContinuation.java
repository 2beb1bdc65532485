package app.ui2;

import android.view.View;

/**
 * Coroutine step that shows the stop button and re-enables the game buttons.
 */
public final class StopGameContinuation extends f8.h_2 implements m8.p_2 {
    public final CameraFragment game;

    public StopGameContinuation(CameraFragment game, d8.e_2 continuation) {
        super(2, continuation);
        this.game = game;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation2) {
        // Each run gets a fresh instance holding the same fragment.
        return new StopGameContinuation(this.game, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopGameContinuation stopGamContinuation = (StopGameContinuation) create((w8.a0_2) obj, (d8.e_2) obj2);
        z7.j_2 unit = z7.j_2.a;
        stopGamContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        View view = this.game.stopGameButton;
        // All three updates depend on stopGameButton being set. When it is null, none of them run.
        if (view != null) {
            view.setVisibility(0);
            this.game.updateRecordButton();
            this.game.setButtonsEnabled(true);
            return z7.j_2.a;
        }
        b4.k_2.C("stopGame");
        return null;
    }
}
