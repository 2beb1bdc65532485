package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.activity.AppMainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Fills the download bar on the activity to 100, then hides the download container. Both views are
 * read from the activity each run, so they must be set before this runs.
 */
public final class FinishDownloadUi extends h_2 implements p_2 {
    public final AppMainActivity activity;


    public FinishDownloadUi(AppMainActivity appMainActivity, e_2 continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new FinishDownloadUi(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FinishDownloadUi) create((a0_2) scope, (e_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.B(result);
        // The bar is checked before the container, so a missing bar fails even when the container
        // exists.
        ProgressBar progressBar = activity.fileDownloadProgressbar;
        if (progressBar != null) {
            progressBar.setProgress(100);
            View view = activity.fileDownloadContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
                Log.d(activity.logTag, "onReceive: Frame captured");
                return j_2.a;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadProgressbar");
        throw null;
    }
}
