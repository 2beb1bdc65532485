package app.listeners;

import java.util.Map;

/**
 * Saves the zoom levels chosen in the camera settings dialog; told when a stat team mapping changes.
 */
public interface ControlListener {
    default void saveZoomLevels(Map zoomLevels) {
    }

    /** Told after a stat team mapping of the game was edited. */
    default void onTeamMappingUpdated(int gameId) {
    }
}
