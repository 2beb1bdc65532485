/*
 * Handles the reply to the player-films request and fills the fragment's film list and list view
 * from it. A successful reply with status 1 does one of two things. If there are films, it loads
 * them into filmList and the shared gameAdapter and hides the empty-state view. If there are none,
 * it detaches the adapter and shows that view. In every status-1 reply, the fragment's currentPage
 * then takes the paging value from the reply. Failures and other statuses only dismiss the loading
 * indicator that was shown before the request.
 */
package app.recruiter;

import android.view.View;
import android.widget.TextView;

import adapter.PlayerFilmAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileDetailBinding;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmData;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem;
import com.garlato.snipbackai.data.Recruiter.PlayerFilmResponse;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilmsCallback implements Callback {
    public final RecruiterPlayersFragment fragment;

    public FilmsCallback(RecruiterPlayersFragment recruiterPlayersFragment) {
        this.fragment = recruiterPlayersFragment;
    }

    /**
     * A failed call only dismisses the loading indicator, so the list and currentPage keep their
     * previous state.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call_1, Throwable th) {
        Intrinsics.checkNotNullParameter(call_1, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        int i = RecruiterPlayersFragment.defaultSection;
        fragment.dismissLoading();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call_1, Response response) {
        // When this check fails, only the loading indicator is dismissed.
        if (AppHelpers.isCallSuccessful(call_1, "call", response, "response")) {
            int i = RecruiterPlayersFragment.defaultSection;
            RecruiterPlayersFragment recruiterPlayersFragment = fragment;
            recruiterPlayersFragment.dismissLoading();
            BaseResponse playerFilmResponse = (PlayerFilmResponse) response.body();
            int next = 1;
            Integer status;
            // Only a body whose status is exactly 1 is used. A null body or any other status
            // leaves the screen unchanged apart from the dismissed loading indicator.
            if (playerFilmResponse != null && (status = playerFilmResponse.getStatus()) != null && status.intValue() == 1) {
                PlayerFilmResponse filmResponse = (PlayerFilmResponse) response.body();
                PlayerFilmData playerFilmData;
                Collection publicfilms;
                if (filmResponse != null && (playerFilmData = filmResponse.getData()) != null) {
                    publicfilms = playerFilmData.getPublicfilms();
                } else {
                    publicfilms = null;
                }
                // A null data block, a null list and an empty list all take the empty branch
                // below.
                if (publicfilms != null && !publicfilms.isEmpty()) {
                    ArrayList filmList = recruiterPlayersFragment.filmList;
                    // filmList is cleared before the new films are added, so each reply replaces
                    // the list instead of appending to it.
                    filmList.clear();
                    ProfileDetailBinding profileDetailBinding = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding);
                    // In this layout the toolbar's secondaryButton serves as the empty-state text;
                    // it is hidden once films exist.
                    View emptyView = (TextView) profileDetailBinding.toolbarBinding.secondaryButton;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    PlayerFilmResponse playerFilmResponse2 = (PlayerFilmResponse) response.body();
                    if (playerFilmResponse2 != null) {
                        PlayerFilmData playerFilmData2 = playerFilmResponse2.getData();
                        if (playerFilmData2 != null) {
                            List<PlayerFilmItem> list = playerFilmData2.getPublicfilms();
                            if (list != null) {
                                filmList.addAll(list);
                            }
                        }
                    }
                    ProfileDetailBinding profileDetailBinding2 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding2);
                    RecyclerView filmsView = (RecyclerView) profileDetailBinding2.toolbarBinding.radioFourth;
                    if (filmsView != null) {
                        // Detaching the adapter and attaching it again makes the list view drop
                        // its current rows and bind from scratch against the refilled adapter.
                        filmsView.setAdapter(null);
                    }
                    ProfileDetailBinding profileDetailBinding3 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding3);
                    RecyclerView filmsView2 = (RecyclerView) profileDetailBinding3.toolbarBinding.radioFourth;
                    if (filmsView2 != null) {
                        filmsView2.setAdapter(recruiterPlayersFragment.gameAdapter);
                    }
                    PlayerFilmAdapter playerFilmAdapter = recruiterPlayersFragment.gameAdapter;
                    if (playerFilmAdapter != null) {
                        // The fragment becomes the adapter's listener, so item events from the
                        // list reach it.
                        playerFilmAdapter.listener = recruiterPlayersFragment;
                    }
                    PlayerFilmAdapter playerFilmAdapter2 = recruiterPlayersFragment.gameAdapter;
                    if (playerFilmAdapter2 != null) {
                        // The adapter keeps its own items list. It is cleared and refilled from
                        // filmList, then notifyDataSetChanged redraws every row.
                        Intrinsics.checkNotNullParameter(filmList, "playerItemLists");
                        ArrayList arrayList = playerFilmAdapter2.items;
                        arrayList.clear();
                        arrayList.addAll(filmList);
                        playerFilmAdapter2.notifyDataSetChanged();
                    }
                } else {
                    ProfileDetailBinding profileDetailBinding4 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding4);
                    // With no films the adapter is detached, which leaves the list blank, and the
                    // empty-state view is shown.
                    RecyclerView filmsView = (RecyclerView) profileDetailBinding4.toolbarBinding.radioFourth;
                    if (filmsView != null) {
                        filmsView.setAdapter(null);
                    }
                    ProfileDetailBinding profileDetailBinding5 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding5);
                    View emptyView = (TextView) profileDetailBinding5.toolbarBinding.secondaryButton;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                PlayerFilmResponse playerFilmResponse3 = (PlayerFilmResponse) response.body();
                if (playerFilmResponse3 != null) {
                    PlayerFilmData playerFilmData3 = playerFilmResponse3.getData();
                    if (playerFilmData3 != null) {
                        Paging paging = playerFilmData3.getPaging();
                        if (paging != null) {
                            Integer nextVal = paging.getNext();
                            if (nextVal != null) {
                                next = nextVal;
                            }
                        }
                    }
                }
                // currentPage falls back to 1 when the paging block or its next value is missing.
                // For example, next = 3 sets currentPage to 3, which the next films or highlights
                // request from ProfileActionListener sends.
                recruiterPlayersFragment.currentPage = next;
            }
        } else {
            fragment.dismissLoading();
        }
    }
}
