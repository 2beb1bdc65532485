package app.websocket;

import org.webrtc.PeerConnection;

/**
 * The local side of a stream: its peer connection, on which SdpObserver sets the created offer
 * as local description, and the signalling that takes the offer to the media server.
 */
public final class LocalStreamManager {
    public PeerConnection peerConnection;
    public JanusWebSocket signaling;
}
