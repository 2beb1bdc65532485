package app.callback;

/**
 * Shows or hides a screen's progress view.
 */
public interface ScreenCallback {
    void showProgress(boolean show);
}
