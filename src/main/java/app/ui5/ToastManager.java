/*
 * Tracks toasts as one current and one pending ToastRecord and times their display through
 * main-thread handlers. showNext promotes the pending record and posts a show message carrying its
 * callback's token to ToastHandler.sharedHandler. scheduleTimeout posts a delayed message holding
 * the record to this manager's own handler, and notifyDismiss cancels that timeout and posts a
 * dismiss message with the reason. A record whose callback was garbage-collected is treated as
 * gone.
 */
package app.ui5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.handler.MessageCallback;

public final class ToastManager {
    public static ToastManager instance;
    public ToastRecord current;
    public final Handler handler;
    public final Object lock;
    public ToastRecord next;

    public ToastManager() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 2));
    }

    public static ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    /**
     * Returns false without posting anything when the callback was collected; otherwise pending
     * timeouts for the record are dropped first, so none fires after the dismiss.
     */
    public final boolean notifyDismiss(ToastRecord record, int reason) {
        boolean z;
        ToastCallback callback = (ToastCallback) record.callbackRef.get();
        if (callback != null) {
            Handler handler = this.handler;
            handler.removeCallbacksAndMessages(record);
            Handler handler2 = ToastHandler.sharedHandler;
            handler2.sendMessage(handler2.obtainMessage(1, reason, 0, callback.token));
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Compares by identity; a null callback or no current record gives false.
     */
    public final boolean isCurrent(ToastCallback callback) {
        ToastRecord record = this.current;
        return record != null && callback != null && record.callbackRef.get() == callback;
    }

    public final void scheduleTimeout(ToastRecord record) {
        int i = record.duration;
        // -2 stays until dismissed; -1 and other non-positive values map to the short and long timeouts
        if (i == -2) {
            return;
        }
        // Example: duration 0 becomes 2750 ms, while 4000 is used as 4000 ms unchanged; removing
        // earlier messages first leaves one pending timeout per record.
        if (i <= 0) {
            if (i == -1) {
                i = 1500;
            } else {
                i = 2750;
            }
        }
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), (long) i);
    }

    public final void showNext() {
        ToastRecord record = this.next;
        if (record != null) {
            this.current = record;
            this.next = null;
            ToastCallback callback = (ToastCallback) record.callbackRef.get();
            if (callback != null) {
                Handler handler = ToastHandler.sharedHandler;
                handler.sendMessage(handler.obtainMessage(0, callback.token));
                return;
            }
            // Clears current again when the promoted record's callback was collected, so no dead
            // record stays current.
            this.current = null;
        }
    }
}
