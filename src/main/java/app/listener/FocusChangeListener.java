package app.listener;

public interface FocusChangeListener {
}
