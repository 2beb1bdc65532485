package app.callbacks;

public interface HighlightReelListener {
    void onCreateReel();

    void onEditReel();
}
