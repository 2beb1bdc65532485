package app.listener;

public interface GameSelectionListener {
}
