/*
 * Handles taps for kiosk recording scheduling, with the action chosen by a kind fixed at
 * construction. Kinds 0 and 1 first require at least one device, then open a date-time picker for
 * the start or the end. The picked value goes to TimeSelectionLambda along with the start and end
 * LongRefs. Kind 2 checks for devices and for non-zero start and end times, then writes the
 * schedule and the device list to Firebase and closes the dialog. Because times and game live in
 * Ref holders, each click reads their current values rather than the values at construction.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ProgressCardBinding
import app.download2.showToastAsync
import app.ui4.KioskDeviceAdapter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.firebase.KioskGames
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ScheduleClickListener : View.OnClickListener {

    /**
     * A value of 0 means the time is not set; kind 2 refuses to save while either time is still 0.
     */
    val endTimestamp: Ref.LongRef
    val startTimestamp: Ref.LongRef
    val devicesAdapter: KioskDeviceAdapter
    val kind: Int
    val activity: FragmentActivity
    val owner: Any
    val extra: Any

    /**
     * Used for kinds 0 and 1, with owner holding the DialogHelper that shows the picker and extra
     * holding the progress card binding passed on to the time lambda.
     */
    constructor(
        devicesAdapter: KioskDeviceAdapter,
        activity: FragmentActivity,
        dialogHelper: DialogHelper,
        binding: ProgressCardBinding,
        startTimestamp: Ref.LongRef,
        endTimestamp: Ref.LongRef,
        kind: Int
    ) {
        this.kind = kind
        this.devicesAdapter = devicesAdapter
        this.activity = activity
        this.owner = dialogHelper
        this.extra = binding
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
    }

    /**
     * Sets kind 2. owner is a Ref to the game, so the game it holds when clicked is the one that
     * gets scheduled.
     */
    constructor(
        devicesAdapter: KioskDeviceAdapter,
        activity: FragmentActivity,
        startTimestamp: Ref.LongRef,
        endTimestamp: Ref.LongRef,
        gameItem: Ref.ObjectRef<*>,
        dialog: FullScreenDialog
    ) {
        this.kind = 2
        this.devicesAdapter = devicesAdapter
        this.activity = activity
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        this.owner = gameItem
        this.extra = dialog
    }

    override fun onClick(v: View) {
        val endTimestamp = this.endTimestamp
        val startTimestamp = this.startTimestamp
        when (this.kind) {
            0 -> {
                val dialogHelper = this.owner as DialogHelper
                val startingTime = this.extra as ProgressCardBinding
                if (this.devicesAdapter.getDevices().isEmpty()) {
                    showToastAsync(this.activity, "Please add at least one device", false)
                } else {
                    // Start picker: the start time is passed as both values with flag true, and
                    // the result is handled in mode 0.
                    dialogHelper.showTimeCalendarDialog(
                        this.activity,
                        startTimestamp.element,
                        startTimestamp.element,
                        true,
                        { TimeSelectionLambda(0, startingTime, startTimestamp, endTimestamp, dialogHelper)(it) }
                    )
                }
            }
            1 -> {
                val dialogHelper = this.owner as DialogHelper
                val startingTime = this.extra as ProgressCardBinding
                if (this.devicesAdapter.getDevices().isEmpty()) {
                    showToastAsync(this.activity, "Please add at least one device", false)
                } else {
                    // End picker: it gets both current times with flag false, and its result is
                    // handled in mode 1.
                    dialogHelper.showTimeCalendarDialog(
                        this.activity,
                        startTimestamp.element,
                        endTimestamp.element,
                        false,
                        { TimeSelectionLambda(1, startingTime, startTimestamp, endTimestamp, dialogHelper)(it) }
                    )
                }
            }
            else -> {
                val game = this.owner as Ref.ObjectRef<*>
                val dialog = this.extra as FullScreenDialog
                // Null entries are dropped before the emptiness check, so a list that holds only
                // nulls still asks for a device.
                if (this.devicesAdapter.getDevices().filterNotNull().isEmpty()) {
                    showToastAsync(
                        this.activity,
                        "Please select at least one device",
                        false
                    )
                } else if (startTimestamp.element == 0L) {
                    showToastAsync(
                        this.activity,
                        "Please set recording start time",
                        false
                    )
                } else if (endTimestamp.element == 0L) {
                    showToastAsync(
                        this.activity,
                        "Please set recording end time",
                        false
                    )
                } else {
                    // The schedule is written under each selected device id, and then the device
                    // list is written under the game id as a string.
                    FirebaseUtil.addKioskGameSchedule(
                        WeakReference(this.activity),
                        this.devicesAdapter.getDevices().filterNotNull().map { it.deviceId },
                        KioskGames(
                            (game.element as GameItem).id,
                            startTimestamp.element,
                            endTimestamp.element
                        )
                    )
                    FirebaseUtil.addKioskDevicesToGame(
                        WeakReference(this.activity),
                        (game.element as GameItem).id.toString(),
                        this.devicesAdapter.getDevices().filterNotNull()
                    )
                    // The dialog closes right after both Firebase calls are made, without waiting
                    // for them to report a result.
                    dialog.dismiss()
                }
            }
        }
    }
}
