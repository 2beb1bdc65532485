/*
 * Runs one of several operations chosen by kind on untyped host, proxy and url arguments: kind 0
 * posts a task to a RecorderFragment's UI thread, and the other kinds return a list. invoke
 * dispatches on kind, and resolveList holds the cases that build lists. Each case casts its
 * arguments to the types it expects, so a mismatched argument fails with ClassCastException.
 */
package app.ui2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.stats.ConnectionEvent
import com.garlato.snipbackai.data.GameItem
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class ProxyLookup(
        private val host: Any,
        private val proxy: Any?,
        private val url: Any?,
        private val kind: Int
) : () -> Any? {

    fun resolveList(): List<*> {
        when (kind) {
            // Uses the result of host.b's k when b is set and k returns non-null, and otherwise
            // the proxy list unchanged; every element must be an X509Certificate.
            1 -> {
                val c =
                        (host as r9.g_2).b
                                ?.k((url as String), proxy as List<Certificate>)
                                ?: (proxy as List<Certificate>)
                return c.map { it as X509Certificate }
            }
            2 -> {
                // Throws if host.b is null.
                val t = (host as r9.g_2).b!!
                val t1 = (proxy as r9.p_2).a()
                return t.k((url as r9.a_2).a.e, t1)
            }
            else -> {
                // An explicit proxy wins. Without one, a URI with no host, or a null or empty
                // selection, falls back to Proxy.NO_PROXY through s9.c.l.
                val proxy = (proxy as Proxy?)
                return if (proxy != null) {
                    listOf(proxy)
                } else {
                    val uri = (url as r9.t_2).g()
                    if (uri.host == null) {
                        s9.c.l(Proxy.NO_PROXY)
                    } else {
                        val selected = (host as v9.p_2).e.k.select(uri)
                        if (selected == null || selected.isEmpty()) {
                            s9.c.l(Proxy.NO_PROXY)
                        } else {
                            s9.c.w(selected)
                        }
                    }
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment: Fragment = host as RecorderFragment
                val activity: Activity? = fragment.activity
                // If the fragment is detached nothing is posted, and Unit is still returned.
                if (activity != null) {
                    val game = proxy as GameItem?
                    val event = url as ConnectionEvent?
                    activity.runOnUiThread(androidx.media3.common.util.c(fragment, game, event, 8))
                }
                return Unit
            }
            1 -> return resolveList()
            2 -> return resolveList()
            else -> return resolveList()
        }
    }

}
