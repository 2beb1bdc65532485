package app.listeners;

/**
 * Told which audio device was picked.
 */
public interface BaseListener {
    void onDeviceSelected(Object device);
}
