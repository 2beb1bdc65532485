package app.listeners;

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
 * Makes the download container visible. This is the counterpart of HideDownloadContainer.
 */
public final class ShowDownloadContainer extends h_2 implements p_2 {
    public final AppMainActivity activity;

    public ShowDownloadContainer(AppMainActivity appMainActivity, e_2 continuation) {
        super(2, continuation);
        activity = appMainActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new ShowDownloadContainer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike its sibling classes, this drops the result of invokeSuspend and returns the unit
        // value directly.
        ShowDownloadContainer showDownloadContainer = (ShowDownloadContainer) create((a0_2) scope, (e_2) continuation);
        j_2 unit = j_2.a;
        showDownloadContainer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.B(result);
        // A null container takes the failing branch instead of being skipped.
        View view = activity.fileDownloadContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return j_2.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadContainer");
        throw null;
    }
}
