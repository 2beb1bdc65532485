package app.callbacks;

/**
 * The screen that owns a camera list (app.ui4.CameraListAdapter): the bookmarker. The adapter and
 * its click listeners hand it back to that screen.
 */
public interface DeviceActions {
}
