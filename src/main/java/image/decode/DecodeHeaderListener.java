/*
 * Configures an Android ImageDecoder once the image header is known, using the size and options
 * captured at construction. The constructor reads the format, downsampler, hardware flag and color
 * space from the options and takes a lazily created shared instance. onHeaderDecoded then sets the
 * allocator, memory policy, partial-image handling, target size and color space.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.util.Size;

import h.o_2;
import h.p_2;
import q.n_2;
import q.u_2;

public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final u_2 bitmapPool;
    public final p_2 colorSpace;
    public final h.b decodeFormat;

    public final n_2 downsampler;
    public final boolean allowHardwareConfig;
    public final int requestedWidth;
    public final int requestedHeight;

    public DecodeHeaderListener(int requestedWidth, int requestedHeight, o_2 options) {
        // Lazily create the shared instance.
        if (u_2.f == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (u_2.class) {
                if (u_2.f == null) {
                    u_2.f = new u_2();
                }
            }
        }
        this.bitmapPool = u_2.f;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = (h.b) options.c(q.p_2.f);
        this.downsampler = (n_2) options.c(n_2.f);
        h.n_2 booleanOption = q.p_2.i;
        // A missing hardware option counts as false.
        this.allowHardwareConfig = options.c(booleanOption) != null && ((Boolean) options.c(booleanOption)).booleanValue();
        this.colorSpace = (p_2) options.c(q.p_2.g);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // A true result selects ImageDecoder's hardware allocator (3), otherwise the software
        // allocator (1).
        if (this.bitmapPool.a(this.requestedWidth, this.requestedHeight, this.allowHardwareConfig, false)) {
            imageDecoder.setAllocator(3);
        } else {
            imageDecoder.setAllocator(1);
        }
        // 0 is ImageDecoder's low-RAM memory policy, applied only when the format prefers RGB 565.
        if (this.decodeFormat == h.b.PREFER_RGB_565) {
            imageDecoder.setMemorySizePolicy(0);
        }
        imageDecoder.setOnPartialImageListener(new IgnorePartialImageListener());
        Size size = imageInfo.getSize();
        int targetWidth = this.requestedWidth;
        // Integer.MIN_VALUE in either dimension means that dimension uses the image's own size.
        if (targetWidth == Integer.MIN_VALUE) {
            targetWidth = size.getWidth();
        }
        int targetHeight = this.requestedHeight;
        if (targetHeight == Integer.MIN_VALUE) {
            targetHeight = size.getHeight();
        }
        float scale = this.downsampler.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        // Example: a 4000x3000 image with scale 0.25 gives a 1000x750 target, with each side
        // rounded to the nearest pixel.
        int scaledWidth = Math.round(((float) size.getWidth()) * scale);
        int scaledHeight = Math.round(scale * ((float) size.getHeight()));
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(scaledWidth, scaledHeight);
        if (this.colorSpace != null) {
            // Display P3 is chosen only when it was requested and the source is wide-gamut; every
            // other case with a color space option falls back to sRGB.
            boolean useDisplayP3 = this.colorSpace == p_2.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut();
            imageDecoder.setTargetColorSpace(ColorSpace.get(useDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        }
    }
}
