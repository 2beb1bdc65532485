// Stand-in for Google Nearby Connections (see Nearby): a small working replacement within this
// process (see Air): advertising and discovery of a service id find each other across devices,
// requestConnection and acceptConnection on both sides connect them, sendPayload delivers to the
// other side's PayloadCallback, disconnecting tells the other side. An endpoint that is not
// advertising or not connected fails as unknown, as the Play service answers. Only the members the
// app calls.
package com.google.android.gms.nearby.connection;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class ConnectionsClient {
    private final Air.Device device;

    public ConnectionsClient(Context context) {
        this.device = Air.device(context);
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        synchronized (Air.class) {
            if (device.advertisedService != null) return failed(CommonStatusCodes.ERROR, "STATUS_ALREADY_ADVERTISING");
            device.advertisedName = name;
            device.advertisedService = serviceId;
            device.advertisingCallback = callback;
            for (Air.Device other : Air.all()) {
                if (other != device && serviceId.equals(other.discoveredService)) found(other, device);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopAdvertising() {
        synchronized (Air.class) {
            String serviceId = device.advertisedService;
            device.advertisedService = null;
            device.advertisedName = null;
            device.advertisingCallback = null;
            if (serviceId == null) return;
            for (Air.Device other : Air.all()) {
                if (other != device && serviceId.equals(other.discoveredService)) {
                    EndpointDiscoveryCallback cb = other.discoveryCallback;
                    String id = device.endpointId;
                    Air.post(() -> cb.onEndpointLost(id));
                }
            }
        }
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        synchronized (Air.class) {
            if (device.discoveredService != null) return failed(CommonStatusCodes.ERROR, "STATUS_ALREADY_DISCOVERING");
            device.discoveredService = serviceId;
            device.discoveryCallback = callback;
            for (Air.Device other : Air.all()) {
                if (other != device && serviceId.equals(other.advertisedService)) found(device, other);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopDiscovery() {
        synchronized (Air.class) {
            device.discoveredService = null;
            device.discoveryCallback = null;
        }
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        synchronized (Air.class) {
            Air.Device remote = Air.find(endpointId);
            if (remote == null || remote == device || remote.advertisedService == null) return unknownEndpoint(endpointId);
            if (device.links.containsKey(endpointId)) return failed(CommonStatusCodes.ERROR, "STATUS_ALREADY_CONNECTED_TO_ENDPOINT");
            Air.Link mine = new Air.Link(remote, remote.advertisedName, callback);
            Air.Link theirs = new Air.Link(device, name, remote.advertisingCallback);
            device.links.put(endpointId, mine);
            remote.links.put(device.endpointId, theirs);
            String myId = device.endpointId;
            String remoteName = remote.advertisedName;
            Air.post(() -> mine.lifecycle.onConnectionInitiated(endpointId, new ConnectionInfo(remoteName)));
            Air.post(() -> theirs.lifecycle.onConnectionInitiated(myId, new ConnectionInfo(name)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
        synchronized (Air.class) {
            Air.Link mine = device.links.get(endpointId);
            if (mine == null) return unknownEndpoint(endpointId);
            mine.payloads = callback;
            mine.accepted = true;
            Air.Link theirs = mine.remote.links.get(device.endpointId);
            if (theirs != null && theirs.accepted && !mine.connected) {
                mine.connected = true;
                theirs.connected = true;
                String myId = device.endpointId;
                Air.post(() -> mine.lifecycle.onConnectionResult(endpointId, new ConnectionResolution(Status.RESULT_SUCCESS)));
                Air.post(() -> theirs.lifecycle.onConnectionResult(myId, new ConnectionResolution(Status.RESULT_SUCCESS)));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        synchronized (Air.class) {
            Air.Link mine = device.links.get(endpointId);
            Air.Link theirs = mine == null ? null : mine.remote.links.get(device.endpointId);
            if (mine == null || !mine.connected || theirs == null || theirs.payloads == null) return unknownEndpoint(endpointId);
            PayloadCallback cb = theirs.payloads;
            String myId = device.endpointId;
            Air.post(() -> {
                cb.onPayloadReceived(myId, payload);
                cb.onPayloadTransferUpdate(myId, new PayloadTransferUpdate(payload.getId()));
            });
        }
        return Tasks.forResult(null);
    }

    public void disconnectFromEndpoint(String endpointId) {
        synchronized (Air.class) {
            Air.Link mine = device.links.remove(endpointId);
            if (mine == null) return;
            Air.Link theirs = mine.remote.links.remove(device.endpointId);
            String myId = device.endpointId;
            // As with the Play service, only the other side hears of it.
            if (theirs != null && theirs.lifecycle != null) Air.post(() -> theirs.lifecycle.onDisconnected(myId));
        }
    }

    public void stopAllEndpoints() {
        stopAdvertising();
        stopDiscovery();
        synchronized (Air.class) {
            for (String id : new ArrayList<>(device.links.keySet())) disconnectFromEndpoint(id);
        }
    }

    /** Tells the discoverer of the advertiser. */
    private static void found(Air.Device discoverer, Air.Device advertiser) {
        EndpointDiscoveryCallback cb = discoverer.discoveryCallback;
        String id = advertiser.endpointId;
        String name = advertiser.advertisedName;
        Air.post(() -> cb.onEndpointFound(id, new DiscoveredEndpointInfo(name)));
    }

    private static Task<Void> unknownEndpoint(String endpointId) {
        return Tasks.forException(new ApiException(Air.unknown(endpointId)));
    }

    private static Task<Void> failed(int code, String message) {
        return Tasks.forException(new ApiException(new Status(code, message)));
    }
}
