package app.listeners;

public interface CheckListener {
}
