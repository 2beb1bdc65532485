package app.listeners;

import com.garlato.snipbackai.data.SessionItem;

/**
 * Told which camera session was picked or switched to.
 */
public interface BookmarkListener {
    // Each screen overrides the events it handles: the recorded-game players take the session
    // picks, the live player takes the stream URL and session updates.
    default void onSelectedSession(SessionItem session) {
    }

    default void onChangeListener(SessionItem session) {
    }

    default void onPlaybackUrlChanged(int position, String url) {
    }

    default void onSessionUpdated(SessionItem session, boolean progress) {
    }
}
