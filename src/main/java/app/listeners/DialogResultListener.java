package app.listeners;

/**
 * Hands one chosen value (an item, a path, a flag) back to the screen that asked for it.
 */
public interface DialogResultListener {
    void onResult(Object value);
}
