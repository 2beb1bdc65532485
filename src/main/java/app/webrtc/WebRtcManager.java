package app.webrtc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.heartbeat.FragmentFactory;
import app.ui2.FactoryLambda;
import app.websocket.LocalStreamManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Holds the WebRTC objects for one connection. remoteCandidates collects the candidates that
 * RemoteCandidateObserver reports as added.
 */
public final class WebRtcManager implements ConnectionListener, SignalingListener {
    public static final FragmentFactory defaultConfig = new FragmentFactory(19, 0);
    public static WebRtcManager instance;
    public final Lazy remoteCandidates;
    public final String logTag;
    public final Context context;
    // WebRTC native objects
    public CameraVideoCapturer cameraCapturer;
    public LocalStreamManager sdpHandler;
    public PeerConnectionFactory peerConnectionFactory;
    public VideoSource videoSource;
    public VideoTrack videoTrack;
    public MediaStream mediaStream;

    // State flags
    public boolean ready;
    /**
     * Written only by SdpObserver: true after setRemoteDescription succeeds and false after it
     * fails.
     */
    public boolean remoteDescriptionSet;
    public PeerConnection peerConnection;
    public EglBase eglBase;

    public WebRtcManager(FragmentActivity cxt){
        this.context = cxt;
        logTag = WebRtcManager.class.getCanonicalName();
        remoteCandidates = LazyKt.lazy(new FactoryLambda(0));
    }


    /**
     * Sent as a local broadcast, so only receivers inside this app get it. Connecting is always
     * false here, and the success flag carries the outcome.
     */
    public static void broadcastStatus(WebRtcManager mgr,boolean isSuccess) {
        final Intent intent = new Intent("webrtc_connection_status_receiver");
        intent.putExtra("webrtc_connecting_extra", false);
        intent.putExtra("webrtc_connection_success_extra", isSuccess);
        LocalBroadcastManager.getInstance(mgr.context).sendBroadcast(intent);

    }

    public final void onRemoteJsepReceived(SessionDescription sessionDescription) {
        Log.d(logTag, "onRemoteJsepReceived: sessionDescription = "+new Gson().toJson(sessionDescription));
        Intrinsics.checkNotNull(peerConnection);
        // peerConnection must exist before a remote JSEP arrives. The outcome comes back through
        // SdpObserver.
        peerConnection.setRemoteDescription(new SdpObserver(this), sessionDescription);
    }

}
