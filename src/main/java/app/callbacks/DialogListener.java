package app.callbacks;

import com.garlato.snipbackai.data.TeamItem;

/**
 * Told which team was picked in a dialog list.
 */
public interface DialogListener {
    void onTeamSelected(TeamItem item);
}
