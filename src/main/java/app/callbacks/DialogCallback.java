package app.callbacks;

/**
 * The two buttons of a text dialog.
 */
public interface DialogCallback {
    void onPositiveButtonClick(String text);
    void onNegativeButtonClick(String text);
}
