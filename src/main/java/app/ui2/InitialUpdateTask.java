package app.ui2;

import app.download2.AppUtilKt;

public final class InitialUpdateTask extends f8.h_2 implements m8.p_2 {
    public final RecorderFragment fragment;

    public InitialUpdateTask(RecorderFragment recorderFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = recorderFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new InitialUpdateTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitialUpdateTask) create(obj, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        RecorderFragment recorderFragment = this.fragment;
        // The work goes to AppUtilKt.runOnUiThread as RecorderActionHandler action 0. The task's
        // result is the same whatever that action does.
        AppUtilKt.runOnUiThread(recorderFragment, new RecorderActionHandler(recorderFragment, 0));
        return z7.j_2.a;
    }
}
