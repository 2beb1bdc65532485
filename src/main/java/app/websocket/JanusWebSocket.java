package app.websocket;

import android.util.Log;

import androidx.annotation.NonNull;

import app.webrtc.ConnectionListener;
import app.webrtc.SignalingListener;
import app.webrtc.WebRtcStep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The Janus signalling of one publisher over Janus' WebSocket API ("janus-protocol", added by
 * JanusProtocolInterceptor), in the steps WebRtcStep names: create a session, attach the video room
 * plugin, create the room (one that already exists will do), join it as a publisher, configure it
 * with the local offer (Janus answers with its JSEP) and trickle the local candidates; keepalives
 * while the session lives, and destroy at the end. Replies are matched to requests by transaction.
 */
public final class JanusWebSocket extends WebSocketListener {
    /** Janus ends a session that is silent for 60 s. */
    private static final long KEEPALIVE_MILLIS = 25_000L;

    public final String logTag = JanusWebSocket.class.getCanonicalName();
    private final Gson gson = new Gson();
    private final ConnectionListener connection;
    private final SignalingListener signaling;
    private final Object room;
    private final String display;
    private final Map<String, WebRtcStep> transactions = new HashMap<>();
    private WebSocket socket;
    private Timer keepalive;
    public WebRtcStep step = WebRtcStep.UNINITIALIZED;
    public long sessionId;
    public long handleId;

    public JanusWebSocket(ConnectionListener connection, SignalingListener signaling, Object room, String display) {
        this.connection = connection;
        this.signaling = signaling;
        this.room = room;
        this.display = display;
    }

    public void connect(String url) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new JanusProtocolInterceptor()).build();
        socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        send(WebRtcStep.CREATE_SESSION, "create", null, null);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        Log.d(logTag, "onMessage: " + text);
        JsonObject message = gson.fromJson(text, JsonObject.class);
        String janus = message.has("janus") ? message.get("janus").getAsString() : "";
        WebRtcStep request = message.has("transaction") ? transactions.get(message.get("transaction").getAsString()) : null;
        JsonObject data = pluginData(message);
        if (janus.equals("error")) {
            fail(message.getAsJsonObject("error").get("reason").getAsString());
            return;
        }
        if (data != null && data.has("error_code") && !(request == WebRtcStep.CREATE_ROOM && data.get("error_code").getAsInt() == 427)) {
            fail(data.get("error").getAsString());
            return;
        }
        switch (janus) {
            case "success":
                if (request == WebRtcStep.CREATE_SESSION) {
                    sessionId = message.getAsJsonObject("data").get("id").getAsLong();
                    startKeepalive();
                    JsonObject attach = new JsonObject();
                    attach.addProperty("plugin", "janus.plugin.videoroom");
                    send(WebRtcStep.ATTACH_PLUGIN, "attach", attach, null);
                } else if (request == WebRtcStep.ATTACH_PLUGIN) {
                    handleId = message.getAsJsonObject("data").get("id").getAsLong();
                    JsonObject body = body("create");
                    body.addProperty("publishers", 10);
                    send(WebRtcStep.CREATE_ROOM, "message", body, null);
                } else if (request == WebRtcStep.CREATE_ROOM) {
                    // Created now, or already there (error 427): either way the room can be joined.
                    JsonObject body = body("join");
                    body.addProperty("ptype", "publisher");
                    body.addProperty("display", display);
                    send(WebRtcStep.JOIN_ROOM, "message", body, null);
                }
                break;
            case "event":
                if (data != null && "joined".equals(data.has("videoroom") ? data.get("videoroom").getAsString() : null)) {
                    connection.onJoined(room, data.get("id").getAsLong());
                }
                if (message.has("jsep")) {
                    JsonObject jsep = message.getAsJsonObject("jsep");
                    signaling.onRemoteJsepReceived(new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(jsep.get("type").getAsString()), jsep.get("sdp").getAsString()));
                }
                break;
            case "trickle": {
                JsonObject candidate = message.getAsJsonObject("candidate");
                if (candidate != null && candidate.has("candidate")) {
                    connection.onRemoteCandidate(new IceCandidate(candidate.get("sdpMid").getAsString(),
                            candidate.get("sdpMLineIndex").getAsInt(), candidate.get("candidate").getAsString()));
                }
                break;
            }
            case "hangup":
                fail(message.has("reason") ? message.get("reason").getAsString() : "hangup");
                break;
            default:
                // ack, keepalive, webrtcup, media: nothing to do.
                break;
        }
    }

    /** Publishes the stream: the local offer goes with the configure request. */
    public void configure(SessionDescription offer) {
        JsonObject body = body("configure");
        body.addProperty("audio", false);
        body.addProperty("video", true);
        JsonObject jsep = new JsonObject();
        jsep.addProperty("type", offer.type.canonicalForm());
        jsep.addProperty("sdp", offer.description);
        send(WebRtcStep.CONFIGURE, "message", body, jsep);
    }

    /** A local candidate, or the end of them when candidate is null. */
    public void trickle(IceCandidate candidate) {
        JsonObject c = new JsonObject();
        if (candidate == null) {
            c.addProperty("completed", true);
        } else {
            c.addProperty("sdpMid", candidate.sdpMid);
            c.addProperty("sdpMLineIndex", candidate.sdpMLineIndex);
            c.addProperty("candidate", candidate.sdp);
        }
        JsonObject fields = new JsonObject();
        fields.add("candidate", c);
        send(WebRtcStep.CANDIDATE_EXCHANGE, "trickle", fields, null);
    }

    public void destroy() {
        if (keepalive != null) keepalive.cancel();
        if (sessionId != 0) send(WebRtcStep.SESSION_DESTROY, "destroy", null, null);
        if (socket != null) socket.close(1000, null);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
        Log.e(logTag, "onFailure: ", t);
        fail(String.valueOf(t.getMessage()));
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        if (keepalive != null) keepalive.cancel();
        if (step != WebRtcStep.SESSION_DESTROY) connection.onSignalingClosed("closed " + code + " " + reason);
    }

    private void fail(String reason) {
        Log.e(logTag, "signalling failed at " + step + ": " + reason);
        if (keepalive != null) keepalive.cancel();
        connection.onSignalingClosed(reason);
    }

    private JsonObject body(String request) {
        JsonObject body = new JsonObject();
        body.addProperty("request", request);
        body.add("room", gson.toJsonTree(room));
        return body;
    }

    private static JsonObject pluginData(JsonObject message) {
        JsonElement plugin = message.get("plugindata");
        return plugin != null && plugin.isJsonObject() && plugin.getAsJsonObject().has("data")
                ? plugin.getAsJsonObject().getAsJsonObject("data") : null;
    }

    private void startKeepalive() {
        keepalive = new Timer("janus-keepalive", true);
        keepalive.schedule(new TimerTask() {
            @Override
            public void run() {
                send(null, "keepalive", null, null);
            }
        }, KEEPALIVE_MILLIS, KEEPALIVE_MILLIS);
    }

    private synchronized void send(WebRtcStep next, String janus, JsonObject fields, JsonObject jsep) {
        String transaction = UUID.randomUUID().toString();
        JsonObject message = new JsonObject();
        message.addProperty("janus", janus);
        message.addProperty("transaction", transaction);
        if (sessionId != 0) message.addProperty("session_id", sessionId);
        if (handleId != 0 && (janus.equals("message") || janus.equals("trickle"))) message.addProperty("handle_id", handleId);
        if (fields != null) {
            if (janus.equals("message")) message.add("body", fields);
            else for (Map.Entry<String, JsonElement> e : fields.entrySet()) message.add(e.getKey(), e.getValue());
        }
        if (jsep != null) message.add("jsep", jsep);
        if (next != null) {
            step = next;
            transactions.put(transaction, next);
        }
        Log.d(logTag, "send: " + message);
        socket.send(message.toString());
    }
}
