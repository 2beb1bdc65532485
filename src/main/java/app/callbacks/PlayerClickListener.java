package app.callbacks;

/**
 * Clicks on a player row, and the other rows of the player screens (snip reels, teams,
 * highlights); each implementer takes the ones its screen shows.
 */
public interface PlayerClickListener {
    /** A player row's tap; a screen that opens the player's profile takes it as showUserProfileDialog (the users list). */
    default void onPlayerClick(Object player) {
        if (player instanceof com.garlato.snipbackai.data.Players) showUserProfileDialog((com.garlato.snipbackai.data.Players) player);
    }

    default void onPlayerSelected(com.garlato.snipbackai.data.Players player) {}

    default void onSnipReelClick(com.garlato.snipbackai.data.SnipReelItem item) {}

    default void onTeamToggled(com.garlato.snipbackai.data.TeamItem team) {}

    default void showUserProfileDialog(com.garlato.snipbackai.data.Players player) {}

    default void onHighlightsSelected(com.garlato.snipbackai.data.Highlights highlights) {}
}
