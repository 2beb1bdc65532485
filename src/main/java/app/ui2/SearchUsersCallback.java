/*
 * Retrofit callback for a user search that fills the player list. A failure only dismisses the
 * fragment's dialog. A response first handles an invalid token, then puts playersAdapter back on
 * the recycler view. When the body has a players list, it replaces the fragment's userList and the
 * adapter's players, and the dialog is dismissed in every case.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

public final class SearchUsersCallback implements Callback {

    public final VideoPlayerFragment owner;
    public final RecyclerView recyclerView;

    public SearchUsersCallback(RecyclerView recyclerView, VideoPlayerFragment videoPlayerFragment) {
        this.owner = videoPlayerFragment;
        this.recyclerView = recyclerView;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        this.owner.dismissDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SearchUserResponse searchUserResponse = (SearchUserResponse) AppHelpers.getResponseBody(call, "call", response, "response");
        // String.valueOf turns a missing message into the text null, so only an exact Invalid
        // Token message matches.
        boolean invalidToken = kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(searchUserResponse != null ? searchUserResponse.getMessage() : null), "Invalid Token");
        VideoPlayerFragment videoPlayerFragment = this.owner;
        // An invalid token is passed to Utils but does not end the method, so the list is still
        // updated from any body.
        if (invalidToken || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity requireActivity = videoPlayerFragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            SearchUserResponse tokenResponse = (SearchUserResponse) response.body();
            utils.handleInvalidToken(requireActivity, String.valueOf(tokenResponse != null ? tokenResponse.getMessage() : null));
        }
        // The adapter is restored even when the body has no players, which leaves the previous
        // list visible.
        this.recyclerView.setAdapter(videoPlayerFragment.playersAdapter);
        SearchUserResponse body = (SearchUserResponse) response.body();
        if (body != null) {
            SearchData data = body.getData();
            if (data != null) {
                List<Players> players = data.getPlayers();
                // A null players list keeps userList as it was; an empty one clears it.
                if (players != null) {
                    videoPlayerFragment.userList = players;
                    PlayerListAdapter playerListAdapter = videoPlayerFragment.playersAdapter;
                    if (playerListAdapter != null) {
                        playerListAdapter.setPlayers(players);
                    }
                }
            }
        }
        // The dialog is dismissed on every response path, valid or not.
        videoPlayerFragment.dismissDialog();
    }
}
