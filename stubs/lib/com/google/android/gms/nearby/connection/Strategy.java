// Stand-in for Google Nearby Connections (see Nearby): the connection topologies.
package com.google.android.gms.nearby.connection;

public final class Strategy {
    public static final Strategy P2P_CLUSTER = new Strategy();

    private Strategy() {
    }
}
