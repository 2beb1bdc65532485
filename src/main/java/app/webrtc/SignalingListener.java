package app.webrtc;

import org.webrtc.SessionDescription;

/**
 * Told when signalling delivers the remote session description (JSEP) of the peer.
 */
public interface SignalingListener {
    void onRemoteJsepReceived(SessionDescription sessionDescription);
}
