package lanmaster;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local replacement of a LAN master device's upload service, the other end of the app's
 * app/lan/FileUploadApi (POST /Public/api/files/upload, multipart: file, contentType,
 * gameUniqueId, EventTime). The master is another device (the app's LAN game names its
 * "master_ipad_id"); its receiving side is not in this app, whose own PortListener only logs what
 * reaches it. Each received file is stored under dir/&lt;gameUniqueId&gt;/&lt;file name&gt;.
 * Start: {@code LanMaster.start(0, dir)}; it listens on 127.0.0.1.
 */
public final class LanMaster {
    private final HttpServer server;
    private final File dir;

    private LanMaster(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Public/api/files/upload", this::upload);
        server.start();
    }

    public static LanMaster start(int port, File dir) {
        try {
            return new LanMaster(port, dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The file stored for a game's unique id, or null. */
    public File received(Object gameUniqueId, String name) {
        File f = new File(new File(dir, String.valueOf(gameUniqueId)), name);
        return f.isFile() ? f : null;
    }

    private void upload(HttpExchange ex) throws IOException {
        int code;
        String reply;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!"POST".equals(ex.getRequestMethod()) || b < 0) {
            code = 400;
            reply = "multipart POST expected";
        } else {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            Map<String, byte[]> fields = new LinkedHashMap<>();
            Map<String, String> fileNames = new LinkedHashMap<>();
            parse(body.toByteArray(), ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1), fields, fileNames);
            if (!fields.containsKey("file") || !fileNames.containsKey("file")) {
                code = 400;
                reply = "no file";
            } else {
                String game = fields.containsKey("gameUniqueId") ? new String(fields.get("gameUniqueId"), StandardCharsets.UTF_8) : "0";
                File target = new File(new File(dir, game), new File(fileNames.get("file")).getName());
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), fields.get("file"));
                code = 200;
                reply = "File uploaded";
            }
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Splits a multipart body into its parts: name -> bytes, and name -> file name where given. */
    private static void parse(byte[] body, byte[] boundary, Map<String, byte[]> fields, Map<String, String> fileNames) {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headersStart = at + boundary.length + 2;
            if (headersStart > body.length || (body[at + boundary.length] == '-' && body[at + boundary.length + 1] == '-')) return;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) return;
            int next = indexOf(body, boundary, headersEnd + 4);
            if (next < 0) return;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if (name != null) {
                byte[] value = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                fields.put(name, value);
                String fileName = attribute(headers, "filename");
                if (fileName != null) fileNames.put(name, fileName);
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 4;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
