/*
 * Handles a user search response for the share flow of GamesDashboardFragment. An "Invalid Token"
 * message or an HTTP 401 is handed to Utils.handleInvalidToken. The fragment's facilityAdapter is
 * then attached to the given RecyclerView, and any players in the body are stored in the
 * fragment's users and pushed to the adapter. Failure and success normally both end by dismissing
 * the loading indicator.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.PlayerListAdapter;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SearchData;
import com.garlato.snipbackai.data.SearchUserResponse;
import com.garlato.snipbackai.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GamesDashboardShareSearchUserCallback implements Callback {
    public final GamesDashboardFragment fragment;
    public final RecyclerView playerList;

    public GamesDashboardShareSearchUserCallback(RecyclerView recyclerView, GamesDashboardFragment gamesDashboardFragment) {
        this.fragment = gamesDashboardFragment;
        this.playerList = recyclerView;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        // Failure only hides the loading indicator; nothing is logged or shown.
        this.fragment.dismissLoading();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        List<Players> players;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        SearchUserResponse searchUserResponse = (SearchUserResponse) response.body();
        // A null body makes String.valueOf produce "null", which never equals "Invalid Token".
        // Such a response reaches token handling only through a 401 code.
        if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(searchUserResponse != null ? searchUserResponse.getMessage() : null), "Invalid Token") || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            GamesDashboardFragment gamesDashboardFragment = this.fragment;
            FragmentActivity requireActivity = gamesDashboardFragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            SearchUserResponse searchUserResponse2 = (SearchUserResponse) response.body();
            // Token handling does not return: processing continues below, so the adapter is still
            // attached and loading is still dismissed.
            utils.handleInvalidToken(requireActivity, String.valueOf(searchUserResponse2 != null ? searchUserResponse2.getMessage() : null));
        }
        GamesDashboardFragment gamesDashboardFragment2 = this.fragment;
        RecyclerView recyclerView = this.playerList;
        PlayerListAdapter playerListAdapter = gamesDashboardFragment2.facilityAdapter;
        // facilityAdapter is treated as lateinit. If it is unset, this throws
        // UninitializedPropertyAccessException and dismissLoading below is skipped.
        if (playerListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            throw null;
        }
        recyclerView.setAdapter(playerListAdapter);
        SearchUserResponse searchUserResponse3 = (SearchUserResponse) response.body();
        if (searchUserResponse3 != null) {
            SearchData data = searchUserResponse3.getData();
            if (data != null && (players = data.getPlayers()) != null) {
                // users holds the same list the adapter receives. A missing data or players field
                // leaves both with their previous contents.
                gamesDashboardFragment2.users = players;
                PlayerListAdapter playerListAdapter2 = gamesDashboardFragment2.facilityAdapter;
                if (playerListAdapter2 != null) {
                    playerListAdapter2.setPlayers(players);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
            }
        }
        gamesDashboardFragment2.dismissLoading();
    }
}
