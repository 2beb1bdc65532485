/*
 * Handles the reply to a user search from the tablet player's share dialog. When the reply reports
 * an invalid token, it passes the reply's message to the invalid-token handler. It then attaches
 * the fragment's player adapter to the given list and, when the reply carries players, stores them
 * on the fragment and shows them. The fragment's dialog is dismissed after both success and
 * failure.
 */
package app.ui2;

import android.content.Context;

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

import app.analytics.NoopHelper;
import app.stats.LogCategory;

public final class TabletGameShareSearchUserCallback implements Callback {
    public final TabletVideoPlayerFragment fragment;
    public final RecyclerView recyclerView;

    public TabletGameShareSearchUserCallback(RecyclerView recyclerView, TabletVideoPlayerFragment videoPlayerFragment3) {
        this.fragment = videoPlayerFragment3;
        this.recyclerView = recyclerView;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SearchData data;
        SearchUserResponse responseBody = (SearchUserResponse) AppHelpers.getResponseBody(call, "call", response, "response");
        // A null body or message becomes the string "null", which does not match, so in that case
        // only an HTTP 401 triggers the handler; processing continues after the handler runs.
        if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(responseBody != null ? responseBody.getMessage() : null), "Invalid Token") || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity requireActivity = this.fragment.requireActivity();
            SearchUserResponse body = (SearchUserResponse) response.body();
            utils.handleInvalidToken(requireActivity, String.valueOf(body != null ? body.getMessage() : null));
        }
        RecyclerView recyclerView = this.recyclerView;
        // playersAdapter must exist before the reply arrives, or this access throws.
        PlayerListAdapter playerListAdapter = this.fragment.playersAdapter;
        if (playerListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
            playerListAdapter = null;
        }
        // The adapter is attached on every reply, even one without data, in which case it keeps
        // showing its previous players.
        recyclerView.setAdapter(playerListAdapter);
        SearchUserResponse body2 = (SearchUserResponse) response.body();
        if (body2 != null && (data = body2.getData()) != null) {
            List<Players> players = data.getPlayers();
            // A null player list leaves both userList and the adapter unchanged.
            if (players != null) {
                TabletVideoPlayerFragment videoPlayerFragment3 = this.fragment;
                // userList and the adapter receive the same list object.
                videoPlayerFragment3.userList = players;
                PlayerListAdapter playerListAdapter2 = videoPlayerFragment3.playersAdapter;
                if (playerListAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    playerListAdapter2 = null;
                }
                playerListAdapter2.setPlayers(players);
            }
        }
        // The dialog is dismissed last, after the list is updated.
        this.fragment.dismissDialog();
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Context requireContext = this.fragment.requireContext();
        LogCategory logCategory = LogCategory.ERROR;
        String message = t.getMessage();
        // A throwable without a message is logged with a fixed fallback text.
        if (message == null) {
            message = "error searching user";
        }
        NoopHelper.logToDatabase(requireContext, "FragmentVideoPlayer: showShareGameDialog", logCategory, message);
        // The dialog is closed on failure as well.
        this.fragment.dismissDialog();
    }
}
