package app.listeners;

public interface TagActionListener {
}
