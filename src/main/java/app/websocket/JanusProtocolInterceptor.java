package app.websocket;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.net.f0_2;
import app.net.j0_2;
import app.net.l0_2;
import app.net.q_2;
import app.net.r_2;
import app.net.t_2;
import app.net.v;

import w9.f_2;

// Rebuilds each request with the "janus-protocol" WebSocket subprotocol header.
public final class JanusProtocolInterceptor implements v {
    @Override
    public l0_2 a(f_2 chain) {
        f0_2 request = chain.f;
        new LinkedHashMap();
        t_2 url = request.b;
        String method = request.c;
        j0_2 body = request.e;
        Map tags = request.f;
        // Tags are copied so the rebuilt request never shares a mutable map with the incoming one.
        Map newTags = tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tags);
        q_2 headersBuilder = request.d.o();
        headersBuilder.a("Sec-WebSocket-Protocol", "janus-protocol");
        // A missing URL fails here, before anything is forwarded down the chain.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        r_2 headers = headersBuilder.c();
        byte[] emptyBytes = s9.c.a;
        Map immutableTags;
        // Empty tags reuse a shared constant; otherwise an unmodifiable snapshot is taken.
        if (newTags.isEmpty()) {
            immutableTags = kotlin.collections.MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(newTags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return chain.b(new f0_2(url, method, headers, body, immutableTags));
    }
}
