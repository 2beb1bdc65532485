package app.callback;

public interface ScreenCallback {
}
