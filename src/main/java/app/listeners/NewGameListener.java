package app.listeners;

public interface NewGameListener {
}
