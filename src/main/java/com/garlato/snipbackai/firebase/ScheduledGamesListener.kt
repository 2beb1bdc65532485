/*
 * Rebuilds a shared schedule list from a Firebase node whose children are keyed by numeric ids,
 * and hands the list to a ScheduleListener after every change. Each child that is a map becomes a
 * KioskSchedule with start and end times, a timestamp, a start-now flag and a deleted flag. The
 * caller's list is cleared and refilled in place rather than replaced. A cancelled listener
 * reports an empty list.
 */
package com.garlato.snipbackai.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.garlato.snipbackai.data.KioskSchedule
import java.util.ArrayList
import java.util.HashMap

class ScheduledGamesListener(
    private val scheduleList: ArrayList<KioskSchedule>,
    listener: ScheduleListener,
    private val uniqueId: Int
) : ValueEventListener {

    // Assigned from the constructor and used by the update calls below
    private var listener: ScheduleListener? = listener

    override fun onCancelled(error: DatabaseError) {
        this.scheduleList.clear()
        this.listener!!.updateScheduleList(this.scheduleList)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        this.scheduleList.clear()

        // If the node is not a map, the list stays empty but is still reported; children that are
        // not maps are skipped.
        val values = snapshot.value as? HashMap<String, Any>
        if (values != null) {
            for (map in values.entries) {
                val value = map.value as? HashMap<String, Any>

                if (value != null) {
                    // A missing start time, end time or timestamp becomes 0.
                    val startTime =
                        if (snapshot.child(map.key).child("scheduledStartTime").value.toString() == "null") 0L else snapshot.child(map.key).child("scheduledStartTime").value.toString().toDouble().toLong()
                    // A missing value prints as the text null, which is what the check looks for.
                    // Times are parsed through Double, so a stored 1500.0 becomes 1500L.
                    val endTime = if (snapshot.child(map.key).child("scheduledEndTime").value.toString() == "null") 0L else snapshot.child(map.key).child("scheduledEndTime").value.toString().toDouble().toLong()
                    val timeStamp = value["timestamp"]?.toString()?.toLong() ?: 0L
                    val isStartNow = if (snapshot.child(map.key).child("is_startnow").value.toString() == "null") 0 else snapshot.child(map.key).child("is_startnow").value.toString().toInt()

                    // A missing is_deleted becomes -1, unlike is_startnow, which keeps it distinct
                    // from a stored 0.
                    val isDeleted = if (snapshot.child(map.key).child("is_deleted").value.toString() == "null") -1 else snapshot.child(map.key).child("is_deleted").value.toString().toInt()


                    // map.key is parsed as the schedule's Int id.
                    this.scheduleList.add(
                        KioskSchedule(
                            map.key.toInt(),
                            startTime,
                            endTime,
                            timeStamp,
                            isStartNow,
                            isDeleted
                        )
                    )
                }
            }
        }

        // The same list instance is passed every time, so the listener sees later refills through
        // it.
        this.listener!!.updateScheduleList(this.scheduleList)
    }
}
