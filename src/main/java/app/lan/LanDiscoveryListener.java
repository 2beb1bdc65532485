package app.lan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import b4.k_2;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.HashMap;

import a8.q_2;

import app.query.TrackedQueryListener;

import app.text.j_2;

import app.ui.DeleteTask;

public final class LanDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanManager owner;

    public LanDiscoveryListener(LanManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDiscoveryStarted(String regType) {
        k_2.j(regType, "regType");
        LanManager owner = this.owner;
        Log.d(owner.tag, "Service discovery started");
        SharedPreferences preferences = (SharedPreferences)owner.preferences.getValue();
        int gameId = preferences.getInt("selected_game_id", 0);
        DBRepository repository = (DBRepository)owner.repository.getValue();
        GameItem game = repository.getGameById(gameId);
        owner.gameUniqueId = game != null ? game.getUniqueId() : 0;
    }

    @Override
    public void onServiceFound(NsdServiceInfo service) {
        k_2.j(service, "service");
        LanManager owner = this.owner;
        if (!k_2.e(service.getServiceType(), owner.serviceType)) {
            android.support.v4.media.a_2.A("Unknown Service Type: ", service.getServiceType(), owner.tag);
        } else if (k_2.e(service.getServiceName(), owner.serviceName)) {
            android.support.v4.media.a_2.A("Same machine: ", owner.serviceName, owner.tag);
        } else {
            HashMap foundServices = owner.foundServices;
            if (foundServices.containsKey(service.getServiceName())) {
                return;
            }
            String key = service.getServiceName();
            k_2.i(key, "getServiceName(...)");
            foundServices.put(key, service);
            TrackedQueryListener resolveThread = new TrackedQueryListener(new DeleteTask(3, owner, service));
            resolveThread.start();
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo service) {
        k_2.j(service, "service");
        LanManager owner = this.owner;
        Log.e(owner.tag, "service lost " + service);
        String lostServiceName = service.getServiceName();
        k_2.i(lostServiceName, "getServiceName(...)");
        String serviceName = (String) q_2.v0(j_2.Z(lostServiceName, new String[]{"#"}));
        String lanServer = ((SharedPreferences)owner.preferences.getValue()).getString("lan_server", "");
        if (k_2.e(serviceName, lanServer != null ? j_2.f0(lanServer, "/") : null)) {
            Intent intent = new Intent("lan_master_available_receiver");
            intent.putExtra("lan_master_available_extra", false);
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
            owner.registered = false;
        }
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        k_2.j(serviceType, "serviceType");
        LanManager owner = this.owner;
        owner.foundServices.clear();
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        k_2.j(serviceType, "serviceType");
        LanManager owner = this.owner;
        Log.e(owner.tag, "Discovery failed: Error code:" + errorCode);
        owner.foundServices.clear();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        k_2.j(serviceType, "serviceType");
        LanManager owner = this.owner;
        Log.e(owner.tag, "Discovery failed: Error code:" + errorCode);
        owner.foundServices.clear();
    }
}
