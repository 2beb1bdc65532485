/*
 * Static helpers: an HTTP method check, and a converter that turns an SSLSession into a handshake
 * record of TLS version, cipher suite and certificate lists. It also holds Feature constants with
 * their names and versions, two string tables and a static sharedInstance slot.
 */
package app.update;

import kotlin.collections.CollectionsKt;

import app.overlay.ProviderLambda;

import com.google.android.gms.common.Feature;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import app.net.p_2;
import app.net.r0_2;
import app.net.s0_2;

public abstract class TlsHandshakeUtil {
    /**
     * A mutable static with no synchronization here; readers see whatever was last assigned.
     */
    public static u0.m_2 sharedInstance;
    public static final Feature accountCapabilityFeature = new Feature("account_capability_api", 1);
    /**
     * Holds 15 entries, with _sno and _sid each listed twice; firebaseReservedParams also has 15
     * entries.
     */
    public static final String[] analyticsParamPrefixes = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    public static final Feature googleAuthServiceAccountsFeature = new Feature("google_auth_service_accounts", 2);
    public static final Feature googleAuthServiceTokenFeature = new Feature("google_auth_service_token", 3);
    public static final String[] firebaseReservedParams = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final Feature workAccountWhitelistFeature = new Feature("work_account_client_is_whitelisted", 1);

    /**
     * The check is case-sensitive: "GET" and "HEAD" return false, while "get" or "POST" return
     * true. A null method fails the Kotlin parameter check.
     */
    public static final boolean permitsRequestBody(String method) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        return (kotlin.jvm.internal.Intrinsics.areEqual(method, "GET") || kotlin.jvm.internal.Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }

    /**
     * Builds a handshake record from an established session. A null cipher suite or protocol
     * throws IllegalStateException, and a null cipher suite or a protocol of "NONE" throws
     * IOException. Missing or unverified peer certificates become the empty list rather than an
     * error.
     */
    public static p_2 handshake(SSLSession session) throws IOException {
        // Local certificates start as the empty list and are replaced only when the session
        // reports some.
        List peerCertificateList;
        List localCertificateList = CollectionsKt.emptyList();
        String cipherSuiteName = session.getCipherSuite();
        if (cipherSuiteName != null) {
            // The hashCode comparison only narrows the candidates; the equals call decides. Either
            // null-suite name is rejected with IOException before parsing.
            int hashCode = cipherSuiteName.hashCode();
            if (hashCode != 1019404634) {
                if (hashCode == 1208658923 && cipherSuiteName.equals("SSL_NULL_WITH_NULL_NULL")) {
                    throw new IOException("cipherSuite == ".concat(cipherSuiteName));
                }
            } else if (cipherSuiteName.equals("TLS_NULL_WITH_NULL_NULL")) {
                throw new IOException("cipherSuite == ".concat(cipherSuiteName));
            }
            // The name is parsed only after the two null-suite names have been excluded.
            r9.h_2 cipherSuite = r9.h_2.t.V(cipherSuiteName);
            String protocol = session.getProtocol();
            if (protocol != null) {
                // Checked before the version is parsed, so "NONE" fails with IOException rather
                // than reaching the version parser.
                if (kotlin.jvm.internal.Intrinsics.areEqual("NONE", protocol)) {
                    throw new IOException("tlsVersion == NONE");
                }
                s0_2.Companion.getClass();
                s0_2 tlsVersion = r0_2.a(protocol);
                try {
                    // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
                    // verified; that case, like a null array, yields the empty list.
                    Certificate[] peerCertificates = session.getPeerCertificates();
                    if (peerCertificates != null) {
                        // The array is copied before conversion, so the result does not share the
                        // session's array.
                        peerCertificateList = s9.c.l((Certificate[]) Arrays.copyOf(peerCertificates, peerCertificates.length));
                    } else {
                        peerCertificateList = localCertificateList;
                    }
                } catch (SSLPeerUnverifiedException unused) {
                    peerCertificateList = localCertificateList;
                }
                Certificate[] localCertificates = session.getLocalCertificates();
                if (localCertificates != null) {
                    localCertificateList = s9.c.l((Certificate[]) Arrays.copyOf(localCertificates, localCertificates.length));
                }
                // Peer certificates are passed wrapped in a ProviderLambda rather than as a plain
                // list, while local certificates go in directly.
                return new p_2(tlsVersion, cipherSuite, localCertificateList, new ProviderLambda(peerCertificateList, 3));
            }
            // Reached when getProtocol returns null.
            throw new IllegalStateException("tlsVersion == null".toString());
        }
        throw new IllegalStateException("cipherSuite == null".toString());
    }
}
