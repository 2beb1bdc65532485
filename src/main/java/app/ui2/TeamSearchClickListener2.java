package app.ui2;

import android.view.View;

import app.core.FragmentCompanion;
import app.binding.TeamSearchBinding;

/**
 * kind 0 and every other value both search teams with the fragment's query. They differ only in
 * the callback that handles the reply.
 */
public final class TeamSearchClickListener2 implements View.OnClickListener {
    public final int kind;
    public final FacilityGamesFragment fragment;
    public final TeamSearchBinding binding;

    public TeamSearchClickListener2(FacilityGamesFragment facilityGamesFragment, TeamSearchBinding teamSearchBinding, int kind) {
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
                FragmentCompanion companion = FacilityGamesFragment.COMPANION;
                fragment.showProgress();
                fragment.showProgress();
                // searchQuery is read at click time, not when the listener is created.
                fragment.getApiService().searchTeams(fragment.searchQuery).enqueue(new TeamSearchCallback(binding, fragment));
                return;
            }
            default: {
                FragmentCompanion companion = FacilityGamesFragment.COMPANION;
                fragment.showProgress();
                fragment.getApiService().searchTeams(fragment.searchQuery).enqueue(new TeamRegSearchCallback(binding, fragment));
                return;
            }
        }
    }
}
