/*
 * Handles the result of a player-highlights request for RecruiterPlayersFragment. Failures and
 * unsuccessful calls only dismiss the loading indicator. On a successful call whose body has
 * status 1, it replaces the fragment's highlightList with the returned highlights, shows the list
 * or the empty text, re-binds filmAdapter with the fragment as listener, and stores the next page
 * number in currentPage. It reads and writes the fragment's binding, highlightList, filmAdapter
 * and currentPage fields directly, so the fragment's binding must still be set when a successful
 * response arrives.
 */
package app.recruiter;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.HighlightAdapter;
import app.binding.ProfileDetailBinding;


import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightData;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecruiterPlayersHighlightCallback implements Callback {

    /**
     * Fragment whose view binding, lists, adapter and page counter this callback updates.
     */
    public final RecruiterPlayersFragment fragment;

    public RecruiterPlayersHighlightCallback(RecruiterPlayersFragment recruiterPlayersFragment) {
        this.fragment = recruiterPlayersFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network or conversion failure leaves highlightList, the adapter and currentPage as
        // they were.
        RecruiterPlayersFragment recruiterPlayersFragment = this.fragment;
        recruiterPlayersFragment.dismissLoading();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // When this check fails, only the loading indicator is dismissed.
        if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
            RecruiterPlayersFragment recruiterPlayersFragment = this.fragment;
            recruiterPlayersFragment.dismissLoading();
            BaseResponse baseResponse = (PlayerHighlightResponse) response.body();
            // Page to request next; stays 1 when the response carries no paging info.
            int nextPage = 1;
            Integer status;
            boolean success = false;
            // Only a non-null body with status exactly 1 counts; a null status or any other value
            // skips every list, view and page update, though loading was already dismissed above.
            if (baseResponse != null && (status = baseResponse.getStatus()) != null && status.intValue() == 1) {
                success = true;
            }
            if (success) {
                PlayerHighlightResponse playerHighlightResponse = (PlayerHighlightResponse) response.body();
                PlayerHighlightData data;
                Collection highlightCollection;
                // The highlights are read here only to decide between the list and the empty view;
                // they are read again when copied.
                if (playerHighlightResponse != null && (data = playerHighlightResponse.getData()) != null) {
                    highlightCollection = data.getHighlights();
                } else {
                    highlightCollection = null;
                }
                // A null or empty highlights list takes the else branch, which shows the empty
                // text and detaches the adapter but leaves highlightList holding the previous
                // items.
                if (highlightCollection != null && !highlightCollection.isEmpty()) {
                    ArrayList arrayList = recruiterPlayersFragment.highlightList;
                    // Clearing first makes each response replace the list instead of appending to
                    // it: ten old items and four new ones leave four.
                    arrayList.clear();
                    ProfileDetailBinding profileDetailBinding = recruiterPlayersFragment.binding;
                    // Intrinsics.checkNotNull throws a NullPointerException when the binding has
                    // already been cleared.
                    Intrinsics.checkNotNull(profileDetailBinding);
                    TextView textView = profileDetailBinding.toolbarBinding.emptyText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    PlayerHighlightResponse playerHighlightResponse3 = (PlayerHighlightResponse) response.body();
                    PlayerHighlightData highlightData;
                    if (playerHighlightResponse3 != null && (highlightData = playerHighlightResponse3.getData()) != null) {
                        List<PlayerHighlightItem> highlights = highlightData.getHighlights();
                        if (highlights != null) {
                            arrayList.addAll(highlights);
                        }
                    }
                    ProfileDetailBinding profileDetailBinding2 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding2);
                    RecyclerView recyclerView = profileDetailBinding2.toolbarBinding.recyclerView;
                    if (recyclerView != null) {
                        // Removing the adapter before setting it again makes the RecyclerView drop
                        // its current item views, so every row is rebuilt from the new data.
                        recyclerView.setAdapter(null);
                    }
                    ProfileDetailBinding profileDetailBinding3 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding3);
                    RecyclerView recyclerView2 = profileDetailBinding3.toolbarBinding.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(recruiterPlayersFragment.filmAdapter);
                    }
                    HighlightAdapter highlightAdapter = recruiterPlayersFragment.filmAdapter;
                    if (highlightAdapter != null) {
                        // Item events from the adapter go to the fragment.
                        highlightAdapter.listener = recruiterPlayersFragment;
                    }
                    HighlightAdapter highlightAdapter2 = recruiterPlayersFragment.filmAdapter;
                    if (highlightAdapter2 != null) {
                        Intrinsics.checkNotNullParameter(arrayList, "playerItemLists");
                        // The adapter's items are emptied and refilled from highlightList, and
                        // notifyDataSetChanged then rebinds every row.
                        highlightAdapter2.items.clear();
                        highlightAdapter2.items.addAll(arrayList);
                        highlightAdapter2.notifyDataSetChanged();
                    }
                } else {
                    ProfileDetailBinding profileDetailBinding4 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding4);
                    TextView textView2 = profileDetailBinding4.toolbarBinding.emptyText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    ProfileDetailBinding profileDetailBinding5 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding5);
                    RecyclerView recyclerView3 = profileDetailBinding5.toolbarBinding.recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(null);
                    }
                }
                // Paging is read even when no highlights came back; any missing body, data, paging
                // or next value leaves nextPage at 1. With next equal to 3, currentPage becomes 3;
                // without paging it falls back to 1.
                PlayerHighlightResponse playerHighlightResponse4 = (PlayerHighlightResponse) response.body();
                if (playerHighlightResponse4 != null) {
                    PlayerHighlightData pagingData = playerHighlightResponse4.getData();
                    if (pagingData != null) {
                        Paging paging = pagingData.getPaging();
                        if (paging != null) {
                            Integer next = paging.getNext();
                            if (next != null) {
                                nextPage = next;
                            }
                        }
                    }
                }
                recruiterPlayersFragment.currentPage = nextPage;
            }
        } else {
            // Unsuccessful call: the lists, views and page counter are left untouched.
            fragment.dismissLoading();
        }
    }
}
