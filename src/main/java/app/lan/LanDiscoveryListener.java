/*
 * Receives network service discovery events for a LanManager and keeps its foundServices map in
 * step with peers seen on the network. At discovery start it loads the selected game's unique id
 * into the owner. It then filters each found service by type and by name, records new peers and
 * hands each one to a task on its own thread. When the peer matching the saved LAN server is lost,
 * it broadcasts that the master is gone and clears the owner's registered flag. Any stop or
 * failure empties the map.
 */
package app.lan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.ui.DeleteTask;

public final class LanDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanManager owner;

    public LanDiscoveryListener(LanManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDiscoveryStarted(String regType) {
        Intrinsics.checkNotNullParameter(regType, "regType");
        LanManager owner = this.owner;
        Log.d(owner.tag, "Service discovery started");
        SharedPreferences preferences = (SharedPreferences)owner.preferences.getValue();
        // The default of 0 normally finds no game, which leaves gameUniqueId at 0.
        // LanResolveListener treats 0 as having no game and resolves nothing further.
        int gameId = preferences.getInt("selected_game_id", 0);
        DBRepository repository = (DBRepository)owner.repository.getValue();
        GameItem game = repository.getGameById(gameId);
        owner.gameUniqueId = game != null ? game.getUniqueId() : 0;
    }

    @Override
    public void onServiceFound(NsdServiceInfo service) {
        Intrinsics.checkNotNullParameter(service, "service");
        LanManager owner = this.owner;
        // Only services of the owner's own type, "_deviceDiscovery._tcp.", are handled; anything
        // else is only logged.
        if (!Intrinsics.areEqual(service.getServiceType(), owner.serviceType)) {
            Log.d(owner.tag, "Unknown Service Type: " + service.getServiceType());
        } else if (Intrinsics.areEqual(service.getServiceName(), owner.serviceName)) {
            Log.d(owner.tag, "Same machine: " + owner.serviceName);
        } else {
            HashMap foundServices = owner.foundServices;
            // A name already in the map returns early. Each peer is therefore handed off only once
            // until it is lost or discovery stops.
            if (foundServices.containsKey(service.getServiceName())) {
                return;
            }
            String key = service.getServiceName();
            Intrinsics.checkNotNullExpressionValue(key, "getServiceName(...)");
            foundServices.put(key, service);
            // The task runs on a new thread so this callback returns without waiting for it.
            Thread resolveThread = new Thread(new DeleteTask(3, owner, service)::invoke);
            resolveThread.start();
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo service) {
        Intrinsics.checkNotNullParameter(service, "service");
        LanManager owner = this.owner;
        Log.e(owner.tag, "service lost " + service);
        String lostServiceName = service.getServiceName();
        Intrinsics.checkNotNullExpressionValue(lostServiceName, "getServiceName(...)");
        owner.foundServices.remove(lostServiceName);
        String serviceName = (String) CollectionsKt.firstOrNull(StringsKt.split(lostServiceName, new String[]{"#"}, false, 0));
        String lanServer = ((SharedPreferences)owner.preferences.getValue()).getString("lan_server", "");
        if (Intrinsics.areEqual(serviceName, lanServer != null ? StringsKt.removePrefix(lanServer, "/") : null)) {
            Intent intent = new Intent("lan_master_available_receiver");
            intent.putExtra("lan_master_available_extra", false);
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
            // Clearing the flag lets LanResolveListener start ResendPendingLanService again once
            // this server is resolved anew.
            owner.registered = false;
        }
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        LanManager owner = this.owner;
        // Stopping forgets every peer, so a later discovery treats each one as new and hands it
        // off again.
        owner.foundServices.clear();
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        LanManager owner = this.owner;
        Log.e(owner.tag, "Discovery failed: Error code:" + errorCode);
        owner.foundServices.clear();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        LanManager owner = this.owner;
        Log.e(owner.tag, "Discovery failed: Error code:" + errorCode);
        owner.foundServices.clear();
    }
}
