package app.ui;

public interface KioskDeviceListener {
}
