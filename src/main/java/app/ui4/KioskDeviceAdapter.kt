/*
 * Shows kiosk devices as tiles in a RecyclerView. updateDevices parses a comma-separated id
 * string, appends only the ids not yet listed and reports the inserted range. getDevices hands out
 * a copy of the list. Each bound tile shows the id, plus the name in brackets when it isn't blank,
 * and its click goes to a SwitchClickListener with mode 3 and the bound position.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTileBinding
import app.download2.dpToPixels
import app.ui.UiUpdateCallback
import app.viewholder.CounterViewHolder
import com.garlato.snipbackai.firebase.KioskDevice

class KioskDeviceAdapter(@JvmField val context: FragmentActivity,
                         @JvmField val repository: UiUpdateCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    @JvmField val devices: ArrayList<KioskDevice?>?

    init {
        this.devices = ArrayList<KioskDevice?>()
    }

    // Adds the devices of a comma-separated id list that are not in the list yet.
    fun updateDevices(deviceIds: String) {
        // This is read before anything is appended, so the inserted range begins right after the
        // old end. For an empty list lastIndex is -1, so insertion starts at 0.
        val lastPosition: Int = devices!!.lastIndex
        val rawDeviceIds: MutableList<Int?> = ArrayList<Int?>()
        for (idStr in deviceIds.split(",")) {
            // Blank or non-numeric parts are skipped, so "4, x,,7" yields ids 4 and 7.
            val deviceId = idStr.trim().toIntOrNull()
            if (deviceId != null) {
                rawDeviceIds.add(deviceId)
            }
        }

        val updatedDevices: MutableList<KioskDevice?> = ArrayList<KioskDevice?>()
        for (id in rawDeviceIds) {
            updatedDevices.add(KioskDevice(id!!))
        }

        var itemsAdded: Int = 0
        for (device in updatedDevices) {
            // The existing ids are rebuilt for each candidate, so ids appended earlier in this
            // loop count as well. An id that appears twice in one input is added only once.
            val existingIds: MutableList<Int?> = ArrayList<Int?>()
            for (d in devices) {
                existingIds.add(d!!.deviceId)
            }
            if (!existingIds.contains(device!!.deviceId)) {
                devices.add(device)
                itemsAdded++
            }
        }

        // With 3 devices and 2 new ones, this notifies 2 rows inserted at position 3.
        notifyItemRangeInserted(lastPosition + 1, itemsAdded)
    }

    fun getDevices(): ArrayList<KioskDevice?> {
        return ArrayList<KioskDevice?>(devices)
    }

    /**
     * The row's id is the device id, so it stays the same when positions shift.
     */
    override fun getItemId(position: Int): Long {
        return devices!!.get(position)!!.deviceId.toLong()
    }

    override fun getItemCount(): Int {
        return devices!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CounterViewHolder(ImageTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CounterViewHolder = holder as CounterViewHolder
        val item: KioskDevice = devices!!.get(position)!!
        val binding: ImageTileBinding? = viewHolder.binding
        // Device 12 named "Gym" shows "12 (Gym)", while an unnamed device shows "12 " with a
        // trailing space.
        binding!!.titleText.setText(item
            .deviceId.toString() + " " + (if (!item.deviceName.isBlank()) "(" + item.deviceName + ")" else ""))
        val itemLayout: LinearLayout = binding.itemLayout
        val params: ConstraintLayout.LayoutParams = itemLayout.getLayoutParams() as ConstraintLayout.LayoutParams

        // Convert dp to px and set margins
        val marginInPx: Int = 10.dpToPixels(context)
        // Only the bottom margin is set, which spaces the tiles vertically.
        params.setMargins(0, 0, 0, marginInPx)
        itemLayout.setLayoutParams(params)
        // The position is captured at bind time, so the listener keeps it until the row is
        // rebound.
        itemLayout.setOnClickListener(SwitchClickListener(this, position, item, 3))
    }
}
