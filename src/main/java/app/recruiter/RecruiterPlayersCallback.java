/*
 * Handles replies for the recruiter player list in two roles chosen by mode. Mode 0 receives the
 * list itself; any other mode reads the body as a BaseResponse and reloads the list through
 * loadPlayers when its status is 1. In mode 0 the fragment's players list is cleared and refilled
 * with items whose role id equals UserRole.PLAYER's, limited further to followed players when
 * isFollowingTab is set. The adapter is then refilled from that list, or the empty state is shown.
 * Failures dismiss the loading dialog in mode 0 and are ignored in every other mode.
 */
package app.recruiter;

import adapter.RecruiterPlayerAdapter;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.UserRole;
import app.binding.PlayerListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.Recruiter.RecruiterPlayerListResponse;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.Recruiter.RecuiterPlayersData;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit {@link Callback} for RecruiterPlayerListFragment.
 * mode 0 = player list response
 * other modes = reload the player list after a successful request
 */
public final class RecruiterPlayersCallback<T> implements Callback<T> {

    /**
     * Receives every update: mode 0 writes its players list, adapter and views, and other modes
     * only call loadPlayers.
     */
    public final RecruiterPlayerListFragment fragment;
    /**
     * 0 selects list handling; every other value takes the reload path in both callbacks.
     */
    public final int mode;

    public RecruiterPlayersCallback(RecruiterPlayerListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<T> c, Throwable t) {
        // Only mode 0 touches the UI on failure; every other mode returns after the argument
        // checks.
        switch (mode) {
            case 0:
                RecruiterPlayerListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(c, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A null dialog leaves nothing to dismiss; both paths return.
                Dialog dialog = fragment.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(c, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
        }
    }

    @Override
    public final void onResponse(Call<T> c, Response<T> response) {
        int defaultMode = RecruiterPlayerListFragment.defaultMode;

        switch (mode) {
            case 0:
                RecruiterPlayerListFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(c, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                // The dialog is dismissed before the body is read, so it closes even when the body
                // is null or empty.
                Dialog dialog = fragment.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // snipPlayer is the fragment's own players list, not a copy; because it is cleared
                // first, a null body, data or player list leaves it empty, and the no-data view is
                // shown.
                ArrayList<RecruitersPlayerItem> snipPlayer = fragment.players;
                snipPlayer.clear();

                // If following tab, keep players with is_follow > 0 and the player role
                if (fragment.isFollowingTab) {
                    RecruiterPlayerListResponse body = (RecruiterPlayerListResponse) response.body();
                    if (body != null) {
                        RecuiterPlayersData data = body.getData();
                        if (data != null) {
                            List<RecruitersPlayerItem> players = data.getPlayers();
                            if (players != null) {
                                ArrayList<RecruitersPlayerItem> filteredList = new ArrayList<>();
                                for (RecruitersPlayerItem player : players) {
                                    // A null item or a null is_follow counts as 0 and is dropped;
                                    // any positive value goes on to the role test. Example:
                                    // is_follow 1 with the player role id is kept, and is_follow 0
                                    // with the same role is not.
                                    int isFollowed = (player != null && player.is_follow() != null)
                                            ? player.is_follow() : 0;
                                    boolean shouldInclude = false;
                                    if (isFollowed > 0) {
                                        Integer roleId = player.getRole_id();
                                        int playerRoleId = UserRole.PLAYER.getRoleId();
                                        // The role id is compared by value after a null check, so
                                        // a null role id never matches.
                                        shouldInclude = roleId != null && roleId == playerRoleId;
                                    }
                                    if (shouldInclude) {
                                        filteredList.add(player);
                                    }
                                }
                                snipPlayer.addAll(filteredList); // only add followed players
                            }
                        }
                    }
                } else {
                    // Otherwise keep every item with the player role
                    RecruiterPlayerListResponse body = (RecruiterPlayerListResponse) response.body();
                    // Outside the following tab only the role test applies, so followed and
                    // unfollowed players are both kept.
                    if (body != null) {
                        RecuiterPlayersData data = body.getData();
                        if (data != null) {
                            List<RecruitersPlayerItem> players = data.getPlayers();
                            if (players != null) {
                                ArrayList<RecruitersPlayerItem> filteredList = new ArrayList<>();
                                for (RecruitersPlayerItem player : players) {
                                    Integer roleId = player.getRole_id();
                                    int playerRoleId = UserRole.PLAYER.getRoleId();
                                    boolean shouldInclude = roleId != null && roleId == playerRoleId;
                                    if (shouldInclude) {
                                        filteredList.add(player);
                                    }
                                }
                                snipPlayer.addAll(filteredList); // only add players
                            }
                        }
                    }
                }

                // Update adapter
                if (snipPlayer.size() > 0) {
                    // The list is not empty here, so the no-data text is hidden.
                    app.binding.FragmentRecruiterPlayerlistBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.txtNodata).setVisibility(View.GONE);
                    // The adapter gets its own list cleared and refilled from snipPlayer, and
                    // hideFollowButton is set from isFollowingTab before notifyDataSetChanged
                    // redraws; a null adapter skips this and only the no-data text changes.
                    RecruiterPlayerAdapter adapter = fragment.playerAdapter;
                    if (adapter != null) {
                        boolean value = fragment.isFollowingTab;
                        ArrayList<RecruitersPlayerItem> items = adapter.items;
                        items.clear();
                        items.addAll(snipPlayer);
                        adapter.hideFollowButton = value;
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty result shows txtNodata and hides rvPlayersList.
                    app.binding.FragmentRecruiterPlayerlistBinding binding2 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((TextView) binding2.txtNodata).setVisibility(View.VISIBLE);
                    app.binding.FragmentRecruiterPlayerlistBinding binding3 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    ((RecyclerView) binding3.rvPlayersList).setVisibility(View.GONE);
                }
                break;

            case 1:
                // Mode 1 and the default mode behave the same: the body comes through
                // AppHelpers.getResponseBody, and only status 1 reloads the list.
                BaseResponse baseResponse = (BaseResponse) AppHelpers.getResponseBody(c, "call", response, "response");
                boolean success = false;
                if (baseResponse != null) {
                    Integer status = baseResponse.getStatus();
                    if (status != null && status == 1) {
                        success = true;
                    }
                }
                if (success) {
                    this.fragment.loadPlayers();
                    break;
                }
                break;

            default:
                // A null body, a null status or any status other than 1 ends the callback with no
                // feedback.
                BaseResponse baseResponse2 = (BaseResponse) AppHelpers.getResponseBody(c, "call", response, "response");
                boolean success2 = false;
                if (baseResponse2 != null) {
                    Integer status = baseResponse2.getStatus();
                    if (status != null && status == 1) {
                        success2 = true;
                    }
                }
                if (success2) {
                    this.fragment.loadPlayers();
                    return;
                }
                break;
        }
    }
}
