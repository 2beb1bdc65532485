package app.callbacks;

import com.garlato.snipbackai.data.TeamItem;

/**
 * Told what was chosen for a team in the team list (OrgTeamsAdapter, TeamMenuClickListener).
 */
public interface TeamActionListener {
    void onTeamSelected(TeamItem teamItem);

    void onDuplicateTeam(TeamItem teamItem);

    void onShareTeam(TeamItem teamItem);

    void confirmDeleteTeam(TeamItem teamItem);

    void openTeamDetails(TeamItem teamItem);

    void openTeamWebPage(TeamItem teamItem);
}
