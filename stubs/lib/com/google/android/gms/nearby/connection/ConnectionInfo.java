// Stand-in for Google Nearby Connections (see Nearby): the name a remote endpoint announces.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    private final String endpointName;

    public ConnectionInfo(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }
}
