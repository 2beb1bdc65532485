package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a team deletion request. A 308 response only shows the new-version notice.
 * Any other response clears the is_new_version_available preference. When the body's status is 1,
 * it also toasts the server message and marks teamId as deleted in the local database.
 */
public final class TeamDeleteCallback implements Callback {
    public final TeamsFragment fragment;
    public final int teamId;

    public TeamDeleteCallback(TeamsFragment teamsFragment, int teamId) {
        this.fragment = teamsFragment;
        this.teamId = teamId;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Failures are ignored.
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // requireContext throws if the fragment is detached when the 308 arrives.
        if (response.code() == 308) {
            Utils.INSTANCE.notifyNewVersionAvailable(this.fragment.requireContext());
            return;
        }
        // getContext is used because the fragment may be detached. In that case only the prefs
        // write and the toast are skipped.
        Context context = this.fragment.getContext();
        // If the fragment is detached, only the preference write and the toast are skipped.
        if (context != null) {
            SharedPreferences.Editor editor = AppUtilKt.getAppPreferences(context).edit();
            editor.putBoolean("is_new_version_available", false);
            editor.apply();
        }
        BaseResponse baseResponse = (BaseResponse) response.body();
        // succeeded stays 0 for a missing body, a null status, or any status other than 1.
        // Retrofit gives a null body for unsuccessful HTTP codes, so those responses end here with
        // no further effect.
        int succeeded = 0;
        if (baseResponse != null) {
            Integer status = baseResponse.getStatus();
            if (status != null && status.intValue() == 1) {
                succeeded = 1;
            }
        }
        if (succeeded != 0) {
            FragmentActivity requireActivity = this.fragment.getActivity();
            BaseResponse baseResponse2 = (BaseResponse) response.body();
            if (requireActivity != null) {
                // A null message is shown as the text "null", because String.valueOf turns null
                // into that word.
                AppUtilKt.showToastAsync(requireActivity, String.valueOf(baseResponse2 != null ? baseResponse2.getMessage() : null), false);
            }
            // The local update runs even when there is no activity to show the toast.
            this.fragment.getDbRepository().updateDeletedTeam(this.teamId);
        }
    }
}
