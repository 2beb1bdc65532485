package app.sdp;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * SdpObserver that logs each outcome under the name of the SDP operation it watches; subclasses
 * override the outcomes they act on.
 */
public abstract class SdpObserverBase implements SdpObserver {
    public final String operation;

    public SdpObserverBase(String operation) {
        this.operation = operation;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(operation, "onCreateSuccess: " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(operation, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(operation, "onCreateFailure: " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(operation, "onSetFailure: " + error);
    }
}
