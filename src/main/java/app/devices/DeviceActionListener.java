package app.devices;

public interface DeviceActionListener {
}
