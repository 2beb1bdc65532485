package app.listeners;

import java.util.Map;

/**
 * Saves the zoom levels chosen in the camera settings dialog.
 */
public interface ControlListener {
    default void saveZoomLevels(Map zoomLevels) {
    }
}
