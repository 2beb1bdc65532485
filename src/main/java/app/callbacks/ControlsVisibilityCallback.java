package app.callbacks;

public interface ControlsVisibilityCallback {
}
