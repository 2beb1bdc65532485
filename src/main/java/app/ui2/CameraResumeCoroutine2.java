package app.ui2;

/**
 * Coroutine body that runs fragment.startProcessing() and returns its result as the coroutine's
 * result.
 */
public final class CameraResumeCoroutine2 extends f8.h_2 implements m8.p_2 {

    public final RecorderFragment fragment;

    public CameraResumeCoroutine2(RecorderFragment fragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d8.e_2 create(Object value, d8.e_2 continuation) {
        // Each launch gets a fresh instance bound to the same fragment.
        return new CameraResumeCoroutine2(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CameraResumeCoroutine2) create(scope, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return this.fragment.startProcessing();
    }
}
