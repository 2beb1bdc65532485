package app.callbacks;

public interface TeamSelectionListener {
}
