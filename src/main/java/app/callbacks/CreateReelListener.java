package app.callbacks;

public interface CreateReelListener {
}
