package app.listener;

/**
 * Told when a scouting slider moves: the raw slider value and the trait type.
 */
public interface ScoutingProgressListener {
    void onProgressUpdate(int progress, int type);
}
