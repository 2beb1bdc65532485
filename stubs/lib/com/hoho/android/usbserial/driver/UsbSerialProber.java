// Stand-in for usb-serial-for-android (not served): a prober that knows no serial driver, so it
// finds no device on this machine. Only the members the app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        return new ArrayList<>();
    }
}
