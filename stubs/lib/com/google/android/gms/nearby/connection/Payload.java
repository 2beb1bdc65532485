// Stand-in for Google Nearby Connections (see Nearby): a bytes payload with its id.
package com.google.android.gms.nearby.connection;

import java.util.concurrent.atomic.AtomicLong;

public final class Payload {
    public static final int TYPE_BYTES = 1;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id;
    private final byte[] bytes;

    private Payload(long id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(NEXT_ID.getAndIncrement(), bytes);
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return TYPE_BYTES;
    }

    public byte[] asBytes() {
        return bytes;
    }

    /** A bytes payload holds no file or stream, so there is nothing to release. */
    public void close() {
    }
}
