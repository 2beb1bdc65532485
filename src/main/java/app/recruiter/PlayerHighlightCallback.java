/*
 * Handles the result of a Retrofit request for a player's highlights on behalf of
 * RecruiterPlayerProfileFragment, in the same shape as the film callback but using the fragment's
 * items list and shareHelper adapter. It draws into the same filmsSection views as the film
 * callback, so whichever response is handled last decides which adapter the list shows. When the
 * body reports status 1, a non-empty highlight list replaces the fragment's items and is shown
 * through shareHelper. An empty or missing list shows the empty text and detaches the adapter, and
 * the fragment's page is then set from the paging. Every path dismisses the loading indicator.
 */
package app.recruiter;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.HighlightAdapter;

import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightData;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.TeamSearchBinding;

/**
 * Raw Callback type, so the body is cast to PlayerHighlightResponse at each use.
 */
public final class PlayerHighlightCallback implements Callback {
    public final RecruiterPlayerProfileFragment host;

    public PlayerHighlightCallback(RecruiterPlayerProfileFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Integer statusCode;
        // Besides the check, the HTTP status must be successful. An error response only dismisses
        // the loading indicator.
        if (AppHelpers.isCallSuccessful(call, "call", response, "response") && response.isSuccessful()) {
            RecruiterPlayerProfileFragment recruiterProfileFragment = this.host;
            // Dismissed as soon as the checks pass and before the body is read, so it happens even
            // when status is not 1.
            recruiterProfileFragment.dismissLoading();
            PlayerHighlightResponse body = (PlayerHighlightResponse) response.body();
            int status = 0;
            // status becomes 1 only for a non-null body whose status field is 1.
            if (body != null && (statusCode = body.getStatus()) != null && statusCode.intValue() == 1) {
                status = 1;
            }
            if (status != 0) {
                PlayerHighlightResponse highlightResponse = (PlayerHighlightResponse) response.body();
                PlayerHighlightData data = highlightResponse != null ? highlightResponse.getData() : null;
                List<PlayerHighlightItem> playerItemLists = data != null ? data.getHighlights() : null;
                // A missing highlight list is treated the same as an empty one.
                if (!(playerItemLists == null || playerItemLists.isEmpty())) {
                    // Unlike selectedItems in the film callback, items is cleared first, so each
                    // successful response replaces the highlights instead of adding to them.
                    recruiterProfileFragment.items.clear();
                    TeamSearchBinding listBinding = recruiterProfileFragment.binding.filmsSection;
                    TextView emptyText = listBinding != null ? (TextView) listBinding.emptyText : null;
                    if (emptyText != null) {
                        emptyText.setVisibility(View.GONE);
                    }
                    PlayerHighlightResponse bodyResponse = (PlayerHighlightResponse) response.body();
                    if (bodyResponse != null) {
                        PlayerHighlightData bodyData = bodyResponse.getData();
                        if (bodyData != null) {
                            List<PlayerHighlightItem> highlights = bodyData.getHighlights();
                            if (highlights != null) {
                                recruiterProfileFragment.items.addAll(highlights);
                            }
                        }
                    }

                    TeamSearchBinding listBinding2 = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView recyclerView = listBinding2 != null ? (RecyclerView) listBinding2.recyclerView : null;
                    if (recyclerView != null) {
                        // Detaching first means shareHelper is attached afresh below, even if it
                        // is already the list's adapter.
                        recyclerView.setAdapter((RecyclerView.Adapter) null);
                    }
                    TeamSearchBinding listBinding3 = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView videoList = listBinding3 != null ? (RecyclerView) listBinding3.recyclerView : null;
                    if (videoList != null) {
                        videoList.setAdapter(recruiterProfileFragment.shareHelper);
                    }
                    HighlightAdapter highlightAdapter = recruiterProfileFragment.shareHelper;
                    if (highlightAdapter != null) {
                        // The host is set as listener before the adapter's items are replaced.
                        highlightAdapter.listener = this.host;
                    }
                    HighlightAdapter highlightAdapter2 = recruiterProfileFragment.shareHelper;
                    if (highlightAdapter2 != null) {
                        // The adapter keeps its own list, refilled here as a copy of the
                        // fragment's items and then redrawn in full.
                        highlightAdapter2.items.clear();
                        highlightAdapter2.items.addAll(recruiterProfileFragment.items);
                        highlightAdapter2.notifyDataSetChanged();
                    }
                } else {
                    TeamSearchBinding listBinding = recruiterProfileFragment.binding.filmsSection;
                    TextView emptyText = listBinding != null ? (TextView) listBinding.emptyText : null;
                    if (emptyText != null) {
                        // This step and the detach below are each skipped when filmsSection or the
                        // view is null.
                        emptyText.setVisibility(View.VISIBLE);
                    }

                    TeamSearchBinding listBinding2 = recruiterProfileFragment.binding.filmsSection;
                    RecyclerView videoList = listBinding2 != null ? (RecyclerView) listBinding2.recyclerView : null;
                    if (videoList != null) {
                        videoList.setAdapter((RecyclerView.Adapter) null);
                    }
                }
                PlayerHighlightResponse playerHighlightResponse = (PlayerHighlightResponse) response.body();
                PlayerHighlightData pageData;
                Paging paging;
                Integer next;
                // page is paging.next when body, data, paging and next are all non-null, and 1
                // otherwise; a response with next = 2 sets page to 2.
                recruiterProfileFragment.page = (playerHighlightResponse == null || (pageData = playerHighlightResponse.getData()) == null || (paging = pageData.getPaging()) == null || (next = paging.getNext()) == null) ? 1 : next.intValue();
            }
        } else {
            // Reached for an HTTP error response as well as when the first check fails; the list
            // and page stay as they were.
            this.host.dismissLoading();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A failure only dismisses the loading indicator.
        this.host.dismissLoading();
    }
}
