package app.listeners;

public interface ChangeListener {
}
