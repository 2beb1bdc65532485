package app.websocket;

import app.sdp.SdpObserverBase;

import org.webrtc.SessionDescription;

/**
 * Watches setLocalDescription of the offer a LocalStreamManager created; once set, the offer goes
 * to the media server (Janus configure).
 */
public final class LocalSdpObserver extends SdpObserverBase {
    public final LocalStreamManager manager;
    public final SessionDescription offer;

    public LocalSdpObserver(LocalStreamManager manager, SessionDescription offer) {
        super("setLocalDescription");
        this.manager = manager;
        this.offer = offer;
    }

    @Override
    public void onSetSuccess() {
        super.onSetSuccess();
        if (manager.signaling != null) manager.signaling.configure(offer);
    }
}
