package janus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Local replacement of the Janus media server's signalling, for the app's live stream: Janus'
 * WebSocket API (subprotocol "janus-protocol") with the video room plugin, as far as a publisher
 * uses it. create (a session), attach (janus.plugin.videoroom), message create (a room; an existing
 * one answers error 427), message join as publisher (ack, then the "joined" event), message
 * configure with an offer (ack, then the "configured" event with an answer that receives what the
 * offer sends), trickle (ack), keepalive (ack), destroy. No media flows: there is no media engine.
 * Every message received is kept ({@link #received()}). Start: {@code JanusServer.start(0)}; the
 * app takes {@link #url()} as -Dsnipback.janus.
 */
public final class JanusServer {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final Random random = new Random();
    private final List<Map<String, Object>> received = Collections.synchronizedList(new ArrayList<>());
    private final Set<Long> sessions = Collections.synchronizedSet(new HashSet<>());
    private final Map<Long, Long> handles = Collections.synchronizedMap(new HashMap<>()); // handle -> session
    private final Set<Object> rooms = Collections.synchronizedSet(new HashSet<>());

    private JanusServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "janus");
        accept.setDaemon(true);
        accept.start();
    }

    public static JanusServer start(int port) {
        try {
            return new JanusServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/janus";
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** The messages received so far, in order. */
    public List<Map<String, Object>> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The "janus" field of each message received, with the body's "request" for plugin messages. */
    public List<String> requests() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : received()) {
            Object body = m.get("body");
            out.add(body instanceof Map ? m.get("janus") + " " + ((Map<?, ?>) body).get("request") : String.valueOf(m.get("janus")));
        }
        return out;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "janus-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Map<String, String> headers = handshakeHeaders(in);
            String key = headers.get("sec-websocket-key");
            String protocol = headers.getOrDefault("sec-websocket-protocol", "");
            if (key == null || !protocol.contains("janus-protocol")) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept
                    + "\r\nSec-WebSocket-Protocol: janus-protocol\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) return;
                int b1 = in.read();
                int opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) length = (in.read() << 8) | in.read();
                else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) length = (length << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    frame(out, 0x8, payload);
                    return;
                }
                if (opcode == 0x9) {
                    frame(out, 0xA, payload);
                    continue;
                }
                if (opcode != 0x1) continue;
                @SuppressWarnings("unchecked")
                Map<String, Object> message = GSON.fromJson(new String(payload, StandardCharsets.UTF_8), Map.class);
                received.add(message);
                for (Map<String, Object> reply : answer(message)) {
                    synchronized (out) {
                        frame(out, 0x1, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                    }
                }
                if ("destroy".equals(message.get("janus"))) {
                    frame(out, 0x8, new byte[0]);
                    return;
                }
            }
        } catch (Exception e) {
            // The client went away.
        }
    }

    private static Map<String, String> handshakeHeaders(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
        }
        Map<String, String> headers = new HashMap<>();
        for (String line : head.toString(StandardCharsets.ISO_8859_1).split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) out.write(payload.length);
        else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
        }
        out.write(payload);
        out.flush();
    }

    private List<Map<String, Object>> answer(Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object transaction = m.get("transaction");
        String janus = String.valueOf(m.get("janus"));
        long session = number(m.get("session_id"));
        long handle = number(m.get("handle_id"));
        if (!janus.equals("create") && !sessions.contains(session)) {
            out.add(error(transaction, 458, "No such session " + session));
            return out;
        }
        switch (janus) {
            case "create": {
                long id = newId();
                sessions.add(id);
                out.add(map("janus", "success", "transaction", transaction, "data", map("id", id)));
                break;
            }
            case "attach": {
                if (!"janus.plugin.videoroom".equals(m.get("plugin"))) {
                    out.add(error(transaction, 460, "No such plugin " + m.get("plugin")));
                    break;
                }
                long id = newId();
                handles.put(id, session);
                out.add(map("janus", "success", "session_id", session, "transaction", transaction, "data", map("id", id)));
                break;
            }
            case "keepalive":
            case "trickle":
                out.add(map("janus", "ack", "session_id", session, "transaction", transaction));
                break;
            case "destroy":
                sessions.remove(session);
                out.add(map("janus", "success", "session_id", session, "transaction", transaction));
                break;
            case "message":
                if (!Long.valueOf(session).equals(handles.get(handle))) {
                    out.add(error(transaction, 459, "No such handle " + handle));
                    break;
                }
                out.addAll(videoroom(session, handle, transaction, m));
                break;
            default:
                out.add(error(transaction, 453, "Unknown request '" + janus + "'"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> videoroom(long session, long handle, Object transaction, Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> body = m.get("body") instanceof Map ? (Map<String, Object>) m.get("body") : new HashMap<>();
        Object room = body.get("room");
        String request = String.valueOf(body.get("request"));
        switch (request) {
            case "create":
                // Answered at once, as Janus answers synchronous plugin requests.
                if (rooms.contains(key(room))) {
                    out.add(plugin(session, handle, "success", transaction, map("videoroom", "event", "error_code", 427, "error", "Room " + room + " already exists")));
                } else {
                    rooms.add(key(room));
                    out.add(plugin(session, handle, "success", transaction, map("videoroom", "created", "room", room, "permanent", false)));
                }
                break;
            case "join":
                out.add(map("janus", "ack", "session_id", session, "transaction", transaction));
                if (!rooms.contains(key(room))) {
                    out.add(plugin(session, handle, "event", transaction, map("videoroom", "event", "error_code", 426, "error", "No such room (" + room + ")")));
                } else {
                    out.add(plugin(session, handle, "event", transaction, map("videoroom", "joined", "room", room,
                            "description", "Room " + room, "id", newId(), "private_id", newId(), "publishers", new ArrayList<>())));
                }
                break;
            case "configure":
            case "publish": {
                out.add(map("janus", "ack", "session_id", session, "transaction", transaction));
                Map<String, Object> event = plugin(session, handle, "event", transaction, map("videoroom", "event", "room", room, "configured", "ok"));
                Object jsep = m.get("jsep");
                if (jsep instanceof Map && "offer".equals(((Map<?, ?>) jsep).get("type"))) {
                    event.put("jsep", map("type", "answer", "sdp", answerTo(String.valueOf(((Map<?, ?>) jsep).get("sdp")))));
                }
                out.add(event);
                break;
            }
            default:
                out.add(plugin(session, handle, "success", transaction, map("videoroom", "event", "error_code", 423, "error", "Unsupported request " + request)));
        }
        return out;
    }

    /** An answer that receives what the offer sends: the offer's media sections, turned around. */
    private String answerTo(String offer) {
        StringBuilder sdp = new StringBuilder();
        String ufrag = Long.toHexString(random.nextLong()).substring(0, 8);
        String pwd = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        for (String line : offer.split("\r?\n")) {
            if (line.isEmpty()) continue;
            if (line.startsWith("a=sendonly") || line.startsWith("a=sendrecv")) line = "a=recvonly";
            else if (line.startsWith("a=setup:")) line = "a=setup:active";
            else if (line.startsWith("a=ice-ufrag:")) line = "a=ice-ufrag:" + ufrag;
            else if (line.startsWith("a=ice-pwd:")) line = "a=ice-pwd:" + pwd;
            else if (line.startsWith("a=candidate") || line.startsWith("a=ssrc") || line.startsWith("a=msid")) continue;
            sdp.append(line).append("\r\n");
        }
        return sdp.toString();
    }

    private Map<String, Object> plugin(long session, long handle, String janus, Object transaction, Map<String, Object> data) {
        return map("janus", janus, "session_id", session, "sender", handle, "transaction", transaction,
                "plugindata", map("plugin", "janus.plugin.videoroom", "data", data));
    }

    private static Map<String, Object> error(Object transaction, int code, String reason) {
        return map("janus", "error", "transaction", transaction, "error", map("code", code, "reason", reason));
    }

    private long newId() {
        return 1 + (random.nextLong() & 0xFFFFFFFFFFFL);
    }

    private static String key(Object room) {
        return room instanceof Double && (Double) room == Math.rint((Double) room) ? String.valueOf(((Double) room).longValue()) : String.valueOf(room);
    }

    private static long number(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
