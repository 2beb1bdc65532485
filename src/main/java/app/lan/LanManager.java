/*
 * Holds the shared state for LAN peer discovery and for advertising this device through Android's
 * NsdManager. Its lazily created NsdManager, preferences and repository are read by
 * LanDiscoveryListener and LanResolveListener through this owner. Those listeners also read and
 * write foundServices, gameUniqueId, registered and resolveLock directly. The advertised name is
 * built from the device's IPv4 address and an instance id. registerService2 always unregisters any
 * earlier registration before it registers again.
 */
package app.lan;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.utils.Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LanManager {

    public final Context context;
    public final String tag;
    /**
     * Each lazy is built by LanManagerInitializer with a different index, and its value is created
     * on the first getValue call.
     */
    public final Lazy nsdManager$delegate;
    public final Lazy instanceId;
    public final Lazy preferences;
    public final Lazy repository;
    /**
     * Holds a single permit; LanResolveListener releases it when a resolve fails, when no game is
     * selected, and at the end of handling a resolved service.
     */
    public final Semaphore resolveLock;
    /**
     * Maps a service name to the NsdServiceInfo found for it.
     */
    public final HashMap foundServices;
    public String serviceName;
    public final String serviceType;
    public LanDiscoveryListener discoveryListener;
    public LanRegistrationListener registrationListener;
    public final LanResolveListener resolveListener;
    /**
     * The selected game's unique id, loaded when discovery starts; 0 means no game.
     */
    public int gameUniqueId;
    /**
     * Set when ResendPendingLanService has been started for the current server, and cleared on
     * unregister or when that server is lost.
     */
    public boolean registered;
    /**
     * LanResolveListener starts the resend service only while this differs from gameUniqueId.
     */
    public int previousGameId;

    public LanManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = LanManager.class.getCanonicalName();
        nsdManager$delegate = LazyKt.lazy(new LanManagerInitializer(this, 1));
        instanceId = LazyKt.lazy(new LanManagerInitializer(this, 0));
        preferences = LazyKt.lazy(new LanManagerInitializer(this, 2));
        repository = LazyKt.lazy(new LanManagerInitializer(this, 3));
        resolveLock = new Semaphore(1);
        foundServices = new HashMap();
        serviceName = "SnipbackLAN#" + ((Number)instanceId.getValue()).intValue();
        serviceType = "_deviceDiscovery._tcp.";
        Utils utils = Utils.INSTANCE;
        // first non-loopback IPv4 address of this device, empty if none is found
        String hostAddress = "";
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            search:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration addresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                while (true) {
                    if (addresses.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) addresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            String ip = inetAddress.getHostAddress();
                            if (ip != null) {
                                hostAddress = ip;
                            }
                            // The search stops at the first non-loopback IPv4 address, even if its
                            // text is null. An interface with no such address moves the search on
                            // to the next interface.
                            break search;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        serviceName = hostAddress + "#" + ((Number)instanceId.getValue()).intValue();
        registered = false;
        resolveListener = new LanResolveListener(this);
    }

    public final NsdManager getNsdManager() {
        return (NsdManager) nsdManager$delegate.getValue();
    }

    public final void registerService2(int port) {
        // Dropping the old listener first keeps at most one registration active for this manager.
        unregisterService2();
        registrationListener = new LanRegistrationListener(this);
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setPort(port);
        serviceInfo.setServiceName(serviceName);
        serviceInfo.setServiceType(serviceType);
        // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
        getNsdManager().registerService(serviceInfo, 1, registrationListener);
        Log.d(tag, "registerService: Registering service on port " + port);
    }

    public final void unregisterService2() {
        // The flag is cleared even when nothing was registered. Because the listener is nulled
        // afterwards, a repeated call does nothing more.
        registered = false;
        if (registrationListener != null) {
            getNsdManager().unregisterService(registrationListener);
            registrationListener = null;
        }
    }
}
