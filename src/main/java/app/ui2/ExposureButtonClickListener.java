/*
 * Routes clicks on ExposureGamesFragment's buttons through caseIndex to a REST request, a
 * back-stack pop, or one of two coroutines launched on the main dispatcher. The fragment's binding
 * must be non-null when case 0 runs.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.binding.ShareDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.rest.RestClientController;

/**
 * Click handler for ExposureGamesFragment. caseIndex picks the action: 0 requests the list, 1 goes
 * back, 2 reloads the stored games (LoadItemsCoroutine), any other value shows the courts' games
 * (DashboardUiUpdate).
 */
public final class ExposureButtonClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ExposureGamesFragment fragment;

    public ExposureButtonClickListener(ExposureGamesFragment exposureGamesFragment, int i) {
        this.caseIndex = i;
        this.fragment = exposureGamesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        ExposureGamesFragment exposureGamesFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exposureGamesFragment, "this$0");
                // Every click builds a new RestClientController from the application context
                // rather than from the fragment.
                Context applicationContext = exposureGamesFragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                new RestClientController(applicationContext).getExposureGamesList();
                // After the request is sent, shareButton is dimmed to half opacity and disabled,
                // so this button delivers no further clicks. Nothing in this listener enables it
                // again.
                ShareDialogBinding shareDialogBinding = exposureGamesFragment.binding;
                // Throws if binding is null, after the request has already been sent.
                Intrinsics.checkNotNull(shareDialogBinding);
                ((Button) shareDialogBinding.shareButton).setAlpha(0.5f);
                ShareDialogBinding shareDialogBinding2 = exposureGamesFragment.binding;
                Intrinsics.checkNotNull(shareDialogBinding2);
                ((Button) shareDialogBinding2.shareButton).setEnabled(false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(exposureGamesFragment, "this$0");
                // popBackStack is asynchronous. The pop takes effect when the activity's fragment
                // manager next runs its pending transactions.
                exposureGamesFragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(exposureGamesFragment, "this$0");
                // A new scope on kotlinx.coroutines.Dispatchers.getMain() is built on every click.
                // The stored games (LoadItemsCoroutine).
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadItemsCoroutine(exposureGamesFragment, null));
                // The launched job is not kept, so nothing here cancels it if the fragment goes
                // away first.
                break;
            default:
                Intrinsics.checkNotNullParameter(exposureGamesFragment, "this$0");
                // The list emptied for the courts' games
                // (DashboardUiUpdate).
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DashboardUiUpdate(exposureGamesFragment, null));
                break;
        }
    }
}
