/*
 * Reads a kiosk setup card's data from Firebase in two steps. The device listener takes the first
 * child key of the kiosk device list as a numeric device id and registers a schedule listener for
 * it. The schedule listener reads the game's scheduled start and end, then writes them to the
 * shared refs and the card text. Every outcome, including cancellation, hides the progress bar.
 */
package app.ui

import android.util.Log
import android.view.View
import app.binding.ProgressCardBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.firebase.KioskDevice
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

// Type 0 looks up the kiosk device of the game, type 1 reads that device's game schedule.
class KioskValueListener private constructor(
    private val type: Int,
    private val fragment: DialogHelper,
    private val gameRef: Ref.ObjectRef<GameItem>,
    private val binding: ProgressCardBinding,
    private val startTimestamp: Ref.LongRef,
    private val endTimestamp: Ref.LongRef,
) : ValueEventListener {

    /**
     * The two public constructors differ only in the order of binding and gameRef; this one builds
     * the schedule listener.
     */
    constructor(
        fragment: DialogHelper,
        gameRef: Ref.ObjectRef<GameItem>,
        binding: ProgressCardBinding,
        startTimestamp: Ref.LongRef,
        endTimestamp: Ref.LongRef,
    ) : this(1, fragment, gameRef, binding, startTimestamp, endTimestamp)

    /**
     * Putting binding before gameRef selects the device listener.
     */
    constructor(
        fragment: DialogHelper,
        binding: ProgressCardBinding,
        gameRef: Ref.ObjectRef<GameItem>,
        startTimestamp: Ref.LongRef,
        endTimestamp: Ref.LongRef,
    ) : this(0, fragment, gameRef, binding, startTimestamp, endTimestamp)

    override fun onDataChange(snapshot: DataSnapshot) {
        when (type) {
            0 -> {
                Log.d(fragment.logTag, "Kiosk devices onDataChange: snapshot: $snapshot")
                if (snapshot.childrenCount > 0) {
                    // Only the first device is used; a non-numeric key such as "abc" ends the
                    // chain without a schedule read.
                    val deviceId = snapshot.children.firstOrNull()?.key
                    if (deviceId?.toIntOrNull() != null) {
                        val device = KioskDevice(deviceId.toInt())
                        FirebaseUtil.getKioskGameSchedule(
                            device.deviceId,
                            KioskValueListener(fragment, gameRef, binding, startTimestamp, endTimestamp)
                        )
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
            else -> {
                Log.d(fragment.logTag, "Kiosk game schedule onDataChange: snapshot: $snapshot")
                if (snapshot.exists()) {
                    // The schedule is keyed by game id, taken from the ref that the click listener
                    // set.
                    val gameSnap = snapshot.child(gameRef.element.id.toString())
                    // A missing field reads as 0. A value not stored as a whole number would fail
                    // the Long cast.
                    startTimestamp.element = (gameSnap.child("scheduledStartTime").value ?: 0L) as Long
                    endTimestamp.element = (gameSnap.child("scheduledEndTime").value ?: 0L) as Long
                    binding.valueText.text = Utils.formatDateParts(startTimestamp.element)
                    binding.detailText.text = Utils.formatDateParts(endTimestamp.element)
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        binding.progressBar.visibility = View.GONE
    }
}
