package app.callbacks;

public interface SessionLogCallback {
}
