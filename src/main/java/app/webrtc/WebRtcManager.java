/*
 * Publishes this device's camera video over WebRTC, with Janus signalling carried by
 * JanusWebSocket. startStreaming opens the signalling, which then calls back into this manager.
 * onJoined builds the factory, the video track and the peer connection, then creates an offer that
 * LocalStreamManager handles. onRemoteJsepReceived applies the remote description through
 * SdpObserver, onRemoteCandidate adds ICE candidates, and onSignalingClosed disposes the native
 * objects. Progress reaches other components as local broadcasts on
 * "webrtc_connection_status_receiver", and onRemoteJsepReceived needs onJoined to have made the
 * peer connection first.
 */
package app.webrtc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.ui2.FactoryLambda;
import app.websocket.JanusWebSocket;
import app.websocket.LocalStreamManager;

import com.garlato.snipbackai.rest.EndpointsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import android.content.SharedPreferences;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class WebRtcManager implements ConnectionListener, SignalingListener {
    public static final FragmentFactory defaultConfig = new FragmentFactory(19, 0);
    public static WebRtcManager instance;
    /**
     * Created on the first getValue; RemoteCandidateObserver casts its value to an ArrayList and
     * appends each candidate that was added successfully.
     */
    public final Lazy remoteCandidates;
    /**
     * The class's canonical name, also used for logging by RemoteCandidateObserver and
     * SdpObserver.
     */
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
     * Set by SdpObserver once applying the remote description succeeds or fails.
     */
    public boolean remoteDescriptionSet;
    public PeerConnection peerConnection;
    public EglBase eglBase;
    /** The Janus signalling of this stream. */
    public JanusWebSocket signaling;

    public WebRtcManager(FragmentActivity cxt){
        this.context = cxt;
        logTag = WebRtcManager.class.getCanonicalName();
        remoteCandidates = LazyKt.lazy(new FactoryLambda(0));
    }


    /**
     * Sends a finished status: the connecting extra is false and the success extra carries the
     * result. startStreaming, by contrast, sends only connecting as true.
     */
    public static void broadcastStatus(WebRtcManager mgr,boolean isSuccess) {
        final Intent intent = new Intent("webrtc_connection_status_receiver");
        intent.putExtra("webrtc_connecting_extra", false);
        intent.putExtra("webrtc_connection_success_extra", isSuccess);
        LocalBroadcastManager.getInstance(mgr.context).sendBroadcast(intent);

    }

    /**
     * Starts the live stream of this device: the Janus signalling (the media server's WebSocket
     * API at the system property snipback.janus, else the app's Janus URI) joins the selected
     * game's video room as a publisher named "unique_id : device name"; once joined, the peer
     * connection offers the camera's video. The recorder is told it is connecting.
     */
    public final void startStreaming() {
        SharedPreferences preferences = AppUtilKt.getAppPreferences(context);
        // The defaults 0 and "" apply when a preference is missing; a unique_id of 42 with the
        // device name "Cam A" gives the display "42 : Cam A".
        String display = preferences.getInt("unique_id", 0) + " : " + preferences.getString("device_name", "");
        signaling = new JanusWebSocket(this, this, (long) preferences.getInt("selected_game_id", 0), display);
        Intent intent = new Intent("webrtc_connection_status_receiver");
        intent.putExtra("webrtc_connecting_extra", true);
        // The connecting broadcast goes out before connect, so receivers see the attempt begin
        // before any status from the callbacks.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        signaling.connect(System.getProperty("snipback.janus", EndpointsKt.JANUS_SERVER_URI));
    }

    /**
     * Joined: the peer connection is built and offers the video track that the camera's frames
     * feed (CameraControl2.prepareForStreaming). The WebRTC library is native; where it can't load
     * the stream ends here with a failed status.
     */
    @Override
    public final void onJoined(Object room, long publisherId) {
        Log.d(logTag, "onJoined: room " + room + " as publisher " + publisherId);
        try {
            // Initialization has to run before the builder creates the factory, and one EglBase
            // context is shared by the encoder and decoder factories.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
            eglBase = EglBase.create();
            peerConnectionFactory = PeerConnectionFactory.builder()
                    .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                    .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                    .createPeerConnectionFactory();
            videoSource = peerConnectionFactory.createVideoSource(false);
            videoTrack = peerConnectionFactory.createVideoTrack("video0", videoSource);
            PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(new ArrayList<>());
            configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            peerConnection = peerConnectionFactory.createPeerConnection(configuration, new LocalPeerObserver());
            // sdpHandler gets the peer connection and the signalling before createOffer, because
            // the offer callback in SdpObserver calls setLocalDescription on
            // manager.peerConnection.
            sdpHandler = new LocalStreamManager();
            sdpHandler.peerConnection = peerConnection;
            sdpHandler.signaling = signaling;
            peerConnection.addTrack(videoTrack, Collections.singletonList("stream0"));
            peerConnection.createOffer(new SdpObserver(sdpHandler), new MediaConstraints());
        } catch (Throwable e) {
            Log.e(logTag, "onJoined: the peer connection could not be made", e);
            broadcastStatus(this, false);
            signaling.destroy();
        }
    }

    @Override
    public final void onRemoteCandidate(IceCandidate candidate) {
        // Candidates that arrive before onJoined has built the peer connection, or after a close,
        // are dropped.
        if (peerConnection != null) peerConnection.addIceCandidate(candidate, new RemoteCandidateObserver(candidate, this));
    }

    @Override
    public final void onSignalingClosed(String reason) {
        Log.e(logTag, "onSignalingClosed: " + reason);
        // Each object is disposed and nulled in turn, the peer connection first and EglBase last,
        // so a repeated close only logs and broadcasts again. The track and source are disposed
        // before the factory that made them.
        ready = false;
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (videoTrack != null) {
            videoTrack.dispose();
            videoTrack = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        broadcastStatus(this, false);
    }

    /** The local candidates go to Janus as they come; the connection state tells when it is up. */
    private final class LocalPeerObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            signaling.trickle(candidate);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
            // A null trickle is sent once gathering reaches COMPLETE; other gathering states send
            // nothing.
            if (state == PeerConnection.IceGatheringState.COMPLETE) signaling.trickle(null);
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState state) {
            // ready is true only while the state is CONNECTED; any later state, such as
            // DISCONNECTED or FAILED, sets it back to false.
            ready = state == PeerConnection.PeerConnectionState.CONNECTED;
        }

        /**
         * The remaining callbacks are required by PeerConnection.Observer and are left empty.
         */
        @Override
        public void onSignalingChange(PeerConnection.SignalingState state) {
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel channel) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }
    }

    public final void onRemoteJsepReceived(SessionDescription sessionDescription) {
        Log.d(logTag, "onRemoteJsepReceived: sessionDescription = "+new Gson().toJson(sessionDescription));
        // Throws if onJoined has not made the peer connection; the description is logged in full
        // as Gson JSON before it is applied.
        Intrinsics.checkNotNull(peerConnection);
        peerConnection.setRemoteDescription(new SdpObserver(this), sessionDescription);
    }

}
