/*
 * Hosts the signed-in app's main screen: it loads the dashboard fragment, sends back and
 * hardware-key presses to the fragment in front, and links the app to Play in-app updates, network
 * callbacks, motion sensors, Firebase listeners, a LAN socket server and a USB serial mount.
 * onCreate sets up the views, the update check, the network callback, the sensors and the
 * nearby-control receiver, and these last for the activity's whole life. onResume and onPause
 * register and tear down, as mirrored pairs, the broadcast receivers, Firebase listeners, poll
 * timer, port listener thread and LAN service, so these exist only while the activity is in front.
 * Some shared state lives in the companion object, such as isActivityPausing, which decides
 * whether services may be started. USB commands go from startUpdates into sendData, which finds
 * the first serial driver, asks for permission when needed and writes at 9600 baud.
 */
package com.garlato.snipbackai.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ForegroundServiceStartNotAllowedException
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.services.CleanupService
import com.garlato.snipbackai.services.SyncOfflineBookmarkService
import com.garlato.snipbackai.services.UploadPendingSnipService
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import app.ui.DialogHelper
import app.stats.ClickType
import app.stats.DisplayOrientation
import app.stats.LogCategory
import app.ui2.BookmarkerFragment
import app.ui2.CameraHost
import app.ui2.UpdateCmd
import app.ui2.CustomTagsDashboardFragment
import app.ui2.DashboardFragment
import app.ui2.FacilityManagementFragment
import app.ui2.GamesDashboardFragment
import app.ui2.LiveVideoPlayerFragment
import app.ui2.RecorderFragment
import app.ui2.SettingsFragment
import app.ui2.SnapshotGalleryFragment
import app.ui2.UsersFragment
import app.ui2.VideoPlayerFragment
import app.ui2.TabletVideoPlayerFragment
import app.analytics.EventLogger as AppLogger
import app.analytics.AppFragmentHelper
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lan.LanManager
import app.lan.PortListener
import app.listeners.AppUpdateStateListener
import app.listeners.CameraMountListener
import app.listeners.PendingSendLoop
import listeners.ConnectivityReceiver
import app.listeners.AppMainTask
import app.listeners.DelayedActionTask
import app.listeners.AppActionReceiver
import app.listeners.NetworkStateCallback
import listeners.OrientationUpdateReceiver
import listeners.ScreenOffReceiver
import listeners.UsbAttachReceiver
import listeners.UsbDetachReceiver
import app.listeners.EventReceiver
import app.listeners.ChangeListener
import app.listeners.ActivityRequest
import com.google.android.gms.nearby.connection.Payload
import app.listeners.AppMainResultListener
import app.listeners.AppMainShowDialogCoroutine
import app.listeners.CancelUploadReceiver
import app.stats.SessionAction
import app.listeners.RegisterReceiversAction
import app.listeners.UnregisterReceiversAction
import app.listeners.UploadProgressUpdate
import mount.MountActionListener
import nearby.NearbyManager
import app.download2.VideoProcessor
import app.download2.hideSystemBars
import app.download2.isServiceRunning

/**
 * Implements the sensor, mount, change and camera-host interfaces itself, so the same instance is
 * handed to the sensor manager and to fragments and camera frames; most helper objects here are
 * built with this activity and act on its fields.
 */
class AppMainActivity : AppCompatActivity(), MountActionListener, SensorEventListener, ChangeListener, CameraHost {
    /**
     * Lazy so the broadcast manager and repository are built on first use, after the context
     * exists; the same instance then serves every later call.
     */
    val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    val dbRepository: DBRepository by lazy { DBRepository(applicationContext) }
    // The app's one Nearby manager (NearbyManager.instance, which the recorder uses too), with this
    // activity as the listener of the cameras' preview frames.
    val nearbyManager: NearbyManager by lazy { ActivityRequest(this, 12).invoke() as NearbyManager }
    val restClient: RestClientController by lazy { RestClientController(applicationContext) }
    /**
     * One Play Core manager serves both the launch-time update check in onCreate and the resume
     * check in onResume.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Private preference file that holds the sign-in id (user_id), the id used in the camera mount
     * Firebase path (unique_id), and flags such as launch_from_splash and is_policy_accepted.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("ai_preferences", MODE_PRIVATE) }
    /**
     * Main-thread scope shared by startUpdates, updateVideoUploadProgress and showAlertDialog, so
     * their work runs on the UI thread.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Dialogs are kept as fields so other code can reach and dismiss the one on screen; there is
     * one field per dialog class because the framework and AppCompat dialogs are separate types.
     */
    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var compatAlertDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Fixed at 1, so installStateListener is never registered, updates use the IMMEDIATE flow, and
     * onResume checks again for an update left in progress; 0 would switch to FLEXIBLE updates
     * reported through the listener.
     */
    val playCoreListenerMode = 1       //0: InstallStateUpdatedListener, 1: onResume

    //Play Core listeners
    val installStateListener = AppUpdateStateListener(this@AppMainActivity)
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED; a non-OK result from the update screen, such as the
     * user cancelling, is only logged.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            Log.d(logTag, "Update flow failed! Result code: " + result.resultCode)
        }
    }

    /**
     * Null until onCreate loads the dashboard on a fresh start; the null check there keeps a
     * second dashboard from being added.
     */
    var dashboardFragment: DashboardFragment? = null
    val pendingList = ArrayList<String>()

    @JvmField val logTag: String? = AppMainActivity::class.java.canonicalName
    /**
     * Time in milliseconds that a USB serial write may block before it gives up.
     */
    val usbWriteTimeout = 2000
    /**
     * Single-permission launcher used for POST_NOTIFICATIONS; the grant result goes to
     * AppMainResultListener with kind 1.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), AppMainResultListener(this, 1) as ActivityResultCallback<Boolean>
    )
    /**
     * Multi-permission launcher whose result map goes to AppMainResultListener with kind 2.
     */
    val multiplePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), AppMainResultListener(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * Starts the pending-snip upload service as a foreground service unless it is already running,
     * then starts the offline bookmark sync service when offline bookmarks are stored.
     */
    fun launchPendingSnipService() {
        // On Android 13 and later (SDK above S_V2), the notification permission is checked first;
        // if it is denied, this call only requests it and does not start the upload service.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
            val permissionCheck = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if ((permissionCheck == PackageManager.PERMISSION_DENIED)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                if (isServiceRunning(this, UploadPendingSnipService::class.java).not()) {
                    try {
                        //starting foreground service
                        startForegroundService(
                            Intent(
                                this,
                                UploadPendingSnipService::class.java
                            )
                        )
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        // Thrown when the app may not start a foreground service from its current
                        // state; the error is logged to the database together with the pause flag,
                        // and the service stays stopped.
                        Log.d(
                            logTag,
                            "checkAndLaunchPendingSnipService: foreground service start not allowed",
                            e
                        )
                        AppLogger.logToDatabase(
                            this@AppMainActivity,
                            "checkAndLaunchPendingSnipService",
                            LogCategory.ERROR,
                            "Foreground service start not allowed, isActivityPausing = $isActivityPausing"
                        )
                    }
                }
            }
        } else {
            // Below Android 13 no notification permission is involved, so the service is started
            // directly.
            if (isServiceRunning(this, UploadPendingSnipService::class.java).not()) {
                startForegroundService(Intent(this, UploadPendingSnipService::class.java))
            }
        }
        val dbList = dbRepository.getOfflineBookmarks()
        // The sync service starts even when the permission was just requested, but only while the
        // activity is neither finishing nor paused; isActivityPausing starts true and is cleared
        // in onResume.
        if (dbList.isNotEmpty() && isFinishing.not() && isActivityPausing.not()) {
            startService(Intent(this, SyncOfflineBookmarkService::class.java))
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val currentPosition = supportFragmentManager.backStackEntryCount

        if (currentPosition > 1) {
            // The last fragment in the manager's list is taken as the screen in front.
            val lastEntry = supportFragmentManager.fragments.last()
            if (lastEntry is VideoPlayerFragment && lastEntry !is TabletVideoPlayerFragment) {
                // Leaving the phone player clears the browser prompt flag, then falls through to a
                // normal pop.
                preferences.edit {
                    putBoolean("pref_prompt_show_in_browser", false)
                }
            } else if (lastEntry is TabletVideoPlayerFragment) {
                // While animateOnBack is set, back only plays the re-entry animation and leaves
                // the stack as it is.
                if (TabletVideoPlayerFragment.animateOnBack) {
                    lastEntry.animateViewReEntry()
                    return
                }
                preferences.edit {
                    putBoolean("pref_prompt_show_in_browser", false)
                }
                // The live player is found by a tag equal to its canonical class name, and the
                // stack is popped by the same name inclusively, so the live player and everything
                // above it, the tablet player included, go in one step.
                supportFragmentManager.findFragmentByTag(LiveVideoPlayerFragment::class.java.canonicalName)
                    ?.let {
                        supportFragmentManager.popBackStack(
                            LiveVideoPlayerFragment::class.java.canonicalName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        return
                    }
            } else if (lastEntry is RecorderFragment) {
                return
            } else if (lastEntry is CustomTagsDashboardFragment) {
                // The first back press leaves tag mode; a later one pops the screen.
                if (lastEntry.showingTags) {
                    lastEntry.setTagsMode(!lastEntry.showingTags)
                    return
                }
            } else if (lastEntry is SnapshotGalleryFragment) {
                // A full-screen pager first closes back to the grid; only a later press pops the
                // gallery.
                if (lastEntry.isPagerVisible) {
                    lastEntry.showGalleryView()
                    return
                }
            } else if (lastEntry is SettingsFragment) {
                // Settings and facility management handle back themselves and never reach the pop
                // below.
                lastEntry.handleBackAction()
                return
            } else if (lastEntry is UsersFragment) {
                return
            } else if (lastEntry is GamesDashboardFragment) {
                return
            } else if (lastEntry is FacilityManagementFragment) {
                lastEntry.handleBackPress()
                return
            }
        }
        // With one entry left, the activity finishes instead of popping, which would leave the
        // container empty.
        if (currentPosition == 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //initialize analytics events helper
        AnalyticsUtils.init(this)
        hideSystemBars()
        setContentView(R.layout.activity_main)

        // A signed-out start (user_id 0) wipes the local database and hands off to sign-in.
        // finish() does not end this method, so the view lookups, update check, network callback
        // and sensor registration below still run before the activity is torn down.
        if (preferences.getInt("user_id", 0) == 0) {
            DBRepository(applicationContext).clearDb()
            intent = Intent(applicationContext, ActivitySignIn::class.java)
            startActivity(intent)
            finish()
        } else {
            // On a fresh start the back stack is empty, so the dashboard is loaded and old logs
            // are pruned; after recreation the fragment manager restores its own stack and the
            // dashboard is not added twice.
            if (supportFragmentManager.backStackEntryCount == 0 && dashboardFragment == null) {
                Log.d(logTag, "onCreate: going to launch dashboard")
                dashboardFragment = DashboardFragment()
                AppFragmentHelper.loadFragment(this, dashboardFragment!!)
                dbRepository.removeOldLogs() //remove old logs
            } else {
                Log.d(logTag, "onCreate: not going to launch dashboard")
            }
        }

        // The progress views are looked up once here; later upload and download updates write to
        // these lateinit fields, so they must not be read before onCreate reaches this point.
        fileProgressContainer = findViewById(R.id.file_progress_container)
        fileDownloadProgressContainer = findViewById(R.id.file_download_progress_container)
        fileProgressBar = findViewById(R.id.file_progress)
        fileDownloadProgressBar = findViewById(R.id.file_download_progress)
        fileDownloadInProgressText = findViewById(R.id.file_download_inprogress)
        fileDownloadProgressActionText = findViewById(R.id.file_download_progress_action)
        fileInProgressText = findViewById(R.id.file_inprogress)
        gameDownloadProgressIndicator = findViewById(R.id.txt_game_download_progress_indicator)
        // The click handler of the upload progress container is not in the tree.
        fileProgressContainer.setOnClickListener { Log.d(logTag, "file progress container clicked") }

        // Initializes app update manager for in app updates
        if (playCoreListenerMode == 0) {
            appUpdateManager.registerListener(installStateListener)
        }
        // Returns an intent object that you use to check for an update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            val updateType =
                if (playCoreListenerMode == 0) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
            // Checks that the platform will allow the specified type of update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(updateType)
            ) {
                // Hands the Play update screen to intentSenderLauncher; an IMMEDIATE update covers
                // the app until it finishes or is cancelled.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    intentSenderLauncher,
                    AppUpdateOptions.newBuilder(updateType).build()
                )
            }
        }.addOnFailureListener {
            // Only timeouts and unknown hosts reach the user, as a toast with the cause message;
            // any other failure, or a failure without a cause, is ignored.
            it.cause?.let { cause ->
                when (cause) {
                    is SocketTimeoutException -> {
                        Toast.makeText(
                            this,
                            "${getString(R.string.msg_update_check_failure)} ${cause.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is UnknownHostException -> {
                        Toast.makeText(
                            this,
                            "${getString(R.string.msg_update_check_failure)} ${cause.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        //manage network connectivity
        val builder = NetworkRequest.Builder()
        // Several transport types in one request match a network that has any of them, so Wi-Fi,
        // cellular and Ethernet networks all reach networkCallback.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        // Kept so onResume can register the same request again after onPause unregistered it.
        networkRequest = builder.build()
        connectivityManager.registerNetworkCallback(networkRequest!!, networkCallback)
        // The flag stops the callback from being registered or unregistered twice;
        // ConnectivityManager rejects both with an exception.
        networkCallbackRegistered = true

        //Initializes accelerometer sensor for screen orientation changes detection
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Either sensor may be null on a device without it; registerListener then returns false
        // and does not fail.
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magneticSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors deliver to onSensorChanged, which acts only on the accelerometer; the
        // normal delay suffices because only large tilts change the reported orientation.
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager!!.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)

        // The privacy policy dialog is shown on every create until is_policy_accepted is stored as
        // true.
        if (!preferences.getBoolean("is_policy_accepted", false)) {
            DialogHelper(this).showPrivacyPolicyDialog(this)
        }

        // Registered for the activity's whole life, unlike the receivers registered on resume, and
        // removed in onDestroy.
        localBroadcastManager.registerReceiver(
            nearbyControlReceiver,
            IntentFilter("nearby_control_action_receiver")
        )
    }

    /**
     * Built anew in each onResume and removed from the same mount-device path in onPause.
     */
    var firebaseCameraListener: CameraMountListener? = null
    /**
     * Reverses the registrations that onCreate keeps for the whole life; the network callback is
     * unregistered only if onPause has not already done so, which the flag records.
     */
    override fun onDestroy() {
        super.onDestroy()
        //unregister in-app update listener
        if (playCoreListenerMode == 0) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        if (networkCallbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            networkCallbackRegistered = false
        }
        localBroadcastManager.unregisterReceiver(nearbyControlReceiver)
        // Clean state if finishing
        if (isFinishing) {
            // The cache is dropped only when the activity really ends, not when it is destroyed to
            // be recreated.
            cachedItems.clear()
        }
    }

    /**
     * Volume-up and Enter act as a remote trigger: they become a remote_trigger_receiver broadcast
     * while the recorder or bookmarker is visible, and otherwise return false so the system
     * handles the key, for example by changing the volume. Back goes to onBackPressed, and other
     * keys are reported unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val sendIntent = Intent("remote_trigger_receiver")
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                Log.d(logTag, "onKeyDown: Volume up key pressed")
                return dispatchRemoteTrigger(sendIntent)
            }

            KeyEvent.KEYCODE_ENTER -> {
                Log.d(logTag, "onKeyDown: Enter key pressed")
                return dispatchRemoteTrigger(sendIntent)
            }

            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Does nothing while already resumed; otherwise the activity asks to turn the screen on
        // and to dismiss the keyguard, so an intent that arrives while the device is locked brings
        // the screen up.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        super.onNewIntent(intent)
        setTurnScreenOn(true)
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        Log.d(logTag, "onNewIntent: requesting keyguard dismiss")
        keyguardManager.requestDismissKeyguard(this, null)
    }

    /**
     * Thread serving nearby clients; it is started in onResume and stopped and joined in onPause.
     */
    var socketServerThread: PortListener = PortListener(this)
    /**
     * Socket opened on a free port in each onResume; its port is passed to the LAN manager.
     */
    var serverSocket: ServerSocket? = null
    /**
     * Undoes what onResume set up: receivers, Firebase listeners, network callback, sensors, poll
     * timer, camera mount listener, LAN service and port listener thread. isActivityPausing is set
     * first, so code that checks it sees the pause before teardown begins.
     */
    override fun onPause() {
        super.onPause()
        isActivityPausing = true
        // launch on Dispatchers.Main posts the work, so these receivers are removed only after
        // onPause returns; a later onResume posts its registration behind it on the same queue,
        // which keeps the order.
        CoroutineScope(Dispatchers.Main).launch(block = UnregisterReceiversAction(this, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScope(Dispatchers.Main).launch {
            localBroadcastManager.unregisterReceiver(onScreenOffReceiver)
            localBroadcastManager.unregisterReceiver(orientationUpdateReceiver)
            localBroadcastManager.unregisterReceiver(connReceiver)
            // The USB receivers were registered on the activity context, not with the local
            // manager, so they are removed the same way.
            unregisterReceiver(usbAttachReceiver)
            unregisterReceiver(usbDetachReceiver)
        }
        //firebase listener
        FirebaseUtil.removeFirebaseExportDbListener()
        FirebaseUtil.removeFirebaseKioskGameListener(WeakReference(this))
        if (networkCallbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            networkCallbackRegistered = false
        }
        // Passing only the listener removes it from every sensor at once.
        sensorManager?.unregisterListener(this)
        // Cancelling stops the 10-second DelayedActionTask schedule; onResume makes a new timer.
        pollTimer?.cancel()
        pollTimer = null
        // The reference is built again from unique_id, so the listener is removed from the same
        // path it was added to in onResume.
        val requestTask =
            FirebaseUtil.getFirebaseCameraMountDeviceReference(
                preferences.getInt(
                    "unique_id",
                    0
                ).toString()
            )
        firebaseCameraListener?.let {
            requestTask.removeEventListener(it)
        }
        socketServerHelper?.let {
            // Stops the LAN service registered in onResume.
            it.unregisterService2()
            if (serverSocket == null || serverSocket?.isClosed == false) {
                serverSocket?.close()
            }
        }
        // tear down the socket server thread
        if (PortListener.listening) {
            // Clearing listening and active and closing the server socket ends any blocking accept
            // on it; join then waits on the main thread until the listener thread finishes.
            val portListener = socketServerThread
            Log.d(portListener.tag, "teardown: Closing server socket.")
            PortListener.listening = false
            portListener.active = false
            portListener.serverSocket?.close()
            try {
                portListener.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Restores everything that onPause removed, then opens a new server socket on a fresh port and
     * registers it with a new LAN manager.
     */
    override fun onResume() {
        super.onResume()

        //Play Core: Checks for an immediate/paused update available ready to install
        if (playCoreListenerMode == 1) {
            // Acts only on DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, which resumes an immediate
            // update that was left part-way, for example by leaving the app.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an immediate/paused update is already in progress, continue the update flow.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        intentSenderLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }

        // Cleared before any service may be started, because launchPendingSnipService reads this
        // flag.
        isActivityPausing = false
        // networkRequest is null only if onCreate never built it; in that case nothing is
        // registered here.
        if (!networkCallbackRegistered) {
            networkRequest?.let {
                connectivityManager.registerNetworkCallback(it, networkCallback)
                networkCallbackRegistered = true
            }
        }
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager?.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
        // Pairs with the UnregisterReceiversAction launched in onPause; both run on the main queue
        // in call order.
        CoroutineScope(Dispatchers.Main).launch(block = RegisterReceiversAction(this, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScope(Dispatchers.Main).launch {
            localBroadcastManager.registerReceiver(
                onScreenOffReceiver,
                IntentFilter(Intent.ACTION_SCREEN_OFF)
            )

            localBroadcastManager.registerReceiver(
                orientationUpdateReceiver,
                IntentFilter("orientation_update_receiver")
            )

            localBroadcastManager.registerReceiver(
                connReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
            //usb intent and permission intents (the system sends these, not the app)
            registerReceiver(
                usbAttachReceiver,
                IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            )

            registerReceiver(
                usbDetachReceiver,
                IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED)
            )
        }
        // Firebase listener
        FirebaseUtil.setFirebaseSnipsListener(contextRef = WeakReference(this))
        FirebaseUtil.setFirebaseGameTableListener(WeakReference(this))
        //firebase listener
        FirebaseUtil.setFirebaseExportDbListener(contextRef = WeakReference(this))
        //organization listener
        FirebaseUtil.setFirebaseOrganizationListener(contextRef = WeakReference(this))
        //firebase kiosk game listener
        FirebaseUtil.setFirebaseKioskGameListener(contextRef = WeakReference(this))

        //firebase camera mount mode listener
        firebaseCameraListener = CameraMountListener(this, Ref.LongRef())
        FirebaseUtil.getFirebaseCameraMountDeviceReference(
            preferences.getInt("unique_id", 0).toString()
        )
            .addChildEventListener(firebaseCameraListener!!)

        // The old timer is cancelled before a new one is made, so only one DelayedActionTask
        // schedule runs: once at once, then every 10 000 ms.
        pollTimer?.cancel()
        pollTimer?.purge()
        pollTimer = Timer().also {
            it.scheduleAtFixedRate(
                DelayedActionTask(
                    this@AppMainActivity,
                    1
                ), 0, 10000
            )
        }
        // launch_from_splash is a one-time flag: it is cleared before the services start, so a
        // later resume does not start them again.
        if (preferences.getBoolean("launch_from_splash", false)) {
            preferences.edit {
                putBoolean("launch_from_splash", false)
            }
            launchPendingSnipService()
        }

        //start server socket thread for nearby clients
        if (!PortListener.listening) {
            // A listener thread that ended (a pause stops it) cannot start again; a new one runs.
            if (socketServerThread.state == Thread.State.TERMINATED) socketServerThread = PortListener(this)
            // start is called only when the thread is not alive, since starting a running thread
            // throws IllegalThreadStateException; any start failure is printed, and the listener
            // is then not running.
            socketServerThread.apply {
                active = true
                try {
                    if (isAlive.not()) {
                        start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val lanManager = LanManager(this@AppMainActivity)
        socketServerHelper = lanManager
        // Port 0 lets the system choose a free port, which is then passed to registerService2.
        val server = ServerSocket(0)
        val localPort = server.localPort
        serverSocket = server
        lanManager.registerService2(localPort)
    }

    /**
     * Driver and port of the USB serial mount; usbPort stays open between sends only while
     * keepUsbPortOpen is set.
     */
    var usbDriver: UsbSerialDriver? = null
    var usbPort: UsbSerialPort? = null
    /**
     * Created once, so the same receiver object is registered for each permission request.
     */
    val usbPermissionReceiver: BroadcastReceiver by lazy { EventReceiver(1) }
    /**
     * Writes one command to the first USB serial device found, at 9600 baud with 8 data bits, 1
     * stop bit and no parity. With no device, nothing is sent. An empty command is dropped after
     * logging. Without permission, a permission request is made and the command is not retried
     * here. After the write the port is closed unless a long click keeps it open.
     */
    fun sendData(v: ByteArray) {

        val usbManager =
            this@AppMainActivity.getSystemService(USB_SERVICE) as UsbManager
        val availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager)
        if (availableDrivers.isEmpty()) {
            Log.e("sendData:", availableDrivers.size.toString())
            return
        }
        Log.e("sendData:", v.toString())
        Log.e("sendData:name", availableDrivers.first().toString())

        if (v.isEmpty()) {
            return
        }
        val driver = availableDrivers.first()
        val connection: UsbDeviceConnection? = usbManager.openDevice(driver.device)
        // openDevice returns null when the app has no permission for the device, so the user is
        // asked instead.
        if ((connection == null)) {
            // The PendingIntent must be mutable so UsbManager can add the device and the grant
            // result as extras; setting the package makes the broadcast explicit to this app.
            val permissionIntent = PendingIntent.getBroadcast(
                applicationContext, 0,
                Intent("com.garlato.snipbackai.USB_PERMISSION").apply {
                    `package` = applicationContext.packageName
                },
                PendingIntent.FLAG_MUTABLE
            )
            val filter = IntentFilter("com.garlato.snipbackai.USB_PERMISSION")
            // RECEIVER_NOT_EXPORTED stops other apps from sending this action to the receiver.
            applicationContext.registerReceiver(
                usbPermissionReceiver,
                filter,
                RECEIVER_NOT_EXPORTED
            )
            usbManager.requestPermission(driver.device, permissionIntent)
            return
        }
        // Only the first port of the first driver is used; first() throws if the driver has no
        // ports, and the port is opened only when it is not already open.
        usbPort = driver.ports.first()
        if (usbPort != null && usbPort!!.isOpen
                .not()
        ) usbPort!!.open(connection)
        try {
            // An IOException from setParameters or write is logged to the database, and the
            // command is not sent again.
            usbPort?.setParameters(9600, 8, 1, UsbSerialPort.PARITY_NONE)
            usbPort?.write(v, usbWriteTimeout)
        } catch (e: IOException) {
            Log.e("sendData:", e.toString())
            AppLogger.logToDatabase(
                this,
                "sendData",
                LogCategory.ERROR,
                "Error in sending data to mount device. " + e.message
            )
        }
        if ((keepUsbPortOpen.not())) {
            if (usbPort != null && usbPort!!.isOpen) usbPort!!.close()
            usbPort = null
        }
    }

    /** A camera's preview frame goes to the screen in front when it shows cameras. */
    override fun showBytesPreview(endpointId: String, payload: Payload) {
        (supportFragmentManager.findFragmentById(R.id.frameLayout) as? ChangeListener)?.showBytesPreview(endpointId, payload)
    }

    /**
     * Treats the device as portrait when the accelerometer reading on the y axis outweighs x,
     * otherwise as landscape, and broadcasts orientation_update_receiver with the matching code.
     * Example: x 0.5 and y 9.6 give portrait; x 9.6 and y 0.3 give landscape. A reading within ±1
     * on the stronger axis still updates isPortrait but sends nothing.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val intent = Intent("orientation_update_receiver")
        if (event != null && event.sensor == accelerometer) {
            if (abs(event.values[1]) > abs(event.values[0])) {
                // Portrait is reported once per switch because of this early return; the landscape
                // branch has no such check and broadcasts on every landscape reading beyond ±1.
                if (isPortrait) return
                isPortrait = true
                //portrait mode
                if (event.values[1] > 1) {
                    intent.putExtra("orientation_code", DisplayOrientation.PORTRAIT.type)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                } else if (event.values[1] < -1) {
                    intent.putExtra("orientation_code", DisplayOrientation.PORTRAIT.type)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                }
            } else {
                isPortrait = false
                //landscape mode
                if (event.values[0] > 1) {
                    intent.putExtra("orientation_code", DisplayOrientation.LANDSCAPE.type)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                } else if (event.values[0] < -1) {
                    intent.putExtra("orientation_code", DisplayOrientation.LANDSCAPE.type)
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * When the activity is ending and VideoProcessor reports no download in progress,
     * CleanupService is started; while a download runs, no cleanup starts from here.
     */
    override fun onStop() {
        if (isFinishing) {
            val downloadList = VideoProcessor.progressList
            if (!VideoProcessor.downloadInProgress) {
                startService(Intent(this, CleanupService::class.java))
            }
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The system bars are hidden again on every focus change, for example after a dialog
        // closes.
        super.onWindowFocusChanged(hasFocus)
        hideSystemBars()
    }

    // broadcast receivers registered while the activity is resumed
    val onScreenOffReceiver: BroadcastReceiver by lazy { ScreenOffReceiver(this) }

    /**
     * Each receiver is lazy and kept, so the object unregistered in onPause is the same one
     * registered in onResume.
     */
    val orientationUpdateReceiver: BroadcastReceiver by lazy { OrientationUpdateReceiver(this) }

    val connReceiver: BroadcastReceiver by lazy { ConnectivityReceiver(this) }

    val usbAttachReceiver: BroadcastReceiver by lazy { UsbAttachReceiver(this) }

    val usbDetachReceiver: BroadcastReceiver by lazy { UsbDetachReceiver(this) }

    // file progress container
    lateinit var fileProgressContainer: ConstraintLayout
    lateinit var fileDownloadProgressContainer: ConstraintLayout
    lateinit var fileProgressBar: ProgressBar
    lateinit var fileDownloadProgressBar: ProgressBar
    lateinit var fileDownloadInProgressText: TextView
    lateinit var fileDownloadProgressActionText: TextView
    lateinit var fileInProgressText: TextView
    lateinit var gameDownloadProgressIndicator: TextView

    /**
     * Finds fragments by a tag equal to their canonical class name, so a fragment added under any
     * other tag counts as absent. Returns true only when the broadcast was sent, which tells
     * onKeyDown that the key was consumed.
     */
    fun dispatchRemoteTrigger(intent: Intent): Boolean {
        fun getFragment(clazz: Class<out Fragment>): Fragment? {
            return supportFragmentManager.findFragmentByTag(clazz.canonicalName)
        }
        if (getFragment(RecorderFragment::class.java)?.isVisible == true ||
            getFragment(BookmarkerFragment::class.java)?.isVisible == true
        ) {
            localBroadcastManager.sendBroadcast(intent)
        } else {
            return false
        }
        return true
    }

    /**
     * Process-wide flags shared with other classes; they outlive any one activity instance and
     * reset only when the process restarts.
     */
    companion object {
        var debugMode = false
        var instanceCount = 0
        /**
         * Starts true, so nothing treats the activity as in front before its first onResume.
         */
        var isActivityPausing = true

        /** Set when the recorder tile opens the games screen on a tablet. */
        var isFromRecorder = false

        @JvmField var isShuttingDown = false
        @JvmField var lowDataMode = false
        @JvmField var gamesTeamsFromDashboard = false
        @JvmField var is4DeviceType = false
        @JvmField var isActive = false
        @JvmField var isRunning = false
        @JvmField var flag = false
        @JvmField var x0 = 0
        @JvmField var isMultiGameAnalysis = false
        @JvmField var selectedTeamId = 0

        /**
         * Static wrappers so that Java callers can load a fragment or go back through an activity
         * instance.
         */
        @JvmStatic
        fun loadFragment(activity: AppMainActivity, fragment: Fragment) =
            AppFragmentHelper.loadFragment(activity, fragment)

        @JvmStatic
        fun navigateBack(activity: AppMainActivity) = activity.onBackPressed()


        /**
         * Converts a hexadecimal string to a ByteArray
         * @param s: pass hexa string
         */
        fun hexStringToBytes(s: String): ByteArray {
            // Each pair of characters becomes one byte: '0a1f' gives 10 and 31, and 'ff' gives
            // 255, stored as -1 in a signed Byte. An odd length fails this check with
            // IllegalStateException, and a pair that is not hex throws NumberFormatException.
            check(s.length % 2 == 0) { "Must have an even length" }
            return s.chunked(2)
                .map { it.toInt(16).toByte() }
                .toByteArray()
        }
    }

    /**
     * A single click sends the command once and leaves any running job alone. Any other action
     * type launches a coroutine that sends once and then runs PendingSendLoop. A long click sets
     * keepUsbPortOpen so sendData keeps the port open between sends. A stop first cancels the
     * running job, closes the port and clears the flag, then still sends once through a new job,
     * after which sendData closes the port.
     */
    fun startUpdates(actionType: Int, cmd: ByteArray) {
        Log.d(logTag, "startUpdates:action called")
        this.actionType = actionType
        if (actionType == ClickType.SINGLE_CLICK.value) {
            sendData(cmd)
        } else {
            if (this.actionType == ClickType.STOP_LONG_CLICK.value) {
                updatesJob?.cancel()
                updatesJob = null
                if (usbPort != null && usbPort!!.isOpen) usbPort!!.close()
                usbPort = null
                keepUsbPortOpen = false
            } else {
                if (this.actionType == ClickType.LONG_CLICK.value) keepUsbPortOpen = true
                else keepUsbPortOpen = false
            }
            updatesJob = coroutineScope.launch {
                sendData(cmd)
                // A long click keeps sending until it stops.
                PendingSendLoop(this@AppMainActivity, cmd).run()
            }
        }
    }

    var pollTimer: Timer? = null

    @JvmField var lastSelectedIndex = -1
    /**
     * Last action type passed to startUpdates, compared against ClickType values.
     */
    var actionType = 0

    var accelerometer: Sensor? = null

    var magneticSensor: Sensor? = null

    /**
     * Last orientation class seen; onSensorChanged reads it to suppress repeated portrait
     * broadcasts.
     */
    var isPortrait = false

    /**
     * Read by sendData after each write; only a long click sets it to true.
     */
    var keepUsbPortOpen = false

    /**
     * Coroutine of the current repeated send; cancelled and cleared by a stop action.
     */
    var updatesJob: Job? = null

    var sensorManager: SensorManager? = null

    private var networkRequest: NetworkRequest? = null

    private var networkCallbackRegistered = false

    fun scheduleGameItem(gameObj: GameItem) {
        // Creates a new main-thread handler on each call, and earlier posts are not removed, so
        // two calls within 15 s run delayedActionRunnable twice.
        val mainHandler = Handler(Looper.getMainLooper())
        // The game item is handled after 500 ms, and delayedActionRunnable runs after 15 000 ms
        // (15 s). Every call posts both again.
        // The game item's handler is not in the tree; only its scheduling is.
        mainHandler.postDelayed({ Log.d(logTag, "scheduleGameItem: game ${gameObj.id}") }, 500)

        mainHandler.postDelayed(delayedActionRunnable, (15 * 1000).toLong())
    }

    /**
     * Cleared in onDestroy only when the activity is finishing.
     */
    val cachedItems = HashMap<Any, Any>()

    /**
     * One lazy runnable, reused by every scheduleGameItem call.
     */
    val delayedActionRunnable: Runnable by lazy { AppMainTask(this, 0) }

    /**
     * Set in each onResume and used in onPause to unregister the LAN service.
     */
    var socketServerHelper: LanManager? = null

    /**
     * Handles nearby_control_action_receiver broadcasts from onCreate until onDestroy.
     */
    val nearbyControlReceiver: BroadcastReceiver by lazy { AppActionReceiver(this, 7) }

    /**
     * The !! makes a missing connectivity service fail on first use with NullPointerException.
     */
    val connectivityManager: ConnectivityManager by lazy { getSystemService(ConnectivityManager::class.java)!! }

    /**
     * One callback object, so each unregister removes the same instance that was registered.
     */
    val networkCallback: NetworkStateCallback by lazy { NetworkStateCallback(this) }

    // receivers registered by RegisterReceiversAction, built by ActivityRequest's kinds
    @JvmField val sensorLazyA: Lazy<*> = AppHelpers.createObservable(this, 0)
    @JvmField val settingsLazyD: Lazy<*> = AppHelpers.createObservable(this, 1)
    @JvmField val settingsLazyH: Lazy<*> = AppHelpers.createObservable(this, 4)
    @JvmField val settingsLazyI: Lazy<*> = AppHelpers.createObservable(this, 5)
    @JvmField val settingsLazyA: Lazy<*> = AppHelpers.createObservable(this, 6)
    @JvmField val settingsLazyF: Lazy<*> = AppHelpers.createObservable(this, 7)
    @JvmField val settingsLazyK: Lazy<*> = AppHelpers.createObservable(this, 8)
    @JvmField val settingsLazyB: Lazy<*> = AppHelpers.createObservable(this, 17)
    @JvmField val settingsLazyG: Lazy<*> = AppHelpers.createObservable(this, 18)
    @JvmField val settingsLazyJ: Lazy<*> = AppHelpers.createObservable(this, 19)
    @JvmField val settingsLazyC: Lazy<*> = AppHelpers.createObservable(this, 23)
    @JvmField val sensorLazyB: Lazy<*> = AppHelpers.createObservable(this, 24)
    @JvmField val settingsLazyE: Lazy<BroadcastReceiver> = lazy { CancelUploadReceiver() }
    @JvmField val usbPermissionReceiverLazy: Lazy<BroadcastReceiver> = lazy { EventReceiver(2) }

    fun updateVideoUploadProgress(progress: Int) {
        // Runs UploadProgressUpdate on the main scope, where views may be touched, whatever thread
        // calls this.
        coroutineScope.launch(block = UploadProgressUpdate(this, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showAlertDialog() {
        // The dialog is built and shown on the main scope, so callers on other threads can ask for
        // it.
        coroutineScope.launch(block = AppMainShowDialogCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun updateFragment(cmd: UpdateCmd, fragment: Fragment) {
        // The recorder ran the kiosk action it was opened with; the argument is dropped so that a
        // recreated recorder does not run it again.
        if (cmd == UpdateCmd.KIOSK_TRIGGER_ACTION_COMPLETED) {
            fragment.arguments?.remove("kiosk_trigger_action_extra")
        }
    }

    /** The recorder's session ended: stopped here and on the backend. */
    fun endSession(session: SessionItem) {
        // A session without an id is neither stored nor sent. The local status update runs on the
        // IO dispatcher, and the backend call is made right after the launch without waiting for
        // the database write, so the two are not ordered.
        val sessionId = session.id ?: return
        CoroutineScope(Dispatchers.IO).launch { dbRepository.updateSessionStatus(sessionId, SessionAction.STOP_SESSION.code) }
        restClient.updateSessionStatus(SessionAction.STOP_SESSION.code, sessionId)
    }
}
