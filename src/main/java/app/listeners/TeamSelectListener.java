package app.listeners;

/**
 * Told which list item (team, player, highlight, snip reel) was picked.
 */
public interface TeamSelectListener {
    void onTeamSelected(Object item);
}
