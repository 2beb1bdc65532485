/*
 * Handles the server's reply to a game update. After logging, replies with an invalid token
 * (message or 401) or a 308 go to their own handlers. Any other reply clears the stored
 * new-version flag, and a 200 that carries a game writes that game locally and then either edits
 * the stored stat team mapping or creates a new one. The constructor's team ids, mapping types and
 * venue type feed the edit path, while the create path takes its team ids from the reply's
 * teamMapping list. Listeners on "game_update_receiver" get a broadcast on success and an error
 * intent on failure. A private helper turns the facility room list into a kiosk schedule in
 * Firebase.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager


import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel

import com.garlato.snipbackai.data.CreateGameResponse
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.TeamMappingItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.firebase.KioskDevice
import com.garlato.snipbackai.firebase.KioskGames
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.utils.Utils

import java.lang.ref.WeakReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a game info update request.
 *
 * @param context         Context used for requests, storage and broadcasts.
 * @param homeTeamType    Home team mapping type.
 * @param awayTeamType    Away team mapping type.
 * @param myteamId        ID of the home team.
 * @param oppoTeamId      ID of the away team.
 * @param venueType       Venue type.
 * @param onSuccessAction Invoked with the raw [Response] unless the token is invalid or the server answers 308.
 */
class UpdateGameInfoCallback(
    private val context: Context,
    private val homeTeamType: Int,
    private val awayTeamType: Int,
    private val myteamId: Int,
    private val oppoTeamId: Int,
    private val venueType: Int,
    private val onSuccessAction: (Response<CreateGameResponse>) -> Unit
) : Callback<CreateGameResponse> {

    override fun onResponse(call: Call<CreateGameResponse>, response: Response<CreateGameResponse>) {
        // The URL, the method, "code / status" and the message are logged before any branching, so
        // rejected replies are recorded too.
        NoopHelper.logEventDefault(
            context, "updateGameInfoCallback", LogLevel.INFO,
            call.request().url.toString(), call.request().method, "${response.code()} / ${response.body()?.status}",
            response.body()?.message.toString()
        )

        // message.toString() turns a null body or message into the text "null", so only an
        // explicit "Invalid Token" message or a 401 code takes this path, and onSuccessAction is
        // then not called.
        if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
            ApiCallbacks.invalidToken(context, response.body()?.message.toString())
            return
        }

        // A 308 is treated as a new-version signal, not followed as a redirect, and it also skips
        // onSuccessAction.
        if (response.code() == 308) {
            Utils.notifyNewVersionAvailable(context)
            return
        }

        // Every reply that is neither invalid-token nor 308 reaches this line, so any other code,
        // even an error code, clears the new-version flag.
        getAppPreferences(context).edit {
            putBoolean("is_new_version_available", false)
        }

        // Both conditions are required: a 200 without a game falls to the else branch, which calls
        // onSuccessAction with no local update and no broadcast.
        if (response.code() == 200 && response.body()?.data?.game != null) {
            val repository = DBRepository(context)
            repository.updateGame(response.body()!!.data!!.game!!)

            val game = response.body()!!.data!!.game!!
            // Whether a stat mapping is already stored for this game id decides below between
            // editing it and creating a new one.
            val statTeamGameMappings = repository.getStatTeamsByGameId(game.id)
            val teamMapping = response.body()!!.data!!.game!!.teamMapping

            var mappedAwayTeamMapping: List<TeamMappingItem> = ArrayList()
            var mappedHomeTeamyMapping: List<TeamMappingItem> = ArrayList()
            var awayTeamMapping: TeamMappingItem? = null
            var homeTeamMapping: TeamMappingItem? = null

            // Type 2 entries are taken as away and type 1 as home, and only the first of each is
            // kept. For example, mappings of types [1, 2, 2] give the home entry and the first
            // away entry. A type with no entry leaves its variable null.
            if (!teamMapping.isNullOrEmpty()) {
                mappedAwayTeamMapping = teamMapping
                    .filter { it.type == 2 }
                if (mappedAwayTeamMapping.isNotEmpty()) {
                    awayTeamMapping = mappedAwayTeamMapping.first()
                }

                mappedHomeTeamyMapping = teamMapping
                    .filter { it.type == 1 }
                if (mappedHomeTeamyMapping.isNotEmpty()) {
                    homeTeamMapping = mappedHomeTeamyMapping.first()
                }
            }

            val homeTeamMappingType = homeTeamType
            val awayTeamMappingType = awayTeamType

            // With a stored mapping, the first one's mappingId (0 if null) is edited using the
            // constructor's ids, venue type and mapping types, and both colours are always sent as
            // "#000000".
            if (!statTeamGameMappings.isNullOrEmpty()) {
                RestClientController(context).editStatGameTeamMapping(
                    mappingId = statTeamGameMappings.first().mappingId ?: 0,
                    homeTeamId = myteamId,
                    awayTeamId = oppoTeamId,
                    venueType = venueType,
                    homeTeamColor = "#000000",
                    awayTeamColor = "#000000",
                    homeTeamMappingType = homeTeamMappingType,
                    awayTeamMappingType = awayTeamMappingType
                )
            } else {
                // With no stored mapping, a new one is created from the reply's team_id values,
                // and a missing home or away entry sends 0.
                RestClientController(context).saveStatGameTeamMapping(
                    gameId = response.body()!!.data!!.game!!.id,
                    homeTeamId = homeTeamMapping?.team_id ?: 0,
                    awayTeamId = awayTeamMapping?.team_id ?: 0,
                    venueType = venueType,
                    homeTeamColor = "#000000",
                    awayTeamColor = "#000000"
                )
            }

            // The broadcast goes out once the database update and the mapping call have been made,
            // and only then does the caller's action run.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("game_update_receiver"))
            onSuccessAction.invoke(response)
        } else {
            onSuccessAction.invoke(response)
        }
    }

    /**
     * On a transport or conversion failure, the same receiver action gets an error intent and
     * onSuccessAction is not called.
     */
    override fun onFailure(call: Call<CreateGameResponse>, e: Throwable) {
        val intent = AppHelpers.buildErrorIntent(call, "call", e, "t", "game_update_receiver", e)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        NoopHelper.logToDatabase(
            context, "updateGameInfoCallback", LogLevel.ERROR, e.message ?: "Error updating game info"
        )
    }

    /**
     * Registers a kiosk game schedule in Firebase for the cameras of the game's facility room.
     * Skipped if the game has no camera ids or no camera duration.
     *
     * @param scheduleStartNow `true` → schedule starts 15 s from now; `false` → starts at [GameItem.gameDate].
     */
    private fun updateGameSchedule(context: Context, game: GameItem, scheduleStartNow: Boolean) {
        // A blank id list or a zero duration leaves no cameras to schedule, so no request is made.
        if (game.facilityCamUniqueIds.isEmpty() ||
            game.facilityCamDuration == 0L
        ) return

        val kioskDevices = ArrayList<KioskDevice>()

        // kioskDevices is filled only inside this callback, so the schedule can be built only
        // after the room list arrives.
        RestClientController(context).getFacilityRoomList(1, object : Callback<FacilityRoomListResponse> {
            override fun onFailure(call: Call<FacilityRoomListResponse>, t: Throwable) {
                NoopHelper.logToDatabase(
                    context, "updateGameSchedule", LogLevel.ERROR, t.message ?: "Error getting facility room list"
                )
                Log.e(ApiCallbacks.TAG, "onFailure: Error getting facility room list", t)
            }

            override fun onResponse(
                call: Call<FacilityRoomListResponse>,
                response: Response<FacilityRoomListResponse>
            ) {
                if (response.body()?.message.toString() == "Invalid Token" || response.code() == 401) {
                    ApiCallbacks.invalidToken(context, response.body()?.message.toString())
                    return
                }

                // Replies that are not 200, or that have no rooms, end here without writing any
                // schedule.
                if (response.code() != 200 || response.body()?.facilityData?.rooms == null) return

                val roomsList = response.body()!!.facilityData!!.rooms!!
                // Room ids are widened to Long to match facilityRoomId. If no room matches,
                // kioskDevices stays empty, yet the schedule below is still written.
                val room = roomsList.find { it.id.toLong() == game.facilityRoomId }

                room?.cams?.forEach { cam ->
                    val camIds = game.facilityCamUniqueIds.split(",").mapNotNull { it.trim().toIntOrNull() }
                    if (camIds.contains(cam.uniqueId)) {
                        kioskDevices.add(KioskDevice(cam.uniqueId, cam.name))
                    }
                }

                // Times are in epoch seconds. An immediate start is now plus 15 s and ends
                // facilityCamDuration seconds later: a now of 1000 and a duration of 600 give 1015
                // to 1615.
                if (scheduleStartNow) {
                    FirebaseUtil.addKioskGameSchedule(
                        WeakReference(context),
                        kioskDevices.map { it.deviceId },
                        KioskGames(
                            gameId = game.id,
                            scheduledStartTime = System.currentTimeMillis() / 1000 + 15,
                            scheduledEndTime = System.currentTimeMillis() / 1000 + 15 + game.facilityCamDuration,
                            timestamp = System.currentTimeMillis() / 1000
                        )
                    )
                } else {
                    // Otherwise the start is gameDate as a Long, and the end adds the same
                    // duration to it.
                    FirebaseUtil.addKioskGameSchedule(
                        WeakReference(context),
                        kioskDevices.map { it.deviceId },
                        KioskGames(
                            gameId = game.id,
                            scheduledStartTime = game.gameDate.toLong(),
                            scheduledEndTime = game.gameDate.toLong() + game.facilityCamDuration,
                            timestamp = System.currentTimeMillis() / 1000
                        )
                    )
                }

                // The devices are attached to the game by id after the schedule has been added.
                FirebaseUtil.addKioskDevicesToGame(WeakReference(context), game.id.toString(), kioskDevices)
                Log.d(ApiCallbacks.TAG, "onResponse: Game scheduled successfully")
            }
        })
    }
}
