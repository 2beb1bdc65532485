package app.listeners;

import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.data.TeamItem;

/**
 * Told which team was picked in a team list.
 */
public interface TeamSelectListener {
    void onTeamSelected(TeamItem teamItem);

    // The same screens also list highlights, snip reels and players (app/ui5/ClickHandler); each
    // overrides the clicks its lists can send.
    default void onHighlightsClick(Highlights highlights) {
    }

    default void onSnipReelClick(SnipReelItem item) {
    }

    default void onPlayerClick(Players players) {
    }
}
