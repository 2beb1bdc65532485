package app.listeners;

public interface CustomTagListener {
}
