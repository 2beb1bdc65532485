package app.listeners;

public interface AlertButtonListener {
}
