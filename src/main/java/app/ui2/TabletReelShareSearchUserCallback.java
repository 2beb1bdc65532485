/*
 * Handles the result of a user search run for sharing from TabletVideoPlayerFragment. On failure,
 * the error is logged through NoopHelper and the dialog is dismissed. On a response, the code
 * first checks for an invalid token. It then places the fragment's playersAdapter on the
 * RecyclerView and, when players are present, stores and shows them. Both paths end with
 * dismissDialog unless an earlier call throws.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.NoopHelper;
import kotlin.jvm.internal.Intrinsics;
import app.stats.LogCategory;
import app.ui4.PlayerListAdapter;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SearchData;
import com.garlato.snipbackai.data.SearchUserResponse;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TabletReelShareSearchUserCallback implements Callback {
    public final TabletVideoPlayerFragment fragment;
    public final RecyclerView recyclerView;

    public TabletReelShareSearchUserCallback(RecyclerView recyclerView, TabletVideoPlayerFragment videoPlayerFragment3) {
        this.fragment = videoPlayerFragment3;
        this.recyclerView = recyclerView;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        // requireContext throws if the fragment is no longer attached. In that case nothing is
        // logged and the dialog stays open.
        Context context = videoPlayerFragment3.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String message = t.getMessage();
        // Logs the throwable's message under ERROR, or the text error searching user when the
        // message is null.
        NoopHelper.logToDatabase(context, "FragmentVideoPlayer: showShareDialog", LogCategory.ERROR, message == null ? "error searching user" : message);
        videoPlayerFragment3.dismissDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SearchData data;
        List<Players> players;
        // Checks both arguments and returns the response body
        SearchUserResponse searchUserResponse = (SearchUserResponse) AppHelpers.getResponseBody(call, "call", response, "response");
        TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
        // Token handling runs when the body's message is exactly Invalid Token or the status is
        // 401. String.valueOf turns a missing body or message into the text null, which never
        // matches. Retrofit leaves body() null on a non-2xx code, so a 401 usually passes the text
        // null on to handleInvalidToken.
        if (Intrinsics.areEqual(String.valueOf(searchUserResponse != null ? searchUserResponse.getMessage() : null), "Invalid Token") || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity fragmentActivityRequireActivity = videoPlayerFragment3.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            SearchUserResponse searchUserResponse2 = (SearchUserResponse) response.body();
            utils.handleInvalidToken(fragmentActivityRequireActivity, String.valueOf(searchUserResponse2 != null ? searchUserResponse2.getMessage() : null));
        }
        // Processing continues after the token handler, so the adapter is still attached and the
        // dialog dismissed even for an invalid token.
        PlayerListAdapter playerListAdapter = videoPlayerFragment3.playersAdapter;
        // playersAdapter is late-initialised, and the error names it searchUSerList. If it is
        // unset, onResponse throws and dismissDialog is never reached.
        if (playerListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(playerListAdapter);
        SearchUserResponse searchUserResponse3 = (SearchUserResponse) response.body();
        // A null at body, data or players leaves userList and the adapter unchanged.
        if (searchUserResponse3 != null && (data = searchUserResponse3.getData()) != null && (players = data.getPlayers()) != null) {
            // userList takes the same list reference that is passed to setPlayers.
            videoPlayerFragment3.userList = players;
            PlayerListAdapter playerListAdapter2 = videoPlayerFragment3.playersAdapter;
            if (playerListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                throw null;
            }
            playerListAdapter2.setPlayers(players);
        }
        videoPlayerFragment3.dismissDialog();
    }
}
