package app.ui;

public interface KioskDeviceClickListener {
}
