package app.callbacks;

public interface CameraCallbacks {
}
