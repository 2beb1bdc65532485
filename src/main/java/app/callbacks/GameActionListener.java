package app.callbacks;

import com.garlato.snipbackai.data.GameItem;
import java.util.List;

/**
 * Clicks on games in the game lists.
 */
// Defaults: each implementing screen handles only the clicks its own list sends.
public interface GameActionListener {
    default void onGameDetailsClicked(GameItem game) {}
    default void onGameEditClicked(GameItem game) {}
    void onGameClicked(GameItem game, boolean longClick);
    void onNewGamesAdded();
    default void onGameChecked(GameItem game) {}
    default void onGameUnchecked(GameItem game) {}
    default void onGameClick(int gameId, boolean sessionStarted) {}
    void onSelectionChanged(List<GameItem> selected);
    default void handleGameItemClick(GameItem game) {}
    default void onGameOptionClicked(GameItem game) {}
    /** A row's more button: the game's options (share, delete, end, kiosk, ...). */
    default void showShareOptions(GameItem game) {}
    /** A deleted game's row: its delete/restore dialog. */
    default void onGameClick(GameItem game) {}
    /** A row's add-to-schedule button. */
    default void scheduleGame(GameItem game) {}
}
