package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import b4.k_2;

public final class LanRegistrationListener implements NsdManager.RegistrationListener {
    public final LanManager owner;

    public LanRegistrationListener(LanManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        k_2.j(nsdServiceInfo, "nsdServiceInfo");
        android.support.v4.media.a_2.A("Service registered: ", nsdServiceInfo.getServiceName(), this.owner.tag);
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        k_2.j(nsdServiceInfo, "nsdServiceInfo");
        android.support.v4.media.a_2.y("Service registration failed: ", errorCode, this.owner.tag);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        k_2.j(nsdServiceInfo, "nsdServiceInfo");
        android.support.v4.media.a_2.A("Service unregistered: ", nsdServiceInfo.getServiceName(), this.owner.tag);
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        k_2.j(serviceInfo, "serviceInfo");
        android.support.v4.media.a_2.y("Service unregistration failed: ", errorCode, this.owner.tag);
    }
}
