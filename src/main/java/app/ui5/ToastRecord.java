/*
 * Pairs a duration code with a weakly held callback; a collected callback reads back as null.
 */
package app.ui5;

import java.lang.ref.WeakReference;

public final class ToastRecord {
    public final WeakReference callbackRef;
    public int duration;
    public boolean paused;

    public ToastRecord(int duration, ToastCallback callback) {
        this.callbackRef = new WeakReference(callback);
        this.duration = duration;
    }
}
