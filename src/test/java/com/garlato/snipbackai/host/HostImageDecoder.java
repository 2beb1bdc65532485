package com.garlato.snipbackai.host;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Host stand-in of the device's image decoder for files (an ImageView given a file's Uri): Robolectric's
 * decoder has no file-with-length entry (the one Android 15 uses), so every file gave no decoder and
 * the view crashed; here the file is decoded as Robolectric decodes a stream, and a file that
 * cannot be decoded fails as on the device (IOException, which the view logs). With native graphics
 * (robolectric.graphicsMode=NATIVE) Robolectric's native decoder serves instead.
 */
@Implements(value = ImageDecoder.class, minSdk = 28, shadowPicker = HostImageDecoder.Picker.class)
public class HostImageDecoder extends ShadowImageDecoder {

    public static final class Picker extends org.robolectric.shadows.GraphicsShadowPicker<Object> {
        public Picker() {
            super(HostImageDecoder.class, org.robolectric.shadows.ShadowNativeImageDecoder.class);
        }
    }

    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        ImageDecoder decoder = ShadowImageDecoder.nCreate(new java.io.FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
        if (decoder == null) throw new IOException("Failed to create image decoder");
        return decoder;
    }
}
