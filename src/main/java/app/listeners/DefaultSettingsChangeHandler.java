package app.listeners;

public interface DefaultSettingsChangeHandler {
}
