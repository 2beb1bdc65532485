package app.ui;

public interface GetContentCallback {
}
