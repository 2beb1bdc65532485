package app.listeners;

import com.garlato.snipbackai.data.SessionItem;

/**
 * Told which camera session was picked or switched to.
 */
public interface BookmarkListener {
    void onSelectedSession(SessionItem session);
    void onChangeListener(SessionItem session);
}
