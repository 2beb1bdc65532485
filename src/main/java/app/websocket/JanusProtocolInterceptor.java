package app.websocket;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Rebuilds each request with the "janus-protocol" WebSocket subprotocol header.
public final class JanusProtocolInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The rebuilt request keeps the url, method, body and tags of the incoming one (OkHttp's
        // Request.Builder copies them); a missing URL fails before anything is forwarded.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Sec-WebSocket-Protocol", "janus-protocol");
        return chain.proceed(builder.build());
    }
}
