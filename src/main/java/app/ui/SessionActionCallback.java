package app.ui;

public interface SessionActionCallback {
    void onComplete();
}
