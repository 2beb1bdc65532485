/*
 * Click handler on a team search screen of FacilityGamesFragment. It shows the progress dialog and
 * sends the fragment's current filter text as a team search through its REST client, queueing the
 * response for a callback. Kind 0 routes the answer to TeamSearchCallback and any other kind to
 * TeamRegSearchCallback; both receive the same binding and fragment.
 */
package app.ui2;

import android.view.View;

import app.binding.TeamSearchBinding;

public final class FacilityTeamSearchClickListener implements View.OnClickListener {
    /**
     * Chooses the response callback: 0 gives TeamSearchCallback, every other value gives
     * TeamRegSearchCallback.
     */
    public final int kind;
    public final FacilityGamesFragment fragment;
    public final TeamSearchBinding binding;

    public FacilityTeamSearchClickListener(FacilityGamesFragment facilityGamesFragment, TeamSearchBinding teamSearchBinding, int kind) {
        this.kind = kind;
        this.fragment = facilityGamesFragment;
        this.binding = teamSearchBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TeamSearchBinding binding = this.binding;
        FacilityGamesFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                fragment.showProgressDialog();
                fragment.showProgressDialog();
                // filterText is read at click time, not when the listener is created.
                fragment.getRestClient().searchTeams(fragment.getFilterText()).enqueue(new TeamSearchCallback(binding, fragment));
                return;
            }
            default: {
                fragment.showProgressDialog();
                // The callback handles the reply later; onClick returns as soon as the call is
                // queued.
                fragment.getRestClient().searchTeams(fragment.getFilterText()).enqueue(new TeamRegSearchCallback(binding, fragment));
                return;
            }
        }
    }
}
