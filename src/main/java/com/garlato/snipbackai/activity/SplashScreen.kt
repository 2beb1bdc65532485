/*
 * Runs the startup checks and then hands off to AppMainActivity. onCreate builds the view binding
 * by hand and registers a network callback, which onDestroy releases. It also asks for USB
 * permission when the first serial driver found cannot be opened. onResume registers three local
 * receivers, which onPause removes, and starts calls on RestClientController for any stored user.
 * It then runs a chain of root checks; a hit shows a dialog that ends the process, and otherwise
 * it stores deep-link data and a device id in the "ai_preferences" file. The rootDetected flag
 * makes every later onResume skip all of this once a check has fired.
 */
package com.garlato.snipbackai.activity

import android.app.Activity
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.hardware.usb.UsbManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.analytics.NoopHelper
import app.binding.ActivitySplashscreeenBinding
import app.download2.hideSystemBars
import app.listeners.EventReceiver
import app.listeners.SplashReceiver
import app.listeners.SplashNetworkCallback
import app.listeners.SyncProgressReceiver
import app.log.LogLevel
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.CameraControl
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import com.garlato.snipbackai.rest.RestClientController
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.UUID
import kotlin.system.exitProcess

class SplashScreen : Activity() {
    companion object {
        /**
         * Sentinel for a missing "user_id". A stored value equal to it sends onResume straight to
         * the main screen without any profile calls.
         */
        const val defaultValue: Int = 0
    }

    /**
     * Assigned in onCreate and read by onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    lateinit var binding: ActivitySplashscreeenBinding
    /**
     * Set to true by either root dialog. While true, onResume registers nothing, makes no calls
     * and does not repeat the checks or stack another dialog.
     */
    var rootDetected = false
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * Nullable, because canonicalName is null for local or anonymous classes; it is used only as
     * the log tag.
     */
    val className: String? = SplashScreen::class.java.canonicalName

    /**
     * Exposed as a plain field to Java callers. onResume clears it right before requesting the
     * user profile.
     */
    @JvmField val itemList = ArrayList<String>()
    /**
     * Lazy, so the controller is built with this activity as its context only on first use in
     * onResume.
     */
    private val restClientController by lazy { RestClientController(this) }

    fun openMainActivity() {
        // A local Intent, so the link this screen was opened with stays its intent for onResume to
        // read. NEW_TASK with CLEAR_TASK drops the existing task, so back does not return to this screen.
        val intent = Intent(applicationContext, AppMainActivity::class.java)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
        startActivity(intent)
        finish()
    }

    /**
     * Lazy, because system services can only be fetched once the activity is attached to its
     * context.
     */
    private val keyguardManager by lazy { getSystemService(KEYGUARD_SERVICE) as KeyguardManager }
    /**
     * One shared instance, because onDestroy must unregister the exact object that onCreate
     * registered.
     */
    private val networkCallback by lazy { SplashNetworkCallback(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NoopHelper.logToDatabase(
            this,
            "SplashScreen: onCreate",
            LogLevel.INFO,
            "Device Info: ${Utils.getDeviceName(applicationContext)}"
        )
        Log.d(className, "onCreate: Device Info: ${Utils.getDeviceName(applicationContext)}")
        // Together with the keyguard dismissal request, lets the splash show and proceed when the
        // device is locked or the screen is off.
        setTurnScreenOn(true)
        keyguardManager.requestDismissKeyguard(this, null)
        // The isTablet boolean resource picks the orientation: landscape when it is true, portrait
        // otherwise.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Inflated with no parent, so the binding is assembled manually below. Each lookup throws
        // a NullPointerException naming the missing resource id if the layout lacks it.
        val view = layoutInflater.inflate(R.layout.activity_splashscreeen, null, false)
        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.api_api_inprogress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.api_api_inprogress)
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.api_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.api_progress)
            )
        // The cast throws ClassCastException if the root of activity_splashscreeen is not a
        // ConstraintLayout.
        binding = ActivitySplashscreeenBinding(view as ConstraintLayout, statusText, progressBar)
        setContentView(binding.root)

        // Create the NetworkRequest
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        // Register the NetworkCallback
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        // Probes attached USB devices for supported serial drivers. Only the first driver in the
        // list is used.
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        val usbDefaultProber = UsbSerialProber.getDefaultProber()
        val availableDrivers: List<UsbSerialDriver> = usbDefaultProber.findAllDrivers(usbManager)
        if (availableDrivers.isEmpty()) {
            Log.e("sendData:", "" + availableDrivers.size)
        } else {
            Log.e("sendData:", "empty")
            Log.e("sendData:name", "" + availableDrivers.get(0).toString())
            val driver = availableDrivers[0]
            // openDevice returns null when the app has no permission for the device. In that case
            // the device id is logged and permission is requested through a broadcast.
            var connection = usbManager.openDevice(driver.device)
            if (connection == null) {
                NoopHelper.logToDatabase(
                    applicationContext,
                    "Usb serial device",
                    LogLevel.DEBUG,
                    "${driver.device.deviceId}"
                )
                val intent =
                    Intent("com.garlato.snipbackai.USB_PERMISSION")
                // Makes the broadcast explicit to this package. Newer Android versions reject
                // mutable PendingIntents built from implicit intents, and FLAG_MUTABLE is needed
                // so UsbManager can add its result extras.
                intent.setPackage(applicationContext.packageName)
                val usbPermissionIntent = PendingIntent.getBroadcast(
                    applicationContext, 0, intent,
                    PendingIntent.FLAG_MUTABLE
                )
                val filter = IntentFilter("com.garlato.snipbackai.USB_PERMISSION")
                // Registered on the application context before the request is made, so the reply
                // can be received; RECEIVER_NOT_EXPORTED blocks senders from other apps.
                applicationContext.registerReceiver(usbPermissionReceiver, filter, RECEIVER_NOT_EXPORTED)
                usbManager.requestPermission(driver.device, usbPermissionIntent)
            }
        }
    }

    /**
     * Pairs with the registration in onCreate and uses the same lazily created callback instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister the NetworkCallback
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * These three lazy receivers are registered in onResume and unregistered in onPause on the
     * same instances. Unregistering a receiver that was never registered, as after a root
     * detection, is a no-op for LocalBroadcastManager.
     */
    private val progressReceiver by lazy { SyncProgressReceiver(this) }
    private val connectivityManager by lazy { getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager }
    private val invalidateReceiver: BroadcastReceiver by lazy { SplashReceiver(this, 1) }
    private val forceUpdateReceiver: BroadcastReceiver by lazy { SplashReceiver(this, 0) }
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(invalidateReceiver)
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(forceUpdateReceiver)

    }
    /**
     * Created eagerly with the activity. onCreate registers it only when USB permission has to be
     * requested.
     */
    val usbPermissionReceiver = EventReceiver(2)
    override fun onResume() {
        super.onResume()

        if(!rootDetected) {
            hideSystemBars()

            // Read once here. The profile request further down reads "user_id" again directly from
            // prefs.
            val UserId = pref.getInt("user_id", defaultValue)
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                progressReceiver, IntentFilter(
                    "api_progress_result"
                )
            )
            AppHelpers.registerReceiver(
                "invalidate_receiver",
                LocalBroadcastManager.getInstance(applicationContext), invalidateReceiver
            )
            AppHelpers.registerReceiver(
                "force_update_receiver", LocalBroadcastManager.getInstance(
                    applicationContext
                ), forceUpdateReceiver
            )
            // openMainActivity only schedules the switch and calls finish. The rest of this
            // method, including the root checks and deep-link handling, still runs, and the
            // progress bar is later set back to 20 if no root is found.
            if (UserId == defaultValue) {
                binding.progressBar.progress = 100
                binding.statusText.text = "Updating your Data..."
                openMainActivity()
            } else {
                // A stored share code takes priority over the profile refresh. The share code is
                // written from the deep link further down in this same method, so a share link is
                // acted on at a later resume, not the one that stores it.
                var sharecodeId = pref.getString("sharecode_id", "")
                var flag = sharecodeId != null && sharecodeId.isNotEmpty()
                if (flag) {
                    restClientController.joinTeamUsingShareCode(UserId)
                } else {
                    // Runs only when "device_name" is missing or empty. A stored null gives a null
                    // result here, which is not equal to true, so no update is made.
                    if (pref.getString("device_name", "")?.isEmpty() == true) {
                        restClientController.updateDeviceName(pref.getInt("unique_id", 0), Utils.getDeviceName(applicationContext))
                    }
                    itemList.clear()
                    restClientController.getUserProfile(pref.getInt("user_id", 0))
                    restClientController.refreshAll()
                }
            }

            // Gives "file_duration" a default of 10 whenever it is absent or stored as 0.
            if (pref.getInt("file_duration", 0) == 0) {
                pref.edit {
                    putInt("file_duration", 10)
                }
            }
            CameraControl.popAttempt = 0
            pref.edit {
                // Written on every resume that passes the rootDetected guard, whether or not a
                // user is stored.
                putBoolean("launch_from_splash", true)
            }

            // Runs RootBeer's combined checks first. A positive result shows a dialog that cannot
            // be cancelled, and pressing OK closes every activity in the task and then exits the
            // process with status 0.
            if (RootBeer(this).isRooted) {
                rootDetected = true
                AlertDialog.Builder(this)
                    .setTitle("Rooted Device Detected")
                    .setMessage("This app does not support rooted devices as security cannot be guaranteed. \nPlease use a non-rooted device to continue.")
                    .setPositiveButton("OK") { _, _ ->
                        finishAffinity()
                        exitProcess(0)
                    }
                    .setCancelable(false)
                    .show()
            } else {
                // A second, step-by-step chain of checks. Each later block runs only while rooted
                // is still false, so the first hit decides the outcome.
                val rootBeer = RootBeer(this)
                // Each check only runs while the earlier ones found nothing
                val magiskDetected = rootBeer.detectRootManagementApps() ||
                        rootBeer.detectPotentiallyDangerousApps() || rootBeer.checkForBinary(
                    "su"
                )
                var rooted = magiskDetected

                if (!rooted) {
                    // getprop prints lines such as "[ro.debuggable]: [1]". That line contains the
                    // key and "[1]", so it counts as a hit. The match is by substring, so any line
                    // containing a key name and its bracketed value counts.
                    val buildProp = hashMapOf("ro.debuggable" to "1", "ro.secure" to "0")
                    var systemProperties: List<String>? = null
                    try {
                        val process = Runtime.getRuntime().exec("getprop")
                        val inputStream = process.inputStream
                        if (inputStream != null) {
                            // The "\\A" delimiter makes the Scanner return all of the output as
                            // one token. Empty output throws NoSuchElementException, which is
                            // caught and leaves systemProperties null, so this check finds
                            // nothing.
                            systemProperties = Scanner(inputStream).useDelimiter("\\A")
                                .next().split("\n".toRegex())
                                .dropLastWhile { it.isEmpty() }
                        } else {
                            systemProperties = null
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: NoSuchElementException) {
                        e.printStackTrace()
                    }
                    var devKeysDetected = false
                    if (systemProperties != null) {
                        for (line in systemProperties) {
                            for ((key, value) in buildProp) {
                                if (line.contains(key)) {
                                    val check = "[" + value + "]"
                                    if (line.contains(check)) {
                                        devKeysDetected = true
                                        QLog.v("$key = $check detected!")
                                    }
                                }
                            }
                        }
                    }
                    // Overwrites rooted, but this block is entered only when rooted was false.
                    rooted = devKeysDetected
                }

                if (!rooted) {
                    // System paths mounted read-write
                    rooted = rootBeer.checkForRWPaths()
                }

                if (!rooted) {
                    var BuildTags = Build.TAGS
                    var checkBuildTags: Boolean
                    // A TAGS value containing "test-keys" marks a build signed with test keys
                    // rather than release keys; a null value counts as no hit.
                    checkBuildTags = BuildTags != null && BuildTags.contains("test-keys")
                    rooted = checkBuildTags
                }

                if (!rooted) {
                    var binary = "su"
                    var systemPath: Process? = null
                    var cleanSwitch: Boolean
                    try {
                        // Any line of output from "which su" counts as the binary being found. Any
                        // Throwable, including a missing "which" command, counts as not found. The
                        // finally block always destroys the process.
                        systemPath = Runtime.getRuntime().exec(arrayOf<String>("which", "su"))
                        cleanSwitch = BufferedReader(InputStreamReader(systemPath.inputStream)).readLine() != null
                    } catch (e: Throwable) {
                        cleanSwitch = false
                    } finally {
                        if (systemPath != null) {
                            systemPath.destroy()
                        }
                    }
                    var rootBinaryDetected = cleanSwitch
                    if (!rootBinaryDetected) {
                        // When the native library was not loaded, the native path check is skipped and
                        // logged, and the "magisk" binary check below still runs.
                        if (!RootBeerNative().wasNativeLibraryLoaded()) {
                            QLog.e(
                                "We could not load the native library to test for root"
                            )
                            rootBinaryDetected = false
                        } else {
                            // Native su search over RootBeer's search paths; a link failure
                            // counts as none.
                            rootBinaryDetected = rootBeer.checkForRootNative()
                        }
                        // The magisk binary check also runs when the native library was not
                        // loaded.
                        if (!rootBinaryDetected) {
                            rootBinaryDetected = rootBeer.checkForMagiskBinary()
                        }
                    }
                    rooted = rootBinaryDetected
                }

                // Starts from the chain's result and then adds cloaking apps, the magisk binary
                // and management apps. Any positive result, not only cloaking, leads to the
                // "Possible Root Cloaking Detected" dialog.
                var checkHide = rooted
                if (!checkHide) {
                    var ranBefore = rootBeer.detectRootCloakingApps()

                    if (!ranBefore) {
                        ranBefore = rootBeer.checkForMagiskBinary()
                    }
                    if (!ranBefore) {
                        ranBefore = rootBeer.detectRootManagementApps()
                    }
                    checkHide = ranBefore
                }
                if (checkHide) {
                    rootDetected = true
                    androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle("Possible Root Cloaking Detected")
                        .setMessage("This app does not support rooted devices as security cannot be guaranteed. \nPlease use a non-rooted device to continue.")
                        .setPositiveButton("OK") { _, _ ->
                            finishAffinity()
                            exitProcess(0)
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    // Only on this path is the launch link read and the device id stored.
                    rootDetected = false
                    binding.progressBar.progress = 20
                    binding.statusText.text = "Updating your teams..."
                    // The launch intent's data URI is checked in order, and "streaming" wins if a
                    // URI contains both markers. A "streaming" URI stores its last path segment as
                    // the game id. A "viewmapvideojs" URI goes through the parse below. Any other
                    // URI with a non-empty last segment stores that segment as the share code.
                    val appData = intent.data
                    Log.d(className, "onCreate: $appData")
                    appData?.let {
                        if (it.toString().contains("streaming")) {
                            pref.edit().putString("streaming_game_id", it.lastPathSegment)
                                .apply()
                        } else if (it.toString().contains("viewmapvideojs")) {
                            Log.d(className, "onCreate: Query params = ${it.queryParameterNames}")
                            // For a last segment of "map-42-x", the split gives ["map","42","x"]
                            // and the game id "42". A second part that is missing or not an
                            // integer gives null, and then nothing is stored.
                            val seg = it.lastPathSegment?.split("-")
                            val gameId = seg?.getOrNull(1)?.takeIf { segment -> segment.toIntOrNull() != null }
                            val localDB = DBRepository(applicationContext)
                            if (gameId != null) {
                                // The game id is stored whether or not the game exists locally. A
                                // known game with postToWebsite equal to 1 also gets "org_id" set.
                                val game = localDB.getGameById(gameId.toInt())
                                if (game != null) {
                                    pref.edit().putString("streaming_game_id", gameId).apply()
                                    if (game.postToWebsite == 1) {
                                        val organization = localDB.getHomeOrganizationById(pref.getInt("user_id", 0))?.firstOrNull()
                                        // Stores the id of the first home organization for the
                                        // current user, or 0 when none is found.
                                        pref.edit().putInt("org_id", organization?.id.takeIf { organization != null } ?: 0).apply()
                                    }
                                } else {
                                    pref.edit().putString("streaming_game_id", gameId).apply()
                                }
                            }
                        } else {
                            if (it.lastPathSegment?.isNotEmpty() == true) {
                                pref.edit().putString("sharecode_id", it.lastPathSegment)
                                    .apply()
                            }
                        }
                    }
                    // Opens the same preference file as pref through a separate handle.
                    val preferences: SharedPreferences = applicationContext.getSharedPreferences("ai_preferences",
                        MODE_PRIVATE
                    )
                    // Offline mode is switched off on every launch that passes the root checks.
                    preferences.edit().putBoolean("pref_offline_mode", false).apply()
                    var id: MediaDrm? = null
                    var deviceId: String? = null
                    // The id is computed only while "uuid" is absent, so an id that has been
                    // stored stays fixed across launches.
                    if (preferences.getString("uuid", null) == null) {
                        try {
                            // Reads "deviceUniqueId" from a MediaDrm instance for a fixed scheme
                            // UUID. Its SHA-256 digest becomes 32 bytes, formatted with "%02x" as
                            // 64 lowercase hex characters. Any exception leaves deviceId null.
                            id = MediaDrm(UUID(-1301668207276963122L, -6645017420763422227L))
                            val propertyByteArray = id.getPropertyByteArray("deviceUniqueId")
                            val messageDigest = MessageDigest.getInstance("SHA-256")
                            messageDigest.update(propertyByteArray)
                            deviceId = messageDigest.digest().joinToString("") { "%02x".format(it) }
                        } catch (exception: Exception) {
                            // falls back to android_id below
                        } finally {
                            // Closes the MediaDrm session on both the success and the failure
                            // path.
                            if (id != null) {
                                id.close()
                            }
                        }
                        // Falls back to the Secure android_id setting. If that is also null, a
                        // null is stored, "uuid" reads back as null, and the id is computed again
                        // on the next launch.
                        if (deviceId == null) {
                            deviceId =
                                Settings.Secure.getString(this.contentResolver, "android_id")
                        }
                        preferences.edit().putString("uuid", deviceId).apply()
                    }
                }
            }
        }
    }
    /**
     * Lazy handle to the "ai_preferences" file. JvmName makes Java callers see the getter as
     * getPrefs().
     */
    @get:JvmName("getPrefs") val pref: SharedPreferences by lazy { getSharedPreferences("ai_preferences", MODE_PRIVATE) }
}
