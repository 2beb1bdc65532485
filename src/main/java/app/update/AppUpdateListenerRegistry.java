/*
 * Keeps a set of listeners and ties one broadcast receiver for the install-status action to
 * whether that set is empty. updateReceiverRegistration registers a DispatchReceiver when
 * listeners exist and none is active, and unregisters it once the set is empty. Registration
 * follows the set only at the moments this method is called.
 */
package app.update;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

import app.broadcast.DispatchReceiver;

public final class AppUpdateListenerRegistry {
    public final Context context;
    public DispatchReceiver installReceiver = null;
    public final IntentFilter intentFilter;
    public final com.google.android.gms.auth.api.identity.h_2 logger;
    /**
     * This is a raw HashSet, and its emptiness alone decides whether a receiver is registered.
     */
    public final HashSet listeners = new HashSet();

    public AppUpdateListenerRegistry(Context context) {
        com.google.android.gms.auth.api.identity.h_2 feature = new com.google.android.gms.auth.api.identity.h_2("AppUpdateListenerRegistry", 2);
        IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.logger = feature;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null; in that case the passed context is kept.
        this.context = applicationContext == null ? context : applicationContext;
    }

    public final void updateReceiverRegistration() {
        // The null check stops a second receiver from being registered while one is active.
        if (!this.listeners.isEmpty() && this.installReceiver == null) {
            DispatchReceiver dispatchReceiver = new DispatchReceiver(this);
            this.installReceiver = dispatchReceiver;
            // The three-argument overload with a flags value is used only from API 33; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(dispatchReceiver, this.intentFilter, 2);
            } else {
                this.context.registerReceiver(dispatchReceiver, this.intentFilter);
            }
        }
        if (this.listeners.isEmpty()) {
            DispatchReceiver dispatchReceiver2 = this.installReceiver;
            if (dispatchReceiver2 != null) {
                this.context.unregisterReceiver(dispatchReceiver2);
                // Cleared so that the next non-empty state registers a fresh receiver.
                this.installReceiver = null;
            }
        }
    }
}
