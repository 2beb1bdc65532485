// Stand-in for Google Nearby Connections (see Nearby): the "air" between the devices of this
// process. A device is a context's application context (a second device in a test is a context
// whose application context is its own); all ConnectionsClients of one device share its endpoint,
// as on a phone. What one device advertises, another device's discovery of the same service id
// finds; a connection request reaches both sides' lifecycle callbacks, both accept, and a payload
// sent on the connection arrives at the other side's payload callback. Callbacks run on the main
// thread, as the Play service delivers them. A new Application (a new test) starts an empty air.
package com.google.android.gms.nearby.connection;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Air {
    private static Application world;
    private static final Map<Object, Device> devices = new IdentityHashMap<>();
    private static final Random random = new Random();

    private Air() {
    }

    /** One side of a connection, as the device that holds it sees it. */
    static final class Link {
        final Device remote;
        /** The name the remote side announced. */
        final String remoteName;
        ConnectionLifecycleCallback lifecycle;
        PayloadCallback payloads;
        boolean accepted;
        boolean connected;

        Link(Device remote, String remoteName, ConnectionLifecycleCallback lifecycle) {
            this.remote = remote;
            this.remoteName = remoteName;
            this.lifecycle = lifecycle;
        }
    }

    static final class Device {
        final String endpointId;
        String advertisedName;
        String advertisedService;
        ConnectionLifecycleCallback advertisingCallback;
        String discoveredService;
        EndpointDiscoveryCallback discoveryCallback;
        final Map<String, Link> links = new HashMap<>();

        Device(String endpointId) {
            this.endpointId = endpointId;
        }
    }

    static synchronized Device device(Context context) {
        Application app = application(context);
        if (app != world) {
            world = app;
            devices.clear();
        }
        Object key = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Device device = devices.get(key);
        if (device == null) {
            String id;
            do {
                // Nearby's endpoint ids are four characters.
                id = Integer.toString(4096 + random.nextInt(61440), 36).toUpperCase();
            } while (find(id) != null);
            device = new Device(id);
            devices.put(key, device);
        }
        return device;
    }

    private static Application application(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Application) return (Application) c;
            if (c.getApplicationContext() instanceof Application) return (Application) c.getApplicationContext();
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }

    static synchronized Device find(String endpointId) {
        for (Device d : devices.values()) if (d.endpointId.equals(endpointId)) return d;
        return null;
    }

    static synchronized List<Device> all() {
        return new ArrayList<>(devices.values());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Status unknown(String endpointId) {
        return new Status(CommonStatusCodes.ERROR, "STATUS_ENDPOINT_UNKNOWN: " + endpointId);
    }
}
