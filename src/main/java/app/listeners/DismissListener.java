package app.listeners;

import app.overlay.FloatingCommentOverlay;

import com.garlato.snipbackai.data.BookmarksItem;

/**
 * Told when the floating comment box closes: with the typed text (dismiss) or with the bookmark
 * it was opened for (onDismiss).
 */
public interface DismissListener {
    // Screens that only need the bookmark (the video players) leave this one out.
    default void dismiss(String text, FloatingCommentOverlay overlay) {}

    void onDismiss(BookmarksItem bookmark);
}
