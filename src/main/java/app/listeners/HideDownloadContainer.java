package app.listeners;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Hides the download container but leaves the progress bar as it is. It logs the same message as
 * FinishDownloadUi.
 */
public final class HideDownloadContainer extends h_2 implements p_2 {
    public final AppMainActivity activity;

    public HideDownloadContainer(AppMainActivity appMainActivity, e_2 continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new HideDownloadContainer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideDownloadContainer) create((a0_2) scope, (e_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.B(result);
        // A null container takes the failing branch instead of being skipped.
        View view = activity.fileDownloadContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
            Log.d(activity.logTag, "onReceive: Frame captured");
            return j_2.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
        throw null;
    }
}
