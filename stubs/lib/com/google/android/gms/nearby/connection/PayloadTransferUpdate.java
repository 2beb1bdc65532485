// Stand-in for Google Nearby Connections (see Nearby): progress of one payload transfer.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
    private final long payloadId;

    public PayloadTransferUpdate(long payloadId) {
        this.payloadId = payloadId;
    }
}
