package app.callbacks;

import com.garlato.snipbackai.data.TeamItem;

/**
 * Told which team was picked in a dialog list (the dashboard's team drop-down).
 */
public interface DialogListener {
    void onTeamSelected(TeamItem item);
}
