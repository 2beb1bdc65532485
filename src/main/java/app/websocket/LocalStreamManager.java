package app.websocket;

import org.webrtc.PeerConnection;

/**
 * The local side of a stream: its peer connection, on which SdpObserver sets the created offer
 * as local description.
 */
public final class LocalStreamManager {
    public PeerConnection peerConnection;
}
