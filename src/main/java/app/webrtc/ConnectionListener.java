package app.webrtc;

/**
 * Marks an owner of a WebRTC peer connection; its outcome is reported by the
 * "webrtc_connection_status_receiver" broadcast (WebRtcManager.broadcastStatus).
 */
public interface ConnectionListener {
}
