package app.listeners;

public interface AudioListener {
}
