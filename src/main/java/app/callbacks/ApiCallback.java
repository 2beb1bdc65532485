package app.callbacks;

public interface ApiCallback {
}
