/*
 * Builds objects on demand, choosing what to build by the integer index given at construction:
 * input filter arrays, a Firebase OAuth provider, receivers, filters, an adapter, a permission
 * list, an Intent, an Android keystore or empty lists. Because it is a no-argument function, each
 * shared instance in the companion can be passed wherever a () -> Any supplier is expected. Each
 * call of invoke builds and returns a new object, and the instance itself keeps only its index.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Build
import android.text.InputFilter
import app.adapter.DummyFilter
import app.adapter.EmptyResultFilter
import app.listeners.CancelUploadReceiver
import app.listeners.EventReceiver
import app.ui2.UpdateCustomTagReceiver
import app.ui4.ImageGalleryAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.garlato.snipbackai.utils.Utils
import java.security.KeyStore
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * It extends Lambda with arity 0 so that it can act as a Function0.
 */
class LazyDependencyFactory(index: Int) : Lambda<Any>(0), Function0<Any> {

    @JvmField val index: Int = index

    /**
     * The return type is Any, so callers cast the result to whatever their index builds, and a
     * wrong cast fails at the caller. Indexes with no branch, such as 1, 11 and 27 to 29, fall to
     * else and get a new empty ArrayList.
     */
    override fun invoke(): Any {
        return when (this.index) {
            // Each call gives a new one-element array wrapping the shared Utils.DEFAULT_OPTION
            // filter; index 26 builds the same thing.
            0 -> arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
            // 1 and 11: media3 datasource-cache library objects merged in here (no app caller); left out.
            2 -> {
                // Apple sign-in provider asking for the email and name scopes
                val auth = FirebaseAuth.getInstance()
                // FirebaseAuth.getInstance() uses the default Firebase app, which must already be
                // initialized or the call throws.
                OAuthProvider.newBuilder("apple.com", auth).setScopes(listOf("email", "name")).build()
            }
            3 -> CancelUploadReceiver()
            4 -> EventReceiver(0)
            5 -> ArrayList<Any>()
            6 -> DummyFilter()
            7 -> EmptyResultFilter()
            8 -> {
                // The permission set depends on the running SDK. From 33 up it has 8 entries,
                // adding NEARBY_WIFI_DEVICES. On 31 and 32 it has 7, using the split Bluetooth
                // permissions. On 30 and below it has 6, using the legacy BLUETOOTH and
                // BLUETOOTH_ADMIN.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 33) {
                    arrayOf(
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.NEARBY_WIFI_DEVICES",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                } else if (sdk >= 31) {
                    arrayOf(
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                } else {
                    arrayOf(
                        "android.permission.BLUETOOTH",
                        "android.permission.BLUETOOTH_ADMIN",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                }
            }
            // Each call gives a new Intent with this action and no extras.
            9 -> Intent("nearby_states_receiver")
            10 -> {
                // load(null) must run before use, because a KeyStore that was never loaded throws
                // KeyStoreException on access. AndroidKeyStore takes no stream or password, so
                // null is passed.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                keyStore
            }
            // EventReceiver gets a different int at each index: 0 at index 4, 3 at 12, 4 at 14, 5
            // at 19 and 6 at 24.
            12 -> EventReceiver(3)
            13 -> ArrayList<Any>()
            14 -> EventReceiver(4)
            15, 16, 17, 18 -> ArrayList<Any>()
            19 -> EventReceiver(5)
            20, 21, 22 -> ArrayList<Any>()
            23 -> UpdateCustomTagReceiver()
            24 -> EventReceiver(6)
            25 -> ImageGalleryAdapter()
            26 -> arrayOf<InputFilter>(Utils.DEFAULT_OPTION)
            else -> ArrayList<Any>()
        }
    }

    companion object {
        /**
         * There is one shared instance per index from 0 to 29. Go by the index rather than the
         * constant name to know what invoke returns.
         */
        @JvmField val INPUT_FILTERS_0 = LazyDependencyFactory(0)
        /**
         * Index 1 has no branch, so this returns a new empty ArrayList; CACHE_OBJECT_9, at index
         * 11, does the same.
         */
        @JvmField val CACHE_OBJECT_6 = LazyDependencyFactory(1)
        @JvmField val APPLE_AUTH_PROVIDER = LazyDependencyFactory(2)
        /**
         * Index 3, which returns a CancelUploadReceiver.
         */
        @JvmField val EVENT_RECEIVER = LazyDependencyFactory(3)
        /**
         * Index 4, which returns EventReceiver(0).
         */
        @JvmField val CANCEL_UPLOAD_RECEIVER_0 = LazyDependencyFactory(4)
        @JvmField val NEW_LIST_5 = LazyDependencyFactory(5)
        @JvmField val DUMMY_FILTER = LazyDependencyFactory(6)
        @JvmField val EMPTY_RESULT_FILTER = LazyDependencyFactory(7)
        @JvmField val NEARBY_PERMISSIONS = LazyDependencyFactory(8)
        @JvmField val NEARBY_STATES_INTENT = LazyDependencyFactory(9)
        @JvmField val ANDROID_KEY_STORE = LazyDependencyFactory(10)
        @JvmField val CACHE_OBJECT_9 = LazyDependencyFactory(11)
        /**
         * Index 12, which returns EventReceiver(3).
         */
        @JvmField val CANCEL_UPLOAD_RECEIVER_3 = LazyDependencyFactory(12)
        @JvmField val NEW_LIST_13 = LazyDependencyFactory(13)
        /**
         * Index 14, which returns EventReceiver(4).
         */
        @JvmField val CREATE_COLLECTION_RECEIVER = LazyDependencyFactory(14)
        @JvmField val NEW_LIST_15 = LazyDependencyFactory(15)
        @JvmField val NEW_LIST_16 = LazyDependencyFactory(16)
        @JvmField val NEW_LIST_17 = LazyDependencyFactory(17)
        @JvmField val NEW_LIST_18 = LazyDependencyFactory(18)
        /**
         * Index 19, which returns EventReceiver(5).
         */
        @JvmField val CANCEL_UPLOAD_RECEIVER_5 = LazyDependencyFactory(19)
        @JvmField val NEW_LIST_20 = LazyDependencyFactory(20)
        @JvmField val NEW_LIST_21 = LazyDependencyFactory(21)
        @JvmField val NEW_LIST_22 = LazyDependencyFactory(22)
        @JvmField val CUSTOM_TAG_RECEIVER = LazyDependencyFactory(23)
        /**
         * Index 24, which returns EventReceiver(6).
         */
        @JvmField val CANCEL_UPLOAD_RECEIVER_6 = LazyDependencyFactory(24)
        @JvmField val IMAGE_GALLERY_ADAPTER = LazyDependencyFactory(25)
        @JvmField val INPUT_FILTERS_26 = LazyDependencyFactory(26)
        /**
         * Indexes 27 to 29 have no branch and reach else, which returns an empty list.
         */
        @JvmField val NEW_LIST_27 = LazyDependencyFactory(27)
        @JvmField val NEW_LIST_28 = LazyDependencyFactory(28)
        @JvmField val NEW_LIST_29 = LazyDependencyFactory(29)
    }
}
