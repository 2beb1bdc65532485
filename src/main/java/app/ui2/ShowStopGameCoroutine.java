package app.ui2;

import android.view.View;

import b4.k_2;
import d8.e_2;
import e8.a_2;
import f8.h_2;
import m8.p_2;
import w8.a0_2;
import z7.j_2;

/**
 * Coroutine body that makes the recorder's stop-game view visible. It runs to completion without
 * suspending.
 */
public final class ShowStopGameCoroutine extends h_2 implements p_2 {
    public final RecorderFragment owner;

    public ShowStopGameCoroutine(RecorderFragment owner, e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final e_2 create(Object value, e_2 continuation) {
        return new ShowStopGameCoroutine(this.owner, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        ShowStopGameCoroutine coroutine = (ShowStopGameCoroutine)this.create((a0_2)scope, (e_2)continuation);
        j_2 unit = j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        k_2.B(result);
        View stopGame = this.owner.stopGame;
        // A null view throws here instead of being skipped silently.
        if (stopGame == null) {
            k_2.C("stopGame");
            throw null;
        }

        // 0 is View.VISIBLE.
        stopGame.setVisibility(0);
        return j_2.a;
    }
}
