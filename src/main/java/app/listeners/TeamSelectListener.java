package app.listeners;

import com.garlato.snipbackai.data.TeamItem;

/**
 * Told which team was picked in a team list.
 */
public interface TeamSelectListener {
    void onTeamSelected(TeamItem teamItem);
}
