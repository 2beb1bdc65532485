// Stand-in for Google Nearby Connections (play-services-nearby is not served): devices of this
// process reach each other through connection.Air. Only the members the app calls.
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return new ConnectionsClient(context);
    }
}
