package app.listeners;

public interface SaveOptionsListener {
}
