package app.ui;

public interface SessionActionCallback {
}
