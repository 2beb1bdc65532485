package s3;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local replacement of the S3 object calls the aws-android-sdk (TransferUtility / AmazonS3Client)
 * makes for the app's uploads and downloads: PUT object, multipart upload (initiate, upload part,
 * complete, abort), GET (with Range), HEAD and DELETE, path-style (/bucket/key). Objects are files
 * under one folder (folder/bucket/key). Any bucket a request names is accepted; signatures are not
 * checked. Bodies sent with aws-chunked encoding (SigV4 streaming) are decoded.
 *
 * Run: java -cp target/test-classes s3.S3Server [port] [folder]  (port 0 or none: a free port)
 */
public final class S3Server {

    private final HttpServer server;
    private final File root;
    private final File uploads;
    /** uploadId -> {bucket, key} of multipart uploads in progress. */
    private final Map<String, String[]> multipart = new ConcurrentHashMap<>();

    private S3Server(HttpServer server, File root) {
        this.server = server;
        this.root = root;
        this.uploads = new File(root, ".uploads");
    }

    /** Starts the replacement on localhost (port 0: a free one), storing objects under folder. */
    public static S3Server start(int port, File folder) throws IOException {
        folder.mkdirs();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        S3Server s3 = new S3Server(http, folder);
        http.createContext("/", s3::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "s3-replacement");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s3;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public File folder() {
        return root;
    }

    /** The stored file of an object (it may not exist). */
    public File object(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File folder = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("s3-replacement").toFile();
        S3Server s3 = start(port, folder);
        System.out.println(s3.url());
        System.out.println("objects in " + folder.getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String p = path.startsWith("/") ? path.substring(1) : path;
            int slash = p.indexOf('/');
            String bucket = slash < 0 ? p : p.substring(0, slash);
            String key = slash < 0 ? "" : p.substring(slash + 1);
            String method = ex.getRequestMethod();
            if (bucket.isEmpty() || key.isEmpty() || bucket.startsWith(".") || ("/" + key + "/").contains("/../")) {
                error(ex, 400, "InvalidRequest", "bucket and key are required", key);
                return;
            }
            switch (method) {
                case "PUT":
                    if (query.containsKey("uploadId")) {
                        putPart(ex, query.get("uploadId"), query.get("partNumber"));
                    } else {
                        putObject(ex, bucket, key);
                    }
                    break;
                case "POST":
                    if (query.containsKey("uploads")) {
                        initiate(ex, bucket, key);
                    } else if (query.containsKey("uploadId")) {
                        complete(ex, bucket, key, query.get("uploadId"));
                    } else {
                        error(ex, 400, "InvalidRequest", "unsupported POST", key);
                    }
                    break;
                case "GET":
                case "HEAD":
                    getObject(ex, bucket, key, method.equals("HEAD"));
                    break;
                case "DELETE":
                    if (query.containsKey("uploadId")) {
                        String id = query.get("uploadId");
                        multipart.remove(id);
                        deleteTree(new File(uploads, id));
                    } else {
                        object(bucket, key).delete();
                    }
                    ex.sendResponseHeaders(204, -1);
                    break;
                default:
                    error(ex, 405, "MethodNotAllowed", method, key);
            }
        } catch (RuntimeException e) {
            error(ex, 500, "InternalError", String.valueOf(e), "");
        } finally {
            ex.close();
        }
    }

    private void putObject(HttpExchange ex, String bucket, String key) throws IOException {
        File target = object(bucket, key);
        target.getParentFile().mkdirs();
        File tmp = new File(target.getParentFile(), "." + target.getName() + "." + UUID.randomUUID() + ".tmp");
        String md5 = receive(ex, tmp);
        Files.move(tmp.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
        ex.sendResponseHeaders(200, -1);
    }

    private void initiate(HttpExchange ex, String bucket, String key) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        new File(uploads, id).mkdirs();
        multipart.put(id, new String[]{bucket, key});
        xml(ex, 200, "<InitiateMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + "<Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id
                + "</UploadId></InitiateMultipartUploadResult>");
    }

    private void putPart(HttpExchange ex, String uploadId, String partNumber) throws IOException {
        if (!multipart.containsKey(uploadId) || partNumber == null || !partNumber.matches("\\d+")) {
            error(ex, 404, "NoSuchUpload", "no such upload", uploadId);
            return;
        }
        String md5 = receive(ex, new File(new File(uploads, uploadId), partNumber));
        ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
        ex.sendResponseHeaders(200, -1);
    }

    private void complete(HttpExchange ex, String bucket, String key, String uploadId) throws IOException {
        String[] target = multipart.get(uploadId);
        if (target == null || !target[0].equals(bucket) || !target[1].equals(key)) {
            error(ex, 404, "NoSuchUpload", "no such upload", key);
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<File> parts = new ArrayList<>();
        Matcher m = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(body);
        while (m.find()) {
            File part = new File(new File(uploads, uploadId), m.group(1));
            if (!part.isFile()) {
                error(ex, 400, "InvalidPart", "part " + m.group(1) + " was not uploaded", key);
                return;
            }
            parts.add(part);
        }
        File out = object(bucket, key);
        out.getParentFile().mkdirs();
        MessageDigest partDigests = md5();
        try (OutputStream os = new FileOutputStream(out)) {
            for (File part : parts) {
                byte[] bytes = Files.readAllBytes(part.toPath());
                os.write(bytes);
                partDigests.update(md5().digest(bytes));
            }
        }
        multipart.remove(uploadId);
        deleteTree(new File(uploads, uploadId));
        String etag = hex(partDigests.digest()) + "-" + parts.size();
        xml(ex, 200, "<CompleteMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + "<Location>" + esc(url() + "/" + bucket + "/" + key) + "</Location><Bucket>" + esc(bucket)
                + "</Bucket><Key>" + esc(key) + "</Key><ETag>&quot;" + etag + "&quot;</ETag></CompleteMultipartUploadResult>");
    }

    private void getObject(HttpExchange ex, String bucket, String key, boolean head) throws IOException {
        File file = object(bucket, key);
        if (!file.isFile()) {
            if (head) {
                ex.sendResponseHeaders(404, -1);
            } else {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.", key);
            }
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from >= length || from > to) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + length);
                error(ex, 416, "InvalidRange", "The requested range is not satisfiable", key);
                return;
            }
            status = 206;
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        Headers h = ex.getResponseHeaders();
        h.add("ETag", "\"" + hex(md5().digest(Files.readAllBytes(file.toPath()))) + "\"");
        h.add("Last-Modified", httpDate(file.lastModified()));
        h.add("Accept-Ranges", "bytes");
        h.add("Content-Type", "application/octet-stream");
        long count = to - from + 1;
        if (head) {
            h.add("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, count == 0 ? -1 : count);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); OutputStream os = ex.getResponseBody()) {
            raf.seek(from);
            byte[] buf = new byte[65536];
            while (count > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) break;
                os.write(buf, 0, n);
                count -= n;
            }
        }
    }

    /** Writes the request body to file (decoding aws-chunked) and returns its MD5 in hex. */
    private String receive(HttpExchange ex, File file) throws IOException {
        Headers h = ex.getRequestHeaders();
        String sha = h.getFirst("x-amz-content-sha256");
        String encoding = h.getFirst("Content-Encoding");
        boolean chunked = (sha != null && sha.startsWith("STREAMING-"))
                || (encoding != null && encoding.contains("aws-chunked"));
        MessageDigest md5 = md5();
        try (InputStream in = ex.getRequestBody(); OutputStream out = new FileOutputStream(file)) {
            if (chunked) {
                while (true) {
                    String header = line(in);
                    if (header == null) break;
                    int semi = header.indexOf(';');
                    int size = Integer.parseInt((semi < 0 ? header : header.substring(0, semi)).trim(), 16);
                    if (size == 0) break;
                    byte[] data = in.readNBytes(size);
                    if (data.length < size) throw new IOException("truncated aws-chunked body");
                    out.write(data);
                    md5.update(data);
                    line(in);
                }
            } else {
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                }
            }
        }
        return hex(md5.digest());
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        return c < 0 && b.size() == 0 ? null : b.toString(StandardCharsets.US_ASCII);
    }

    private static void xml(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message, String resource) throws IOException {
        xml(ex, status, "<Error><Code>" + code + "</Code><Message>" + esc(message) + "</Message><Resource>"
                + esc(resource) + "</Resource><RequestId>" + UUID.randomUUID() + "</RequestId></Error>");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(k, v);
        }
        return map;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
