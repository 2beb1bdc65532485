package com.garlato.snipbackai.firebase

import com.garlato.snipbackai.data.KioskSchedule

/**
 * Receives the kiosk schedule read by FirebaseUtil.getScheduledGamesForUniqueId.
 */
interface ScheduleListener {
    fun updateScheduleList(scheduleList: ArrayList<KioskSchedule>)
}
