package app.listeners;

public interface TagCollectionCallback {
}
