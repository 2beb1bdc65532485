package app.listeners;

/**
 * Shows or hides a screen's loading indicator.
 */
public interface ProgressListener {
    void setLoading(boolean isLoading);
}
