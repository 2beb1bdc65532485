/*
 * Handles the Retrofit reply to a create-game request made from FacilityGamesFragment. On failure
 * it cancels the dialog, dismisses the fragment's progress dialog and writes an error log entry.
 * On a response it logs an INFO event and, if the fragment is still attached to an activity, hands
 * the response to CreateGameSuccessAction with the game id and dialog.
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

public final class FacilityCreateGameCallback implements Callback<CreateGameResponse> {
    public final FacilityGamesFragment fragment;
    public final Dialog dialog;
    /**
     * Not read in this class; it is only carried into CreateGameSuccessAction.
     */
    public final long gameId;

    public FacilityCreateGameCallback(FacilityGamesFragment fragment, long gameId, FullScreenDialog dialog) {
        this.fragment = fragment;
        this.gameId = gameId;
        this.dialog = dialog;
    }

    @Override 
    public final void onFailure(Call<CreateGameResponse> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
        this.dialog.cancel();
        // The progress dialog is optional, so it is dismissed only when the fragment currently
        // holds one.
        if (this.fragment.getProgressDialog() != null) this.fragment.getProgressDialog().dismiss();
        // Uses a fixed text when the throwable has no message, so the log entry is never written
        // with a null message.
        NoopHelper.logToDatabase(this.fragment.requireContext(), "getOrganizationsCallback", LogCategory.ERROR, throwable.getMessage() != null ? throwable.getMessage() : "Error getting organizations");
    }

    @Override 
    public final void onResponse(Call<CreateGameResponse> call, Response<CreateGameResponse> httpResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpResponse, "createGameResponse");
        Context requireContext = this.fragment.getContext();
        // getContext is used instead of requireContext so that a detached fragment returns quietly
        // instead of throwing.
        if (requireContext == null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String url = call.request().url().toString();
        String requestText = call.request().method();
        int code = httpResponse.code();
        CreateGameResponse statusResponse = httpResponse.body();
        // Joins HTTP code and body status: code 201 with status "ok" gives "201 / ok", and a
        // missing body gives "201 / null".
        String statusText = code + " / " + (statusResponse != null ? statusResponse.getStatus() : null);
        CreateGameResponse messageResponse = httpResponse.body();
        NoopHelper.logEventDefault(requireContext, "createNewGame", LogCategory.INFO, url, requestText, statusText, String.valueOf(messageResponse != null ? messageResponse.getMessage() : null));
        // Without a context the response is ignored; with no activity, it is logged but nothing else happens.
        if (this.fragment.getActivity() == null) {
            return;
        }
        FacilityGamesFragment facilityGamesFragment = this.fragment;
        // runIfFragmentActive gets the last say on whether the success action runs.
        AppUtilKt.runIfFragmentActive(facilityGamesFragment, new CreateGameSuccessAction(httpResponse, facilityGamesFragment, this.gameId, this.dialog));
    }
}
