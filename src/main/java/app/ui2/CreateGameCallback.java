/*
 * Handles the result of a create-game request for GamesDashboardFragment. On failure it cancels
 * the dialog, hides the loading indicator and writes an error log entry. On a response it logs an
 * event and then, if the fragment still has an activity, passes the response to
 * CreateGameResultHandler through AppUtilKt.runIfFragmentActive. The dialog, request code and flag
 * given at construction go along with it.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;

import app.analytics.NoopHelper;
import app.download2.AppUtilKt;
import app.stats.LogCategory;
import app.ui.FullScreenDialog;

import com.garlato.snipbackai.data.CreateGameResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateGameCallback implements Callback<CreateGameResponse> {
    public final Dialog dialog;
    public final int flag;
    public final GamesDashboardFragment owner;
    /**
     * requestCode and flag are carried unchanged into CreateGameResultHandler; this class never
     * reads them itself.
     */
    public final int requestCode;

    public CreateGameCallback(GamesDashboardFragment gamesDashboardFragment, FullScreenDialog fullScreenDialog, int i, int i2) {
        this.owner = gamesDashboardFragment;
        this.dialog = fullScreenDialog;
        this.requestCode = i;
        this.flag = i2;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<CreateGameResponse> call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        // requireContext below throws IllegalStateException if the fragment has detached, so the
        // dialog and loading state are cleared before that call.
        this.dialog.cancel();
        this.owner.dismissLoading();
        GamesDashboardFragment gamesDashboardFragment = this.owner;
        Context context = gamesDashboardFragment.requireContext();
        String message = th.getMessage();
        // A null exception message is replaced by a fixed fallback text, so the log entry always
        // has a message.
        NoopHelper.logToDatabase(context, "getOrganizationsCallback", LogCategory.ERROR, message == null ? "Error getting organizations" : message);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<CreateGameResponse> call, Response<CreateGameResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "createGameResponse");
        GamesDashboardFragment gamesDashboardFragment = this.owner;
        Context context = gamesDashboardFragment.getContext();
        // getContext, unlike requireContext, returns null once the fragment is detached. The
        // response is then dropped without logging or handling.
        if (context == null) {
            return;
        }
        LogCategory logCategory = LogCategory.INFO;
        // Every response that arrives while attached is logged, whatever its code, before the activity check below.
        String valueOf = call.request().url().toString();
        String requestDetails = call.request().method();
        int code = response.code();
        CreateGameResponse body = (CreateGameResponse) response.body();
        // Joins the HTTP code and the body status. For example, code 201 with status "ok" gives
        // "201 / ok", and a null body gives "201 / null".
        String status = code + " / " + (body != null ? body.getStatus() : null);
        CreateGameResponse body2 = (CreateGameResponse) response.body();
        NoopHelper.logEventDefault(context, "createNewGame", logCategory, valueOf, requestDetails, status,
                String.valueOf(body2 != null ? body2.getMessage() : null));
        if (gamesDashboardFragment.getActivity() == null) {
            return;
        }
        GamesDashboardFragment gamesDashboardFragment3 = this.owner;
        AppUtilKt.runIfFragmentActive(gamesDashboardFragment3, new CreateGameResultHandler(response, gamesDashboardFragment3, this.dialog, this.requestCode, this.flag));
    }
}
