/*
 * Lazily builds the objects the splash screen needs, one kind per constructor value: receivers and
 * a network callback bound to the screen, system services, its preferences, or a REST client. The
 * two SplashReceiver values differ only in the mode passed in, and any value outside 0 to 6 yields
 * the REST client.
 */
package app.listeners

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import com.garlato.snipbackai.activity.SplashScreen
import com.garlato.snipbackai.rest.RestClientController

class SplashScreenProvider(
    private val splashScreen: SplashScreen,
    property: Int
) : Function0<Any?> {

    private val property = property

    /**
     * Creates the object selected by [property].
     */
    override operator fun invoke(): Any? {
        return when(property) {
            0 -> SyncProgressReceiver(splashScreen)
            1 -> splashScreen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            2 -> SplashReceiver(splashScreen, 0)
            3 -> SplashReceiver(splashScreen, 1)
            4 -> splashScreen.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            5 -> SplashNetworkCallback(splashScreen)
            6 -> splashScreen.getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            else -> RestClientController(splashScreen.applicationContext)
        }
    }
}
