package app.listeners;

public interface BookmarkEditListener {
}
