/*
 * Handles SDP callbacks for two kinds of owner, chosen by the constructor. For a WebRtcManager it
 * follows setRemoteDescription, sets the manager's remoteDescriptionSet flag and broadcasts the
 * outcome. For a LocalStreamManager it follows createOffer and applies the created offer as the
 * local description. Any callback that is not handled for a kind goes to SdpObserverBase.
 */
package app.webrtc;

import android.util.Log;

import app.sdp.SdpObserverBase;
import app.websocket.LocalSdpObserver;
import app.websocket.LocalStreamManager;

import org.webrtc.SessionDescription;

public final class SdpObserver extends SdpObserverBase {
    // 0: remote description of a WebRtcManager, 1: local offer of a LocalStreamManager
    public final int kind;
    public final Object owner;

    public SdpObserver(WebRtcManager owner) {
        super("setRemoteDescription");
        kind = 0;
        this.owner = owner;
    }

    public SdpObserver(LocalStreamManager owner) {
        super("createOffer");
        kind = 1;
        this.owner = owner;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        if (kind == 1) {
            LocalStreamManager manager = (LocalStreamManager) owner;
            // manager.peerConnection must already be set, which WebRtcManager.onJoined does before
            // it calls createOffer.
            manager.peerConnection.setLocalDescription(new LocalSdpObserver(manager, sessionDescription), sessionDescription);
        } else {
            super.onCreateSuccess(sessionDescription);
        }
    }

    @Override
    public void onSetFailure(String s) {
        if (kind == 0) {
            WebRtcManager mgr = (WebRtcManager) owner;
            Log.e(mgr.logTag, "onSetFailure: Failed to set remote description. " + s);
            mgr.remoteDescriptionSet = false;
            // The broadcast clears the connecting flag and carries the result, the same way
            // success does below.
            WebRtcManager.broadcastStatus(mgr, false);
        } else {
            super.onSetFailure(s);
        }
    }

    @Override
    public void onSetSuccess() {
        if (kind == 0) {
            WebRtcManager mgr = (WebRtcManager) owner;
            Log.d(mgr.logTag, "onSetSuccess: Remote description set successfully");
            mgr.remoteDescriptionSet = true;
            WebRtcManager.broadcastStatus(mgr, true);
        } else {
            super.onSetSuccess();
        }

    }
}
