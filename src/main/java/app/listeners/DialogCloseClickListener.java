package app.listeners;

public interface DialogCloseClickListener {
}
