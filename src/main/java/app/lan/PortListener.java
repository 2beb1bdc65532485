/*
 * Runs a background thread that accepts TCP connections on port 8008. From each client it reads
 * and logs at most one chunk of bytes, then closes that connection. It sets the static listening
 * flag when the thread runs, and it loops until active is cleared or the server socket is closed.
 * Any exception outside a single client's handling ends the thread, and the socket is closed on
 * the way out.
 */
package app.lan;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.activity.AppMainActivity;

import app.heartbeat.FragmentFactory;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class PortListener extends Thread {
    public final int port;
    public final String tag;
    public ServerSocket serverSocket;
    public boolean active;

    public static final FragmentFactory defaultSettings = new FragmentFactory(12, 0);
    public static boolean listening = false;

    /**
     * The activity is only null-checked and is not stored.
     */
    public PortListener(AppMainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.port = 8008;
        this.tag = PortListener.class.getCanonicalName();
        this.active = true;
    }

    @Override
    public final void run() {
        String tag = this.tag;
        int port = this.port;
        super.run();
        listening = true;
        try {
            serverSocket = new ServerSocket(port);
            serverSocket.setReuseAddress(true);
            if (serverSocket != null) {
                Intrinsics.checkNotNull(serverSocket);
                // new ServerSocket(port) already binds, so bind is only attempted if the socket is
                // still unbound.
                if (!serverSocket.isBound()) {
                    if (serverSocket != null) {
                        serverSocket.bind(new InetSocketAddress(port));
                    }
                }
            }
            Log.d(tag, "run: serverSocket is bound to port " + port);
            while (active && !(serverSocket != null && serverSocket.isClosed())) {
                Log.d(tag, "run: listening for incoming connections on port " + port);
                // accept blocks until a client connects, so a change to active is seen only after
                // the next connection.
                Socket client = serverSocket != null ? serverSocket.accept() : null;
                String groupName = PortListener.class.getCanonicalName();
                if (client != null) {
                    try {
                        InputStream inputStream = client.getInputStream();
                        // Only one read of up to 1024 bytes is made, so a longer message is logged
                        // only in part.
                        byte[] buffer = new byte[1024];
                        int receivedLength = inputStream.read(buffer);
                        // read() returns -1 when the client closes without sending anything
                        if (receivedLength >= 0) {
                            String receivedData = new String(buffer, 0, receivedLength, kotlin.text.Charsets.UTF_8);
                            android.util.Log.d(groupName, "Data received: " + receivedData);
                        }
                    } catch (java.io.IOException e) {
                        // One client's failed connection ends only that connection, not the listener.
                        e.printStackTrace();
                    } finally {
                        // Each client socket is closed whether or not its read succeeded.
                        client.close();
                    }
                }
            }
            if (serverSocket != null) {
                serverSocket.close();
            }
            serverSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The socket is closed here only if an exception skipped the normal close above.
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                serverSocket = null;
            }
        }
    }
}
