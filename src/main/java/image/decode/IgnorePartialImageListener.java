/*
 * Returning false on a partial-image error makes ImageDecoder fail the decode rather than keep a
 * partial image.
 */
package image.decode;

import android.graphics.ImageDecoder;

public final class IgnorePartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
