/*
 * Receives the result of an asynchronous player search for VideoPlayerFragment. On failure it
 * writes the error to the log database under the ERROR category. On a response it first handles an
 * invalid token. It then attaches the fragment's playersAdapter to the list. When the body holds
 * data with a player list, it stores that list in the fragment's userList and hands it to the
 * adapter.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SearchData;
import com.garlato.snipbackai.data.SearchUserResponse;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.util.List;

import app.analytics.NoopHelper;
import kotlin.jvm.internal.Intrinsics;
import app.stats.LogCategory;
import app.ui4.PlayerListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a player search on VideoPlayerFragment. Both outcomes end with dismissDialog.
 */
public final class SearchUserCallback implements Callback {
    public final VideoPlayerFragment fragment;
    public final RecyclerView list;

    public SearchUserCallback(RecyclerView recyclerView, VideoPlayerFragment accountFragment) {
        this.fragment = accountFragment;
        this.list = recyclerView;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        VideoPlayerFragment accountFragment = this.fragment;
        Context contextRequireContext = accountFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        LogCategory logCategory = LogCategory.ERROR;
        String message = th.getMessage();
        // A throwable with no message is logged with a fixed fallback text instead of null.
        if (message == null) {
            message = "error searching user";
        }
        NoopHelper.logToDatabase(contextRequireContext, "FragmentVideoPlayerNew: showShareGameDialog", logCategory, message);
        accountFragment.dismissDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // A null body here makes the token check compare the text null against "Invalid Token",
        // which does not match.
        SearchUserResponse searchUserResponse = (SearchUserResponse) AppHelpers.getResponseBody(call, "call", response, "response");
        boolean isInvalidToken = Intrinsics.areEqual(String.valueOf(searchUserResponse != null ? searchUserResponse.getMessage() : null), "Invalid Token");
        VideoPlayerFragment accountFragment = this.fragment;
        // Either an "Invalid Token" message in the body or HTTP 401 calls handleInvalidToken. For
        // a 401 with no body, the message passed on is the text null. The method does not return
        // after this call, so the list handling below still runs.
        if (isInvalidToken || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity fragmentActivityRequireActivity = accountFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            SearchUserResponse searchUserResponse2 = (SearchUserResponse) response.body();
            utils.handleInvalidToken(fragmentActivityRequireActivity, String.valueOf(searchUserResponse2 != null ? searchUserResponse2.getMessage() : null));
        }
        // The adapter is attached even when the body has no players, so the list keeps whatever
        // the adapter already held.
        this.list.setAdapter(accountFragment.playersAdapter);
        SearchUserResponse searchUserResponse3 = (SearchUserResponse) response.body();
        if (searchUserResponse3 != null) {
            SearchData data = searchUserResponse3.getData();
            if (data != null) {
                List<Players> players = data.getPlayers();
                if (players != null) {
                    // userList is replaced only when a player list arrives. An empty list still
                    // counts and replaces it.
                    accountFragment.userList = players;
                    PlayerListAdapter playerListAdapter = accountFragment.playersAdapter;
                    if (playerListAdapter != null) {
                        playerListAdapter.setPlayers(players);
                    }
                }
            }
        }
        accountFragment.dismissDialog();
    }
}
