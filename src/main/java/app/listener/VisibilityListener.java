package app.listener;

/**
 * Told when an overlay panel is shown or hidden.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);

    /** Told when the overlay's bookmark comment was sent as edited. */
    default void onCommentEdited() {
    }
}
