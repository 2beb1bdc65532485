/*
 * Handles the result of a Retrofit request for a player's public films on behalf of
 * RecruiterPlayerProfileFragment, and writes straight into the fragment's fields and views. Every
 * outcome, including onFailure, dismisses the fragment's loading indicator. When the body reports
 * status 1, a non-empty film list is appended to the fragment's selectedItems and shown through
 * its progressHelper adapter in the films section. An empty or missing list instead detaches the
 * adapter and shows the empty text. In both of those cases the fragment's page is set from the
 * response's paging, while any other status leaves the list, views and page untouched.
 */
package app.recruiter;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.PlayerFilmAdapter;

import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmData;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.TeamSearchBinding;

/**
 * Implements the raw Callback type, so the response body is cast to PlayerFilmResponse by hand at
 * each use.
 */
public final class PlayerFilmCallback implements Callback {
    public final RecruiterPlayerProfileFragment host;

    public PlayerFilmCallback(RecruiterPlayerProfileFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Integer statusCode;
        if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
            RecruiterPlayerProfileFragment recruiterProfileFragment = this.host;
            // The loading indicator is dismissed here when the check passes, and in the else
            // branch below when it fails.
            recruiterProfileFragment.dismissLoading();
            PlayerFilmResponse playerFilmResponse = (PlayerFilmResponse) response.body();
            // status becomes 1 only when the body exists and its status field equals 1; a null
            // body or a null status counts as 0.
            int status = 0;
            if (playerFilmResponse != null && (statusCode = playerFilmResponse.getStatus()) != null && statusCode.intValue() == 1) {
                status = 1;
            }
            if (status != 0) {
                PlayerFilmResponse filmResponse = (PlayerFilmResponse) response.body();
                PlayerFilmData data = filmResponse != null ? filmResponse.getData() : null;
                List<PlayerFilmItem> playerItemLists = data != null ? data.getPublicfilms() : null;
                // A null list and an empty list both take the else branch.
                if (!(playerItemLists == null || playerItemLists.isEmpty())) {
                    TeamSearchBinding listBinding = recruiterProfileFragment.binding.filmsSection;
                    TextView emptyText = listBinding != null ? (TextView) listBinding.emptyText : null;
                    if (emptyText != null) {
                        emptyText.setVisibility(View.GONE);
                    }
                    PlayerFilmResponse bodyResponse = (PlayerFilmResponse) response.body();
                    if (bodyResponse != null) {
                        PlayerFilmData bodyData = bodyResponse.getData();
                        if (bodyData != null) {
                            List<PlayerFilmItem> films = bodyData.getPublicfilms();
                            if (films != null) {
                                // Films are added on top of whatever selectedItems already holds,
                                // since nothing here clears it; the adapter below is then refilled
                                // from that whole list.
                                recruiterProfileFragment.selectedItems.addAll(films);
                            }
                        }
                    }

                    TeamSearchBinding listBinding2 = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView recyclerView = listBinding2 != null ? (RecyclerView) listBinding2.recyclerView : null;
                    if (recyclerView != null) {
                        // Detaching first means the adapter is attached afresh below, even when
                        // progressHelper is the instance already set.
                        recyclerView.setAdapter((RecyclerView.Adapter) null);
                    }
                    TeamSearchBinding listBinding3 = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView videoList = listBinding3 != null ? (RecyclerView) listBinding3.recyclerView : null;
                    if (videoList != null) {
                        videoList.setAdapter(recruiterProfileFragment.progressHelper);
                    }
                    PlayerFilmAdapter playerFilmAdapter = recruiterProfileFragment.progressHelper;
                    if (playerFilmAdapter != null) {
                        // The host fragment becomes the adapter's listener before the adapter's
                        // items are replaced.
                        playerFilmAdapter.listener = this.host;
                    }
                    PlayerFilmAdapter playerFilmAdapter2 = recruiterProfileFragment.progressHelper;
                    if (playerFilmAdapter2 != null) {
                        // Clearing and then adding selectedItems keeps the adapter's list an exact
                        // copy of the fragment's list rather than a second accumulation.
                        playerFilmAdapter2.items.clear();
                        playerFilmAdapter2.items.addAll(recruiterProfileFragment.selectedItems);
                        playerFilmAdapter2.notifyDataSetChanged();
                    }
                } else {
                    TeamSearchBinding listBinding = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView videoList = listBinding != null ? (RecyclerView) listBinding.recyclerView : null;
                    if (videoList != null) {
                        // With no films the list is left without an adapter, so only the empty
                        // text shows.
                        videoList.setAdapter((RecyclerView.Adapter) null);
                    }
                    TeamSearchBinding listBinding2 = recruiterProfileFragment.binding.filmsSection;
                    TextView emptyText = listBinding2 != null ? (TextView) listBinding2.emptyText : null;
                    if (emptyText != null) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
                PlayerFilmResponse playerFilmResponse2 = (PlayerFilmResponse) response.body();
                PlayerFilmData pageData;
                Paging paging;
                Integer next;
                // page takes paging.next when body, data, paging and next are all non-null, and 1
                // otherwise; for example next = 3 gives 3, while a body without paging gives 1.
                recruiterProfileFragment.page = (playerFilmResponse2 == null || (pageData = playerFilmResponse2.getData()) == null || (paging = pageData.getPaging()) == null || (next = paging.getNext()) == null) ? 1 : next.intValue();
            }
        } else {
            this.host.dismissLoading();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A transport failure only dismisses the loading indicator; the list and page keep their
        // earlier state.
        this.host.dismissLoading();
    }
}
