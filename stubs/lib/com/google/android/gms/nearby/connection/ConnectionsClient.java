// Stand-in for Google Nearby Connections (see Nearby): no radio, so advertising and discovery start
// but no endpoint is ever found; connecting to, accepting or sending to an endpoint fails as an
// unknown endpoint. Only the members the app calls.
package com.google.android.gms.nearby.connection;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConnectionsClient {
    private final Context context;

    public ConnectionsClient(Context context) {
        this.context = context;
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        return Tasks.forResult(null);
    }

    public void stopAdvertising() {
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        return Tasks.forResult(null);
    }

    public void stopDiscovery() {
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        return unknownEndpoint(endpointId);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
        return unknownEndpoint(endpointId);
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        return unknownEndpoint(endpointId);
    }

    public void disconnectFromEndpoint(String endpointId) {
    }

    public void stopAllEndpoints() {
    }

    private static Task<Void> unknownEndpoint(String endpointId) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "STATUS_ENDPOINT_UNKNOWN: " + endpointId)));
    }
}
