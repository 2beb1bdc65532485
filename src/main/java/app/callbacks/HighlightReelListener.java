package app.callbacks;

public interface HighlightReelListener {
}
