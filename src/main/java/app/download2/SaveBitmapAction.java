/*
 * Writes one ARGB frame to a PNG file. invokeSuspend builds a bitmap of the captured width and
 * height, fills it from the first plane's bytes and compresses it to the captured path. It does
 * nothing when the path is null, and failures are rethrown to the launching coroutine.
 */
package app.download2;

import android.graphics.Bitmap;

import io.github.crow_misia.libyuv.ArgbBuffer;
import io.github.crow_misia.libyuv.Plane;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

public final class SaveBitmapAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $filePath;
    public final ArgbBuffer $frames;
    public final int $height;
    public final int $width;

    public SaveBitmapAction(String filePath, int width, int height, ArgbBuffer frameSet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$filePath = filePath;
        this.$width = width;
        this.$height = height;
        this.$frames = frameSet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SaveBitmapAction(this.$filePath, this.$width, this.$height, this.$frames, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveBitmapAction lambda = (SaveBitmapAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            if (this.$filePath != null) {
                Bitmap createBitmap = Bitmap.createBitmap(this.$width, this.$height, Bitmap.Config.ARGB_8888);
                Plane[] buffers = this.$frames.getPlanes();
                // A frame with no planes fails here with a clear message, before the index below
                // is read.
                if (buffers.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                ByteBuffer pixels = buffers[0].getBuffer();
                // copyPixelsFromBuffer reads from the buffer's current position, so rewinding
                // makes the copy start at byte 0. The plane must hold at least width × height × 4
                // bytes, for example 1,228,800 for 640×480.
                pixels.rewind();
                createBitmap.copyPixelsFromBuffer(pixels);
                try (FileOutputStream out = new FileOutputStream(new File(this.$filePath))) {
                    // PNG is lossless, so the quality value has no effect. The stream is closed
                    // when the block ends, including on failure.
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The rethrow call always throws, so IOException from the file stream escapes
            // unchanged. The leading throw only marks this path as ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
