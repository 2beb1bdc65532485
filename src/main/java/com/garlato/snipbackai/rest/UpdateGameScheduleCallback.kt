/*
 * Turns a facility room list reply into a kiosk game schedule in Firebase. On a 200 with rooms,
 * onResponse picks the room matching the game's facilityRoomId. It appends to the caller's devices
 * list each camera in that room whose uniqueId appears in the game's comma-separated
 * facilityCamUniqueIds. It then writes a start and end schedule for those device ids and attaches
 * the devices to the game. The shared devices list is appended to but never cleared, so entries it
 * already held are scheduled too. Invalid-token replies go to ApiCallbacks.invalidToken, other
 * non-200 replies are ignored, and network failures are logged.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.util.Log
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.firebase.KioskDevice
import com.garlato.snipbackai.firebase.KioskGames
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateGameScheduleCallback(
    private val context: Context,
    private val scheduleStartNow: Boolean,
    private val devices: MutableList<KioskDevice>,
    private val gameItem: GameItem
) : Callback<FacilityRoomListResponse> {

    override fun onResponse(
        call: Call<FacilityRoomListResponse>,
        response: Response<FacilityRoomListResponse>
    ) {
        val requestBody = response.body()

        when {
            "${requestBody?.message}" == "Invalid Token" ||
                    response.code() == 401 -> {
                ApiCallbacks.invalidToken(context, "${requestBody?.message}")
            }
            else -> {
                if (response.code() == 200) {
                    val allRooms = response.body()?.facilityData?.rooms
                    if (allRooms != null) {
                        // If no room id matches, selectedRoom is null, no cameras are added, and
                        // the schedule below is still written with whatever devices already holds.
                        var selectedRoom = response.body()!!.facilityData!!.rooms!!
                            .find { roomsItem -> roomsItem.id.toLong() == gameItem.facilityRoomId }
                        // Collect the room's cameras that are assigned to this game
                        selectedRoom?.cams?.forEach { facilityCams ->
                            val facilityRoomCameras = gameItem.facilityCamUniqueIds.split(",").mapNotNull { it.trim().toIntOrNull() }
                            // The id list is parsed again for each camera; for "3, 7,x" it becomes
                            // [3, 7], with unparsable entries dropped.
                            if (facilityRoomCameras.contains(facilityCams.uniqueId)) {
                                devices.add(
                                    KioskDevice(
                                        deviceId = facilityCams.uniqueId,
                                        deviceName = facilityCams.name
                                    )
                                )
                            }
                        }

                        // Times are in seconds; an immediate start begins 15 seconds from now
                        if (scheduleStartNow) {
                            // With the clock at 1,000,000 s and a duration of 600, the game runs
                            // from 1,000,015 to 1,000,615, and the last field records 1,000,000.
                            FirebaseUtil.addKioskGameSchedule(WeakReference(context), devices.map { it.deviceId }, KioskGames(gameItem.id,
                                System.currentTimeMillis() / 1000 + 15,
                                System.currentTimeMillis() / 1000 + 15 + gameItem.facilityCamDuration, System.currentTimeMillis() / 1000))
                        } else {
                            // gameDate is taken as the start time in seconds, and the duration is
                            // added to it to give the end.
                            FirebaseUtil.addKioskGameSchedule(WeakReference(context), devices.map { it.deviceId }, KioskGames(gameItem.id,
                                gameItem.gameDate.toLong(),
                                gameItem.gameDate.toLong() + gameItem.facilityCamDuration, System.currentTimeMillis() / 1000))
                        }
                        FirebaseUtil.addKioskDevicesToGame(WeakReference(context), gameId = gameItem.id.toString(), devices)
                        Log.d(ApiCallbacks.TAG, "onResponse: Game scheduled successfully")
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<FacilityRoomListResponse>, t: Throwable) {
        NoopHelper.logToDatabase(context, "updateGameSchedule", LogLevel.ERROR, t.message ?: "Error getting facility room list")
        Log.e(ApiCallbacks.TAG, "onFailure: Error getting facility room list", t)
    }
}
