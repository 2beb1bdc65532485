// Stand-in for usb-serial-for-android (not served): the prober finds one serial driver, with one
// port, for each USB device the host's UsbManager has attached (no vendor table: any attached device
// is taken for the mount's serial adapter). The driver of a device stays the same while it is
// attached, so what was written to its port can be read back. Only the members the app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();
    private static final Map<String, SerialDriver> DRIVERS = new LinkedHashMap<>();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        synchronized (DRIVERS) {
            Map<String, UsbDevice> attached = usbManager.getDeviceList();
            DRIVERS.keySet().retainAll(attached.keySet());
            for (UsbDevice device : attached.values()) {
                SerialDriver driver = DRIVERS.get(device.getDeviceName());
                if (driver == null) {
                    driver = new SerialDriver(device);
                    DRIVERS.put(device.getDeviceName(), driver);
                }
                drivers.add(driver);
            }
        }
        return drivers;
    }

    /** A device with one serial port. */
    static final class SerialDriver implements UsbSerialDriver {
        private final UsbDevice device;
        private final List<UsbSerialPort> ports = new ArrayList<>();

        SerialDriver(UsbDevice device) {
            this.device = device;
            ports.add(new SerialPort(device));
        }

        @Override
        public UsbDevice getDevice() {
            return device;
        }

        @Override
        public List<UsbSerialPort> getPorts() {
            return ports;
        }

        @Override
        public String toString() {
            return "SerialDriver(" + device.getDeviceName() + ")";
        }
    }
}
