/*
 * A stateless grab-bag that implements TreeNode as an always-empty node and also holds unrelated
 * helpers: URL percent-encoding and decoding, HTTP status-line parsing, hop-by-hop header checks,
 * SharedPreferences clean-up, and many listener callbacks that do no work. All the logging
 * overloads funnel into logToDatabase or the eight-argument logEvent taking a LogCategory. Those
 * build a DbLogItem and hand it to a writer launched as a coroutine on the IO dispatcher, so the
 * calls return before anything is stored. The instances hold no fields, so no call order is
 * needed, and the static helpers work without any instance.
 */
package app.analytics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import app.chars.HexChars;
import app.binding.TeamSearchBinding;
import app.download2.ErrorLogWriter;
import app.download2.LogWriter;
import app.http.Url;
import com.bumptech.glide.load.Options;
import app.path.CacheKey;
import app.path.CompoundUpdate;
import app.query.RequestOptions;
import com.bumptech.glide.load.engine.Resource;
import app.sinks.EmptySink;
import app.sinks.Sink;
import app.sinks.SinkSpec;
import app.snapshot.EmptyNodes;
import app.snapshot.IndexedSnapshot;
import app.snapshot.NodeIndex;
import app.snapshot.RemoteFetcher;
import app.log.LogLevel;
import app.stats.LogCategory;
import app.tree.BranchNode;
import app.tree.NodeColor;
import app.tree.TreeNode;
import app.tree.ValueNode;
import app.view.CachedView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.CipherSuite;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.StatusLine;
import okhttp3.internal.platform.Platform;
import okio.Buffer;
import okio.ByteString;
import com.garlato.snipbackai.data.DbLogItem;

import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class NoopHelper implements TreeNode {

    /**
     * Twelve interchangeable instances with no fields: each behaves the same, and only == tells
     * them apart.
     */
    public static final NoopHelper INSTANCE_A = new NoopHelper();
    public static final NoopHelper INSTANCE_B = new NoopHelper();
    public static final NoopHelper INSTANCE_C = new NoopHelper();
    public static final NoopHelper INSTANCE_D = new NoopHelper();
    public static final NoopHelper INSTANCE_E = new NoopHelper();
    public static final NoopHelper INSTANCE_F = new NoopHelper();
    public static final NoopHelper INSTANCE_S = new NoopHelper();
    public static final NoopHelper INSTANCE_V = new NoopHelper();
    public static final NoopHelper INSTANCE_W = new NoopHelper();
    public static final NoopHelper INSTANCE_X = new NoopHelper();
    public static final NoopHelper INSTANCE_Y = new NoopHelper();
    public static final NoopHelper INSTANCE_Z = new NoopHelper();

    /**
     * Zero, shared by every alias on the next line, so changing it changes all of them at once.
     */
    public static final int NONE = 0;

    // Names under which callers read NONE.
    public static final int NO_PORT = NONE, INIT_MARKER = NONE, level = NONE, defaultLevel = NONE, logLevel = NONE, companionMarker = NONE;

    public NoopHelper() {
    }

    public NoopHelper(int i) {
    }

    /**
     * Both extra constructors discard their arguments; nothing from the int, the array or the
     * animator is kept.
     */
    public NoopHelper(int[] values, ValueAnimator animator) {
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Allocates a new blank bitmap of the given width, height and config; no source pixels are
     * read, so it holds no image data.
     */
    public Bitmap createBitmapCopy(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    /**
     * The flush and level callbacks do no work, so calling them in any order has no effect.
     */
    public void onFlushFinished() {
    }

    public void onFlushStarted() {
    }

    public void onLevelChanged(int i) {
    }

    /**
     * Reports the full requested length as read while leaving the array untouched, so a caller
     * looping until length bytes arrive stops after one call.
     */
    public int readNoBytes(byte[] bytes, int offset, int length) {
        return length;
    }

    /**
     * One preferences file per app name: the fixed prefix followed by appName, opened with mode 0
     * (MODE_PRIVATE).
     */
    public static SharedPreferences browserSignInPrefs(Context context, String appName) {
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", appName), 0);
    }

    /**
     * Queues a remove for each key present when getAll() runs, and only those keys. apply() then
     * updates memory at once and writes to disk in the background.
     */
    public static void clearPreferences(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> it = prefs.getAll().keySet().iterator();
        while (it.hasNext()) {
            editor.remove(it.next());
        }
        editor.apply();
    }

    /**
     * The NoopHelper argument is ignored; the suite comes straight from CipherSuite.forJavaName.
     */
    public static final CipherSuite newCachedInstance(NoopHelper noopHelper, String str) {
        return CipherSuite.forJavaName(str);
    }

    /**
     * A null response, or one with no body, comes back as the same object. Otherwise the result is
     * a rebuilt response with the same status and headers but a null body, and the passed response
     * is left as it was.
     */
    public static final Response stripCachedBody(Response response) {
        if ((response != null ? response.body() : null) == null) {
            return response;
        }
        Response.Builder builder = response.newBuilder();
        builder.body(null);
        return builder.build();
    }

    /**
     * Wraps key in double quotes and percent-escapes the three characters that could end the
     * quoted text or split the line, so a"b becomes "a%22b" and a line feed becomes %0A. All other
     * characters, '%' included, pass through unchanged.
     */
    public static void appendQuotedEscaped(String key, StringBuilder sb) {
        Intrinsics.checkNotNullParameter(key, "key");
        sb.append('\"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') {
                sb.append("%0A");
            } else if (ch == '\r') {
                sb.append("%0D");
            } else if (ch == '\"') {
                sb.append("%22");
            } else {
                sb.append(ch);
            }
        }
        sb.append('\"');
    }

    /**
     * Bits in mask choose defaults: 1 resets pos to 0 and 2 sets limit to the string length. Bits
     * 8, 16, 32 and 64 clear alreadyEncoded, strict, plusIsSpace and unicodeAllowed. No bit covers
     * encodeSet, so the caller's value is always used, and only the range [pos, limit) is
     * returned.
     */
    public static String canonicalizeComponent$default(String $this$canonicalize, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) throws java.io.EOFException {
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = $this$canonicalize.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 16) != 0) {
            strict = false;
        }
        if ((mask & 32) != 0) {
            plusIsSpace = false;
        }
        if ((mask & 64) != 0) {
            unicodeAllowed = false;
        }
        Intrinsics.checkNotNullParameter($this$canonicalize, "$this$canonicalize");
        // The first pass only scans; if every code point may stay as it is, the plain substring is
        // returned and no Buffer is made.
        int i = pos;
        while (i < limit) {
            int codePoint = $this$canonicalize.codePointAt(i);
            // A code point may stay when it is at least 32, is not 127, and is ASCII unless
            // unicodeAllowed. It must also be outside encodeSet. A '%' (37) stays only when
            // alreadyEncoded and, if strict, a valid %XX starts there. A '+' (43) stays only when
            // plusIsSpace is off.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && StringsKt.indexOf(encodeSet, (char) codePoint, 0, false) < 0
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i, limit, $this$canonicalize)))
                    && (codePoint != 43 || !plusIsSpace)) {
                i += Character.charCount(codePoint);
                continue;
            }
            // Copy the part that needs no encoding, then encode the rest
            Buffer out = new Buffer();
            // Everything before the first code point that needs work is copied as is, and the
            // second loop continues from that same index.
            out.writeUtf8($this$canonicalize, pos, i);
            Buffer utf8Buffer = null;
            int c;
            for (; i < limit; i += Character.charCount(c)) {
                c = $this$canonicalize.codePointAt(i);
                // With alreadyEncoded set, tab, line feed, form feed and carriage return (9, 10,
                // 12, 13) are dropped entirely rather than escaped.
                if (!alreadyEncoded || c != 9 && c != 10 && c != 12 && c != 13) {
                    String plus = "+";
                    // Spaces become '+' only for the form-encoding set
                    if (c == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.writeUtf8("+");
                    } else if (c == 43 && plusIsSpace) {
                        if (!alreadyEncoded) {
                            plus = "%2B";
                        }
                        out.writeUtf8(plus);
                    } else if (c >= 32 && c != 127 && (c < 128 || unicodeAllowed)
                            && StringsKt.indexOf(encodeSet, (char) c, 0, false) < 0
                            && (c != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i, limit, $this$canonicalize)))) {
                        out.writeUtf8CodePoint(c);
                    } else {
                        // Each UTF-8 byte of the code point becomes '%' plus two digits from
                        // Url.HEX_DIGITS, with b >> 4 picking the high nibble and b & 0xf the low.
                        // So a space outside the form set (byte 0x20) gives '%', the digit for 2,
                        // then the digit for 0, and a two-byte character gives two such triples.
                        // The buffer is made once and drained each time, so it is empty before the
                        // next code point.
                        if (utf8Buffer == null) {
                            utf8Buffer = new Buffer();
                        }
                        utf8Buffer.writeUtf8CodePoint(c);
                        while (!utf8Buffer.exhausted()) {
                            int b = utf8Buffer.readByte() & 0xff;
                            out.writeByte(37);
                            char[] hexDigits = Url.HEX_DIGITS;
                            out.writeByte(hexDigits[b >> 4 & 0xf]);
                            out.writeByte(hexDigits[b & 0xf]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }
        // Reached only when the scan found nothing to change.
        String result = $this$canonicalize.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return result;
    }

    /**
     * Wraps the whole array, from offset 0 for its full length; an empty array gives an empty
     * ByteString.
     */
    public static ByteString toByteString(byte[] $this$toByteString) {
        ByteString empty = ByteString.EMPTY;
        int length = $this$toByteString.length;
        return ByteString.of($this$toByteString, 0, length);
    }

    public static ByteString decodeHexString(String $this$decodeHex) {
        // Odd lengths are rejected. Each pair is high nibble then low, so "1f" gives 0x1F, and an
        // empty string gives an empty sequence.
        return ByteString.decodeHex($this$decodeHex);
    }

    /**
     * Holds this instance's lock for the call, so concurrent callers on the same instance go one
     * at a time; the lookup itself is CipherSuite.forJavaName.
     */
    public synchronized CipherSuite cachedCipherSuite(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        return CipherSuite.forJavaName(javaName);
    }

    /**
     * The hash test narrows the scheme to a candidate and equals confirms it. So only the exact
     * lowercase "http" gives 80 and "https" gives 443, while "HTTP", "ftp" or a string with a
     * matching hash give -1.
     */
    public static int defaultPort(String scheme) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        int hashCode = scheme.hashCode();
        if (hashCode != 3213448) {
            if (hashCode == 99617003 && scheme.equals("https")) {
                return 443;
            }
        } else if (scheme.equals("http")) {
            return 80;
        }
        return -1;
    }

    public static ByteString encodeUtf8(String $this$encodeUtf8) {
        Intrinsics.checkNotNullParameter($this$encodeUtf8, "$this$encodeUtf8");
        Object empty = ByteString.EMPTY;
        return ByteString.encodeUtf8($this$encodeUtf8);
    }

    /**
     * Returns false for the eight listed header names, compared ignoring case, so "keep-alive" is
     * excluded as well as "Keep-Alive"; any other name gives true.
     */
    public static boolean isNotHopByHopHeader(String name) {
        return (StringsKt.equals("Connection", name, true) || StringsKt.equals("Keep-Alive", name, true) || StringsKt.equals("Proxy-Authenticate", name, true) || StringsKt.equals("Proxy-Authorization", name, true) || StringsKt.equals("TE", name, true) || StringsKt.equals("Trailers", name, true) || StringsKt.equals("Transfer-Encoding", name, true) || StringsKt.equals("Upgrade", name, true)) ? false : true;
    }

    /**
     * Needs '%' at pos and hex digits at pos+1 and pos+2, all before limit: "%4a" passes, while
     * "%4G" and a "%4" cut off by limit fail.
     */
    public static boolean isPercentEncodedAt(int pos, int limit, String str) {
        return pos + 2 < limit && str.charAt(pos) == '%' && Util.parseHexDigit(str.charAt(pos + 1)) != -1 && Util.parseHexDigit(str.charAt(pos + 2)) != -1;
    }

    /**
     * Accepts "HTTP/1.x CODE[ MESSAGE]" and "ICY CODE[ MESSAGE]". For "HTTP/1.1 200 OK" it reads
     * the version digit at index 7 and the code from index 9, giving HTTP_1_1, 200, "OK". "ICY 200
     * OK" is read as HTTP_1_0 with the code from index 4. Any other shape throws ProtocolException
     * with the whole line in its message.
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        Protocol protocol;
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) {
            // The version digit sits at index 7 and a space must follow at index 8; a version
            // other than 0 or 1 is rejected below.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int version = statusLine.charAt(7) - '0';
            if (version == 0) {
                protocol = Protocol.HTTP_1_0;
            } else {
                if (version != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = Protocol.HTTP_1_1;
            }
            codeStart = 9;
        } else if (StringsKt.startsWith(statusLine, "ICY ", false)) {
            protocol = Protocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // Three characters are needed for the code, so a short line throws ProtocolException
        // rather than an index error from substring, which the catch below would not handle.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        try {
            String code = statusLine.substring(codeStart, codeStart + 3);
            Intrinsics.checkNotNullExpressionValue(code, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // A non-numeric code such as "2x0" throws NumberFormatException, which the catch turns
            // into ProtocolException.
            int codeNumber = Integer.parseInt(code);
            // A line that ends right after the code, such as "HTTP/1.1 404", gets an empty
            // message.
            if (statusLine.length() <= codeStart + 3) {
                return new StatusLine(protocol, codeNumber, "");
            }
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            String message = statusLine.substring(codeStart + 4);
            Intrinsics.checkNotNullExpressionValue(message, "(this as java.lang.String).substring(startIndex)");
            return new StatusLine(protocol, codeNumber, message);
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
    }

    /**
     * Bits in mask choose defaults: 1 sets pos to 0, 2 sets limit to the length and 4 clears
     * plusIsSpace.
     */
    public static String percentDecode$default(String $this$percentDecode, int pos, int limit, boolean plusIsSpace, int mask) {
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = $this$percentDecode.length();
        }
        if ((mask & 4) != 0) {
            plusIsSpace = false;
        }
        Intrinsics.checkNotNullParameter($this$percentDecode, "$this$percentDecode");
        int i = pos;
        while (i < limit) {
            char ch = $this$percentDecode.charAt(i);
            // Scans until the first '%' or, with plusIsSpace, the first '+'; if there is neither,
            // the substring is returned untouched.
            if (ch != '%' && (ch != '+' || !plusIsSpace)) {
                i++;
                continue;
            }
            Buffer byteString = new Buffer();
            byteString.writeUtf8($this$percentDecode, pos, i);
            while (i < limit) {
                int codePoint = $this$percentDecode.codePointAt(i);
                int end;
                // Only a '%' with two valid hex digits inside the range is decoded; a "%4" at the
                // end or "%zz" falls through and is written literally.
                if (codePoint == 37 && (end = i + 2) < limit) {
                    int d1 = Util.parseHexDigit($this$percentDecode.charAt(i + 1));
                    int d2 = Util.parseHexDigit($this$percentDecode.charAt(end));
                    if (d1 != -1 && d2 != -1) {
                        // The decoded byte is written raw, so "%C3%A9" puts two bytes in the
                        // buffer that readUtf8 later joins into one character; "a%41b" gives
                        // "aAb".
                        byteString.writeByte((d1 << 4) + d2);
                        // Skips the '%' and both digits: end is i+2 and the '%' counts one, so i
                        // moves forward by three.
                        i = Character.charCount(codePoint) + end;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    byteString.writeByte(32);
                    i++;
                    continue;
                }
                byteString.writeUtf8CodePoint(codePoint);
                i += Character.charCount(codePoint);
            }
            return byteString.readUtf8();
        }
        String result = $this$percentDecode.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return result;
    }

    /**
     * The item gets id 0, a time in whole seconds (millis / 1000) and null for the four request
     * fields. Each call starts a new coroutine scope on the IO dispatcher and drops the returned
     * Job. So the method returns before the write, nothing can wait on or cancel it, and two calls
     * may be stored in either order.
     */
    public static void logToDatabase(Context context, String authorId, LogCategory type, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        DbLogItem dbLogItem = new DbLogItem(0L, System.currentTimeMillis() / 1000, authorId, type, null, null, null, null, message);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorLogWriter(context, dbLogItem, type, message, null));
    }

    /**
     * Same launch pattern as logToDatabase but with every field filled and LogWriter as the
     * writer. authorId and requestId are not null-checked and may be null.
     */
    public static void logEvent(Context context, String authorId, LogCategory type, String endpoint, String requestParams, String responseCode, String requestId, String comments) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        Intrinsics.checkNotNullParameter(responseCode, "responseCode");
        Intrinsics.checkNotNullParameter(comments, "comments");
        DbLogItem dbLogItem = new DbLogItem(0L, System.currentTimeMillis() / 1000, authorId, type, endpoint, requestParams, requestId, responseCode, comments);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogWriter(context, dbLogItem, null));
    }

    /**
     * Passes an empty comments string to the eight-argument logEvent.
     */
    public static void logEvent$default(Context context, String authorId, LogCategory type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEvent(context, authorId, type, endpoint, requestParams, responseCode, requestId, "");
    }

    // The app's log calls name the category as app.log.LogLevel (DEBUG, INFO, ERROR); it is
    // stored as the LogCategory of the same name.
    private static LogCategory category(LogLevel level) {
        // Enum.valueOf throws IllegalArgumentException when a LogLevel constant has no LogCategory
        // of the same name, so a level added to one enum must be added to the other.
        return LogCategory.valueOf(level.name());
    }

    public static void logToDatabase(Context context, String authorId, LogLevel type, String message) {
        logToDatabase(context, authorId, category(type), message);
    }

    public static void logEventDefault(Context context, String authorId, LogCategory type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEvent$default(context, authorId, type, endpoint, requestParams, responseCode, requestId);
    }

    public static void logEventDefault(Context context, String authorId, LogLevel type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEvent$default(context, authorId, category(type), endpoint, requestParams, responseCode, requestId);
    }

    public static void logEvent(Context context, String authorId, LogLevel type, String endpoint, String requestParams, String responseCode, String requestId, String comments) {
        logEvent(context, authorId, category(type), endpoint, requestParams, responseCode, requestId, comments);
    }

    // Other names the callers use for logToDatabase and logEventDefault.
    public static void logEvent(Context context, String authorId, LogCategory type, String message) {
        logToDatabase(context, authorId, type, message);
    }

    public static void log(Context context, String authorId, LogCategory type, String message) {
        logToDatabase(context, authorId, type, message);
    }

    public static void log(Context context, String authorId, LogLevel type, String message) {
        logToDatabase(context, authorId, type, message);
    }

    public static void logToBackend(Context context, String authorId, LogLevel type, String message) {
        logToDatabase(context, authorId, type, message);
    }

    public static void logToBugsnag(Context context, String authorId, LogCategory type, String message) {
        logToDatabase(context, authorId, type, message);
    }

    public static void logApiCall(Context context, String authorId, LogLevel type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEventDefault(context, authorId, type, endpoint, requestParams, responseCode, requestId);
    }

    public static void logOnSuccess(Context context, String authorId, LogLevel type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEventDefault(context, authorId, type, endpoint, requestParams, responseCode, requestId);
    }

    public static void logResponse(Context context, String authorId, LogLevel type, String endpoint, String requestParams, String responseCode, String requestId) {
        logEventDefault(context, authorId, type, endpoint, requestParams, responseCode, requestId);
    }

    /**
     * Returns a flat list alternating name and value, with null for a pair that has no '='.
     * "a=1&b" gives [a, 1, b, null] and "a=1&" gives [a, 1, "", null]. An empty string gives ["",
     * null], because the loop runs while pos <= length. Nothing is percent-decoded.
     */
    public static ArrayList parseQueryPairs(String str) {
        ArrayList result = new ArrayList<>();
        int pairEnd;
        for (int pos = 0; pos <= str.length(); pos = pairEnd + 1) {
            pairEnd = StringsKt.indexOf(str, '&', pos, false);
            if (pairEnd == -1) {
                pairEnd = str.length();
            }
            // The '=' search is not bounded by pairEnd, so an '=' found in a later pair fails the
            // check below and the current pair gets a null value: "b&c=1" gives [b, null, c, 1].
            int equalsIndex = StringsKt.indexOf(str, '=', pos, false);
            if (equalsIndex != -1 && equalsIndex <= pairEnd) {
                String name = str.substring(pos, equalsIndex);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                result.add(name);
                equalsIndex++;
                String value = str.substring(equalsIndex, pairEnd);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                result.add(value);
            } else {
                String name = str.substring(pos, pairEnd);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                result.add(name);
                result.add(null);
            }
        }
        return result;
    }

    /**
     * Always 1.0, whatever the inputs.
     */
    public float computeScale(float f, float f2) {
        return 1.0f;
    }

    public long currentTimeMillisValue() {
        return System.currentTimeMillis();
    }

    public TreeNode getSelfCursor() {
        return this;
    }

    /**
     * Levels 4 (Log.INFO) and above always pass; lower levels pass only when the platform's
     * loggable setting for this tag allows them.
     */
    public boolean isLoggable(int i) {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    public void logDebug(String str) {
        // 3 is Log.DEBUG, so the text shows only when that tag is enabled for debug.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * These callbacks only read HexChars.CHARS, which initializes HexChars on first use, and
     * otherwise do nothing with their arguments.
     */
    public void onQueryCompleted(long j, CompoundUpdate compoundUpdate, CacheKey cacheKey) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryDeleted(RequestOptions requestOptions) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryKeysChanged(RequestOptions requestOptions, HashSet hashSet) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryRemoved(RequestOptions requestOptions) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryResultsLoaded(CacheKey cacheKey, RemoteFetcher remoteFetcher, long j) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryUpdated(RequestOptions requestOptions, RemoteFetcher remoteFetcher) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onRangeChanged(CacheKey cacheKey, CompoundUpdate compoundUpdate) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onRangeRemoved(CacheKey cacheKey, CompoundUpdate compoundUpdate) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onSegmentAdded(Object segment) {
    }

    public void onViewStateChanged(CacheKey cacheKey, RemoteFetcher remoteFetcher) {
        char[] hexChars = HexChars.CHARS;
    }

    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    public TreeNode getSelfNode() {
        return this;
    }

    public TreeNode getSelfDelegate() {
        return this;
    }

    public void onQueryStarted(RequestOptions requestOptions) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onTimeUpdated(long j) {
        char[] hexChars = HexChars.CHARS;
    }

    public void onQueryChildrenChanged(RequestOptions requestOptions, HashSet hashSet, HashSet hashSet2) {
        char[] hexChars = HexChars.CHARS;
    }

    /**
     * Returns the resource unchanged; the options are ignored.
     */
    public Resource passThrough(Resource resource, Options options) {
        return resource;
    }

    public Object getComponentsNoop(TeamSearchBinding teamSearchBinding) {
        // The analytics connector of firebase-analytics is not on the class path (FirebaseAnalytics
        // is a stand-in), so there is none to give.
        return null;
    }

    /**
     * Despite the name, writes the message through OkHttp's Platform logger at INFO level.
     */
    public void logNoop(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform.get().log(message, Platform.INFO, null);
    }

    /**
     * The shared EmptySink instance, whatever the spec.
     */
    public Sink createNoopSink(SinkSpec sinkSpec) {
        return EmptySink.INSTANCE;
    }

    /**
     * Builds a new ValueNode holding the key and value; the comparator is not used.
     */
    public TreeNode newEmptyNode(Object obj, Object obj2, Comparator comparator) {
        return new ValueNode(obj, obj2);
    }

    /**
     * Resolves through InetAddress and returns every address in the order the resolver gave. A
     * NullPointerException from the lookup becomes an UnknownHostException with the original as
     * cause. The outer catch then rethrows each Throwable unchanged, so checked exceptions reach
     * the caller though none are declared.
     */
    public List lookupHostAddresses(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(addresses, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(addresses);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Leaves the digest untouched; neither the bytes nor the object are fed in.
     */
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    /**
     * Together with size() 0, null getKey and getValue, and copyWith, newEmptyTree and getNullNode
     * returning this, the node always reads as an empty tree.
     */
    public boolean isEmpty() {
        return true;
    }

    public void onFlagChanged(boolean flag) {
    }

    /**
     * Builds a view over the empty node set paired with the request's index, with both flags
     * false; requestOptions and its params must be non-null.
     */
    public CachedView getQueryState(RequestOptions requestOptions) {
        EmptyNodes emptyNode = EmptyNodes.EMPTY;
        NodeIndex index = requestOptions.params.index;
        IndexedSnapshot indexedSnapshot = new IndexedSnapshot(emptyNode, index);
        return new CachedView(indexedSnapshot, false, false);
    }

    public TreeNode newEmptyTree(Object obj, Comparator comparator) {
        return this;
    }

    public TreeNode getNullNode() {
        return this;
    }

    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    public TreeNode copyWith(NodeColor color, BranchNode left, BranchNode right) {
        return this;
    }

    public int size() {
        return 0;
    }

    public boolean isNoopActive() {
        return false;
    }

    /**
     * Always null, for any key and title.
     */
    public String resolveNothing(String key, String title) {
        return null;
    }

    public Object getKey() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    /**
     * Runs the callable on the calling thread. Any Throwable, Errors and unchecked exceptions
     * included, is logged and then rethrown wrapped in a new RuntimeException. So callers always
     * see that wrapper, with the original as its cause.
     */
    public Object runOnSyncThread(Callable callable) {
        char[] hexChars = HexChars.CHARS;
        try {
            return callable.call();
        } catch (Throwable e) {
            Log.e("NoopPersistenceManager", "Caught Throwable.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Collections.emptyList() is immutable, so adding to the result throws
     * UnsupportedOperationException.
     */
    public Object getEmptyList() {
        return java.util.Collections.emptyList();
    }
}
