package listeners;

/**
 * What a score control tells its score screen: the score changed, or (baseball) the outs limit
 * was reached.
 */
public interface ScoreListener {
    void onScoreChanged();

    void onMaxOutsReached();
}
