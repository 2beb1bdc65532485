package app.webrtc;

import org.webrtc.IceCandidate;

/**
 * Told by the Janus signalling (app.websocket.JanusWebSocket) how the connection to the media
 * server goes; its owner (WebRtcManager) publishes when the room is joined and reports the outcome
 * by the "webrtc_connection_status_receiver" broadcast (WebRtcManager.broadcastStatus).
 */
public interface ConnectionListener {
    /** The publisher joined the video room: time to offer the stream. */
    void onJoined(Object room, long publisherId);

    /** A candidate of the media server for the peer connection. */
    void onRemoteCandidate(IceCandidate candidate);

    /** The signalling failed or ended (a Janus error, a closed or failed socket). */
    void onSignalingClosed(String reason);
}
