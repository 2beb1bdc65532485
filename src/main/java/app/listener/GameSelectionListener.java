package app.listener;

public interface GameSelectionListener {
    void onGameClick(com.garlato.snipbackai.data.ExposureGameItem item);
}
