package listeners;

import android.view.View;

import com.garlato.snipbackai.data.SessionItem;

/**
 * Told which action was picked on one session row; only the view button passes the game key.
 */
public interface ItemListener {
    enum EVENT_TYPE {
        BUTTON_CLICK,
        PLAY_LOCAL_MP4,
        PLAY_LOCAL_HQ_MP4,
        DOWNLOAD_MP4,
        VIEW_AI_MP4,
        DOWNLOAD_AI_MP4
    }

    void onListItemAction(EVENT_TYPE type, View view, SessionItem session, String gameKey);

    default void onListItemAction(EVENT_TYPE type, View view, SessionItem session) {
        onListItemAction(type, view, session, null);
    }
}
