package app.callbacks;

import com.garlato.snipbackai.data.GameItem;
import java.util.List;

/**
 * Clicks on games in the game lists.
 */
public interface GameActionListener {
    void onGameDetailsClicked(GameItem game);
    void onGameEditClicked(GameItem game);
    void onGameClicked(GameItem game, boolean longClick);
    void onNewGamesAdded();
    void onGameChecked(GameItem game);
    void onGameUnchecked(GameItem game);
    void onGameClick(int gameId, boolean sessionStarted);
    void onSelectionChanged(List<GameItem> selected);
    void handleGameItemClick(GameItem game);
    void onGameOptionClicked(GameItem game);
}
