package app.callbacks;

public interface GamesLoadedListener {
}
