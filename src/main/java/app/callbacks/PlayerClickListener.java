package app.callbacks;

/**
 * Clicks on a player row.
 */
public interface PlayerClickListener {
    void onPlayerClick(Object player);
}
