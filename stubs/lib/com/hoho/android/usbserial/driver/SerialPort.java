// Stand-in for usb-serial-for-android (not served): the one port of an attached device. It opens
// on the device connection the app got from UsbManager, takes the line settings, and keeps every
// byte written while open, in order (getWrittenBytes), as the device on the other end would
// receive them.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SerialPort implements UsbSerialPort {
    private final UsbDevice device;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private UsbDeviceConnection connection;
    private int baudRate;

    SerialPort(UsbDevice device) {
        this.device = device;
    }

    @Override
    public synchronized void open(UsbDeviceConnection connection) throws IOException {
        if (this.connection != null) throw new IOException("Already open");
        if (connection == null) throw new IllegalArgumentException("Connection is null");
        this.connection = connection;
    }

    @Override
    public synchronized void close() throws IOException {
        if (connection == null) throw new IOException("Already closed");
        connection.close();
        connection = null;
    }

    @Override
    public synchronized boolean isOpen() {
        return connection != null;
    }

    @Override
    public synchronized void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (connection == null) throw new IOException("Port not open");
        if (baudRate <= 0) throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
        this.baudRate = baudRate;
    }

    @Override
    public synchronized void write(byte[] src, int timeout) throws IOException {
        if (connection == null) throw new IOException("Port not open");
        written.write(src, 0, src.length);
    }

    /** Every byte written to this port since the device was attached. */
    public synchronized byte[] getWrittenBytes() {
        return written.toByteArray();
    }

    @Override
    public String toString() {
        return "SerialPort(" + device.getDeviceName() + ", " + baudRate + " baud)";
    }
}
