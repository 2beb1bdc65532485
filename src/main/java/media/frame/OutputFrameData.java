/*
 * Holder pairing a codec output frame's bytes with its MediaCodec.BufferInfo, with equals,
 * hashCode and toString built from both fields.
 */
package media.frame;

import android.media.MediaCodec;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class OutputFrameData {
    public final MediaCodec.BufferInfo bufferInfo;
    public final ByteBuffer frameData;

    /**
     * bufferInfo may be null; frameData may not.
     */
    public OutputFrameData(ByteBuffer frameData, MediaCodec.BufferInfo bufferInfo) {
        Intrinsics.checkNotNullParameter(frameData, "frameData");
        this.frameData = frameData;
        this.bufferInfo = bufferInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputFrameData)) {
            return false;
        }
        OutputFrameData outputFrameData = (OutputFrameData) obj;
        if (!Intrinsics.areEqual(this.frameData, outputFrameData.frameData) || !Intrinsics.areEqual(this.bufferInfo, outputFrameData.bufferInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ByteBuffer hashing and equality follow the buffer's remaining bytes, so reading from or
        // writing to it changes both results; a null bufferInfo hashes as 0.
        return (this.bufferInfo == null ? 0 : this.bufferInfo.hashCode()) + (this.frameData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OutputFrameData(frameData=" + this.frameData + ", bufferInfo=" + this.bufferInfo + ")";
    }
}
