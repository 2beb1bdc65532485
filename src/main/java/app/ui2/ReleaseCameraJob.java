package app.ui2;

import com.garlato.snipbackai.control.CameraControl2;

/**
 * Job that calls owner.startProcessing and returns its result. create builds a fresh copy bound to
 * the same fragment for each continuation.
 */
public final class ReleaseCameraJob extends f8.h_2 implements m8.p_2 {
    public final CameraFragment owner;

    public ReleaseCameraJob(CameraFragment cameraFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new ReleaseCameraJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseCameraJob) create((w8.a0_2) obj, (d8.e_2) obj2)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        CameraControl2 cameraControl2 = CameraFragment.cameraControl;
        return this.owner.startProcessing();
    }
}
