/*
 * Mirrors remote kiosk game schedules into the local database, keyed by the numeric child key as
 * the game id. onChildAdded inserts a row only when none exists yet, and onChildChanged rewrites
 * an existing row only when its times moved or its deleted flag changed. After an insert or an
 * update, Utils.scheduleKioskAlarms is called so that alarms follow the stored schedules. Removal
 * is only logged, and moves and cancellation are ignored.
 */
package com.garlato.snipbackai.firebase

import android.content.Context
import android.util.Log
import app.analytics.NoopHelper
import app.log.LogLevel
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.garlato.snipbackai.data.KioskSchedule
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

class KioskGameListener(val repo: DBRepository, val context: Context) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        val gameId = snapshot.key
        val scheduleStartTime =
            if ("${snapshot.child("scheduledStartTime").value}" == "null") 0L else "${
                snapshot.child("scheduledStartTime").value
            }".toDouble()
                .toLong()
        val scheduleEndTime =
            if ("${snapshot.child("scheduledEndTime").value}" == "null") 0L else "${
                snapshot.child("scheduledEndTime").value
            }".toDouble()
                .toLong()
        // A missing timestamp also becomes 0.
        val syncTime =
            if ("${snapshot.child("timestamp").value}" == "null") 0L else "${snapshot.child("timestamp").value}".toLong()
        val is_startnow =
            if ("${snapshot.child("is_startnow").value}" == "null") 0 else "${
                snapshot.child("is_startnow").value
            }".toInt()
        // An absent deleted flag becomes -1, not 0, so it stays distinct from an explicit 0.
        val is_deleted =
            if ("${snapshot.child("is_deleted").value}" == "null") -1 else "${
                snapshot.child("is_deleted").value
            }".toInt()
        // A key that is not an integer gives null, and then nothing is inserted.
        val parsefiledId = gameId?.toIntOrNull()

        var st: KioskSchedule? = null
        if (gameId != null && parsefiledId != null) {
            st = repo.getKioskScheduleByGameId(parsefiledId.toInt())
        }
        // Only new games are inserted, so a row that already exists is never overwritten here.
        if (st == null && parsefiledId != null) {
            if (is_startnow == 1) {
                // A start-now game is stored only while its end time, in epoch seconds, is still
                // in the future.
                if (scheduleEndTime > (System.currentTimeMillis() / 1000)) {

                    // The start is moved to 15 seconds from now and the remote duration is kept.
                    // For example, remote start 5000 and end 5600 at now 1000 are stored as start
                    // 1015 and end 1615.
                    val schedule = KioskSchedule(
                        parsefiledId.toInt(),
                        (System.currentTimeMillis() / 1000 + 15 * 1),
                        (System.currentTimeMillis() / 1000 + 15) + (scheduleEndTime - scheduleStartTime),
                        (System.currentTimeMillis() / 1000),
                        is_startnow,
                        is_deleted
                    )
                    repo.insertKioskSchedule(schedule)
                }
            } else {
                // A scheduled game keeps the remote times exactly as they are.
                val schedule = KioskSchedule(
                    parsefiledId.toInt(), scheduleStartTime, scheduleEndTime,
                    (System.currentTimeMillis() / 1000),
                    is_startnow,
                    is_deleted
                )
                repo.insertKioskSchedule(schedule)
            }


            // The log calls and the alarm rescheduling run whenever no row existed, including when
            // the start-now branch inserted nothing.
            Log.e(FirebaseUtil.TAG, "onChildAdded: schedule inserted for game = $gameId")
            NoopHelper.logToDatabase(context, "setFirebaseKioskGameListener: onChildAdded", LogLevel.DEBUG,
                "schedule inserted for game = $gameId, start = $scheduleStartTime, end = $scheduleEndTime")
            Utils.scheduleKioskAlarms(context)
        }
    }

    /**
     * Only rows already inserted by onChildAdded are updated. Here a missing scheduledStartTime,
     * scheduledEndTime or timestamp also becomes 0.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        Log.e(FirebaseUtil.TAG, "onChildChanged: " + snapshot)
        val gameId = snapshot.key
        var st: KioskSchedule? = null
        if (gameId != null) {
            // it should be game_ id
            val parsedId = gameId.toIntOrNull()
            if (parsedId != null) {

                st = repo.getKioskScheduleByGameId(parsedId.toInt())
                if (st != null) {
                    // Each field is parsed the same way as in onChildAdded.
                    val scheduleStartTime = if ("${snapshot.child("scheduledStartTime").value}" == "null") 0L else "${snapshot.child("scheduledStartTime").value}".toDouble().toLong()
                    val scheduleEndTime = if ("${snapshot.child("scheduledEndTime").value}" == "null") 0L else "${snapshot.child("scheduledEndTime").value}".toDouble().toLong()
                    val syncTime = if ("${snapshot.child("timestamp").value}" == "null") 0L else "${snapshot.child("timestamp").value}".toLong()
                    val is_deleted = if("${snapshot.child("is_deleted").value}" == "null") -1 else "${snapshot.child("is_deleted").value}".toInt()
                    val is_startnow = if ("${snapshot.child("is_startnow").value}" == "null") 0 else "${snapshot.child("is_startnow").value}".toInt()


                    // update when a schedule that has not started got new times,
                    // a schedule started immediately moved outside a 30 second tolerance,
                    // or the deleted flag changed
                    if ((st.is_startnow == 0 && (st.scheduleStartTime != scheduleStartTime || st.scheduleEndTime != scheduleEndTime))
                        || (st.is_startnow == 1
                                && (st.scheduleStartTime !in scheduleStartTime..scheduleStartTime + 30
                                || st.scheduleEndTime !in scheduleEndTime..scheduleEndTime + 30))
                        || st.is_deleted != is_deleted
                    ) {
                        st.scheduleStartTime = scheduleStartTime
                        st.scheduleEndTime = scheduleEndTime
                        // syncTime is set to the local time in seconds, not to the remote
                        // timestamp.
                        st.syncTime = System.currentTimeMillis() / 1000
                        st.is_startnow = is_startnow
                        st.is_deleted = is_deleted
                        repo.updateKioskSchedule(st)

                        Utils.scheduleKioskAlarms(context)

                        Log.e(FirebaseUtil.TAG, "onChildChanged: schedule updated for game = $gameId")
                        NoopHelper.logToDatabase(context, "setFirebaseKioskGameListener", LogLevel.DEBUG,
                            "schedule updated for game = $gameId, start = $scheduleStartTime, end = $scheduleEndTime")
                    }
                }
            }
        }
    }

    /**
     * The local row is kept when the remote child is removed.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
        Log.d(FirebaseUtil.TAG, "onChildRemoved: " + snapshot)
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

    }

    override fun onCancelled(error: DatabaseError) {

    }


}
