package app.ui4;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;

/**
 * Team settings menu of OrgTeamsAdapter: hands the chosen action for the team to the adapter's
 * listener. Every click is consumed.
 */
public final class TeamMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OrgTeamsAdapter adapter;
    public final TeamItem team;

    public TeamMenuClickListener(OrgTeamsAdapter adapter, TeamItem team) {
        this.adapter = adapter;
        this.team = team;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.duplicate_team) {
            adapter.listener.onDuplicateTeam(team);
        } else if (id == R.id.share_team) {
            adapter.listener.onShareTeam(team);
        } else if (id == R.id.delete_team) {
            adapter.listener.confirmDeleteTeam(team);
        } else if (id == R.id.team_details) {
            adapter.listener.openTeamDetails(team);
        } else if (id == R.id.team_web_page) {
            adapter.listener.openTeamWebPage(team);
        }
        return true;
    }
}
