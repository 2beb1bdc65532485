/*
 * Logs the outcome of registering and unregistering this device's NSD service under the owning
 * LanManager's tag. It changes no shared state, and failures are reported only by their error code
 * in the log.
 */
package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LanRegistrationListener implements NsdManager.RegistrationListener {
    public final LanManager owner;

    public LanRegistrationListener(LanManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "nsdServiceInfo");
        Log.d(this.owner.tag, "Service registered: " + nsdServiceInfo.getServiceName());
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "nsdServiceInfo");
        Log.e(this.owner.tag, "Service registration failed: " + errorCode);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "nsdServiceInfo");
        Log.d(this.owner.tag, "Service unregistered: " + nsdServiceInfo.getServiceName());
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        Log.e(this.owner.tag, "Service unregistration failed: " + errorCode);
    }
}
