package app.listeners;

import app.callbacks.ImageLoadCallback;

/**
 * The same callback under the name some implementers use.
 */
public interface ImageLoadListener extends ImageLoadCallback {
}
