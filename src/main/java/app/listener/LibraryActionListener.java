package app.listener;

public interface LibraryActionListener {
}
