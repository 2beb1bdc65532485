package app.callbacks;

import com.garlato.snipbackai.data.SessionItem;

/**
 * What MultiViewControl asks of the multi-camera screen.
 */
public interface MultiViewCallbacks {
    void updateLoadingIndicators(int state, int sessionId);
    void setControlsEnabled(int state, int sessionId);
    void showSelectedSessions(SessionItem session);
    void updateVideoVisibility(SessionItem session);
    void updatePlayIcon(boolean playing);
}
