package app.callbacks;

/**
 * The two buttons of a text dialog.
 */
public interface DialogCallback {
    default void onPositiveButtonClick(String text) {}
    default void onNegativeButtonClick(String text) {}
}
