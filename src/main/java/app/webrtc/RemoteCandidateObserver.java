/*
 * Reports the result of adding one remote ICE candidate to a WebRtcManager's peer connection. On
 * success the candidate is appended to the owner's remoteCandidates list; on failure only the
 * reason is logged.
 */
package app.webrtc;

import android.util.Log;

import java.util.ArrayList;

import org.webrtc.AddIceObserver;
import org.webrtc.IceCandidate;

public final class RemoteCandidateObserver implements AddIceObserver {
    public final IceCandidate candidate;
    public final WebRtcManager owner;

    public RemoteCandidateObserver(IceCandidate candidate, WebRtcManager owner) {
        this.candidate = candidate;
        this.owner = owner;
    }

    @Override
    public void onAddSuccess() {
        if (candidate != null) {
            ((ArrayList) owner.remoteCandidates.getValue()).add(candidate);
        }
        Log.d(owner.logTag, "onAddSuccess: Remote candidate set");
    }

    @Override
    public void onAddFailure(String s) {
        Log.e(owner.logTag, "onAddFailure: remote candidate set failed " + s);
    }

}
