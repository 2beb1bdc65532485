/*
 * A ByteArrayOutputStream whose buffer starts at 8193 bytes and whose backing array can be read
 * directly.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream() {
        super(8193);
    }

    // Returns the internal buffer itself, without copying.
    public final byte[] getBuffer() {
        // Only the first size() bytes hold written data; the rest of the array is spare capacity.
        byte[] buffer = this.buf;
        Intrinsics.checkNotNullExpressionValue(buffer, "buf");
        return buffer;
    }
}
