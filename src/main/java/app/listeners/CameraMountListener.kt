/*
 * Turns edits to camera-mount records in a Firebase Realtime Database into either a
 * nearby-connection refresh or a mount movement sent over USB serial. onChildChanged reads the
 * snapshot as a CameraMountModel. An action containing the refresh command is handed to
 * NearbyRefreshCoroutine on the main thread, or opens the recorder fragment if that fragment isn't
 * showing. Every other action first checks that the first USB serial driver's device can be
 * opened, then maps the action to a fixed byte frame passed to activity.startUpdates. The shared
 * refreshClock carries the last accepted refresh time between calls, and the remaining listener
 * callbacks do nothing.
 */
package app.listeners

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.Log
import app.analytics.AppFragmentHelper
import app.analytics.NoopHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.stats.CameraCommand
import app.stats.LogCategory
import app.stats.RecordingCommand
import app.ui2.RecorderFragment
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.firebase.CameraMountModel
import com.hoho.android.usbserial.driver.UsbSerialProber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * refreshClock holds the last accepted refresh time in epoch seconds; NearbyRefreshCoroutine reads
 * and writes it, so reusing one instance across events is what throttles refreshes.
 */
class CameraMountListener(
    private val activity: AppMainActivity,
    private val refreshClock: Ref.LongRef
) : ChildEventListener {
    /**
     * Added children are ignored, so records already present when the listener attaches, which
     * arrive through onChildAdded, never trigger a command; only later edits do.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) = Unit

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        Log.e(activity.logTag, "onChildChanged: $snapshot")
        // getValue gives null for an empty snapshot; model and action are then null, and the event
        // falls into the else branch, where no frame can match.
        val model = snapshot.getValue(CameraMountModel::class.java)
        Log.e(activity.logTag, "onChildChanged: action:${model?.action}")

        val action = model?.action

        when {
            // The refresh check is a case-insensitive contains rather than an exact match, so an
            // action like "<refresh value>|42" qualifies; NearbyRefreshCoroutine takes the
            // endpoint name from the part after the "|".
            model != null && action != null && action.contains(CameraCommand.REFRESH.value, true) -> {
                // The lookup finds the recorder only if it was added under its canonical class
                // name as its tag.
                val cameraFragment = activity.getSupportFragmentManager().findFragmentByTag(RecorderFragment::class.java.getCanonicalName())

                if (cameraFragment is RecorderFragment) {
                    // The refresh suspends for several seconds and touches fragments, so it runs
                    // in a new main-thread coroutine instead of blocking this database callback.
                    CoroutineScope(Dispatchers.Main).launch {
                        NearbyRefreshCoroutine(model, refreshClock, activity, cameraFragment)
                    }
                } else {
                    // Without a recorder on screen, the refresh itself is skipped; the recorder is
                    // opened in preview-only mode and this request is not retried.
                    AppFragmentHelper.loadFragment(activity, RecorderFragment.newInstance(RecordingCommand.ONLY_PREVIEW))
                }
            }
            else -> {
                // It is created up front but invoked only when a serial driver is found and its
                // device cannot be opened.
                val optionClick = ActivityRequest(activity, 16)

                val manager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
                // Only drivers the default prober recognises are returned, and only the first one
                // is used below.
                val availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager)
                if (availableDrivers.isEmpty()) {
                    Log.e("sendData:", availableDrivers.size.toString())
                } else {
                    Log.e("sendData:", "empty")
                    Log.e("sendData:name", "${availableDrivers[0]}")
                }
                var canSend = false
                if (availableDrivers.isNotEmpty()) {
                    val driver = availableDrivers[0]
                    val devices = driver.device
                    // openDevice returns null when the app has no USB permission for the device.
                    // The connection serves only as a probe and is closed at once; the frames
                    // themselves go through startUpdates.
                    val connection = manager.openDevice(devices)
                    NoopHelper.logToDatabase(activity, "Usb serial device", LogCategory.DEBUG, driver.device.deviceId.toString())
                    if (connection != null) {
                        canSend = true
                        connection.close()
                    } else {
                        optionClick.invoke()
                    }
                }

                // With no driver, or a device that couldn't be opened, the action is dropped
                // without sending anything.
                if (canSend) {
                    model?.timestamp?.toLong()
                    model?.status?.toInt()
                    // The status travels with every frame and defaults to 0 when the model or its
                    // status is missing.
                    fun sendData(data: ByteArray) {
                        activity.startUpdates(model?.status ?: 0, data)
                    }
                    // Each check is an exact, case-insensitive comparison in its own if, not an
                    // else-if chain. Every command whose value equals the action sends its frame,
                    // and an action matching none sends nothing.
                    if (model?.action.equals(CameraCommand.LEFT.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF000004630067"))
                    }
                    if (model?.action.equals(CameraCommand.RIGHT.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF000002630065"))
                    }
                    if (model?.action.equals(CameraCommand.TOP.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF00000800636B"))
                    }
                    if (model?.action.equals(CameraCommand.BOTTOM.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF000010006373"))
                    }
                    // The numbered commands come in RESET/PRESET pairs for slots 1 to 9, and each
                    // has its own fixed 14-hex-digit frame.
                    if (model?.action.equals(CameraCommand.RESET_1.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006100000061"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_1.value, true)) {
                        // Only PRESET_1 logs its frame before sending it.
                        Log.e(
                            activity.logTag,
                            "onChildChanged: FF003100000031"
                        )
                        sendData(AppMainActivity.hexStringToBytes("FF003100000031"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_2.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006200000062"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_2.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003200000032"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_3.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006300000063"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_3.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003300000033"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_4.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006400000064"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_4.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003400000034"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_5.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006500000065"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_5.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003500000035"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_6.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006600000066"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_6.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003600000036"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_7.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006700000067"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_7.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003700000037"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_8.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006800000068"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_8.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003800000038"))
                    }
                    if (model?.action.equals(CameraCommand.RESET_9.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF006900000069"))
                    }
                    if (model?.action.equals(CameraCommand.PRESET_9.value, true)) {
                        sendData(AppMainActivity.hexStringToBytes("FF003900000039"))
                    }
                }
            }
        }
    }

    /**
     * The remaining callbacks are no-ops; onCancelled ignores the error, so a cancelled listener
     * stops delivering events without any log.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) = Unit

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) = Unit

    override fun onCancelled(error: DatabaseError) = Unit
}
