package app.callbacks;

public interface DeviceEventListener {
}
