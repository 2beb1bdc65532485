/*
 * Runs with a Context once the facility room list call has returned, and branches on the response.
 * An "Invalid Token" message or HTTP 401 goes to the token handler. A 200 with a rooms list
 * updates the create-game dialog. Anything else hides the facility camera labels and logs the
 * failure. Outside facility mode the dialog is filled by bindFacilityCamSettings, which gets an
 * AssignPairFunction wrapping the shared duration adapter and selected duration refs; in facility
 * mode fragment.room is rebuilt from the game's chosen cameras and the label text is written here.
 */
package app.ui2

import android.text.TextUtils
import app.analytics.NoopHelper
import com.garlato.snipbackai.rest.ApiCallbacks

/**
 * Handles the facility room list response, with the Context passed in at call time. The
 * duration adapter and selected duration refs receive what the camera settings pick.
 */
internal class CreateGameRoomsCallback(
    private val response: retrofit2.Response<*>,
    private val fragment: GamesDashboardFragment,
    private val isFacilityMode: Boolean,
    private val defaultSettings: List<com.garlato.snipbackai.data.DefaultSetting>?,
    private val durations: ArrayList<String>,
    private val game: com.garlato.snipbackai.data.GameItem?,
    private val durationAdapter: kotlin.jvm.internal.Ref.ObjectRef<app.adapter.CategoryAdapter?>,
    private val selectedDuration: kotlin.jvm.internal.Ref.LongRef,
) : (android.content.Context) -> Unit {
    override operator fun invoke(context: android.content.Context) {
        // The body is cast to a nullable type. If the body is null, the message template below
        // yields the text "null", so only a 401 status can then reach the token branch.
        val roomsResponse = (response.body() as com.garlato.snipbackai.data.FacilityRoomListResponse?)

        // The message must match exactly, but a 401 status is enough on its own.
        if ("${roomsResponse?.message}" == "Invalid Token" || response?.code() == 401) {
            ApiCallbacks.invalidToken(context, "${roomsResponse?.message}")
        } else if (response?.code() == 200 && (response.body() as com.garlato.snipbackai.data.FacilityRoomListResponse?)?.facilityData?.rooms != null) {
            val roomList = (response.body() as com.garlato.snipbackai.data.FacilityRoomListResponse?)?.facilityData?.rooms!!
            // Stored before the emptiness check, so an empty list still replaces any earlier
            // otherTeams.
            fragment.otherTeams = roomList
            if (roomList.isNotEmpty()) {
                fragment.createGameDialogBinding.facilityCameraLabel.visibility = android.view.View.VISIBLE
                fragment.createGameDialogBinding.selectFacilityCameraLabel.visibility = android.view.View.VISIBLE
                fragment.createGameDialogBinding.selectFacilityCameraLabel.isEnabled = true
                fragment.createGameDialogBinding.selectFacilityCameraLabel.alpha = 1.0f

                // Hide the recording controls
                fragment.createGameDialogBinding.recordDurationLabel.visibility = android.view.View.GONE
                fragment.createGameDialogBinding.recordDurationSpinner.visibility = android.view.View.GONE
                fragment.createGameDialogBinding.startNowToggle.visibility = android.view.View.GONE
                // The listener is rebound each time a response arrives, using the current game and
                // binding.
                fragment.createGameDialogBinding.selectFacilityCameraLabel.setOnClickListener(
                    TeamClearClickListener(fragment, game, fragment.createGameDialogBinding)
                )
                // The refs are passed through AssignPairFunction so the adapter and duration
                // chosen there are visible to the caller that owns the refs.
                if (!isFacilityMode) {
                    fragment.bindFacilityCamSettings(
                        fragment.createGameDialogBinding,
                        defaultSettings,
                        durations,
                        fragment.room,
                        AssignPairFunction(durationAdapter, selectedDuration, 0)
                    )
                } else {
                    // Only update the camera label text from the game's cameras
                    game?.facilityCamUniqueIds?.let { camIds ->
                        val facilityDisplayName = StringBuilder()
                        // Replaces room with a copy of the room whose id equals the game's
                        // facilityRoomId, keeping only cams whose uniqueId is in the comma list;
                        // "3, 7,x" keeps ids 3 and 7 and drops the non-numeric part. If no room
                        // matches, room becomes null.
                        fragment.room = fragment.otherTeams?.let { allRooms ->
                            allRooms.find { it.id.toLong() == game?.facilityRoomId }?.let { item ->
                                item.copy(
                                    cams = item.cams?.filter { cam ->
                                        cam.uniqueId in camIds.split(",").mapNotNull { it.trim().toIntOrNull() }
                                    },
                                )
                            }
                        }

                        // The name comes from the full otherTeams list, not from the filtered
                        // copy, so it is found even if no cams survived the filter.
                        val selectedRoomDisplay = fragment.otherTeams?.find { it.id.toLong() == game?.facilityRoomId }?.name ?: ""
                        // With no matching room the label shows the placeholder, the recording
                        // controls stay hidden and lastClickTime is reset to 0.
                        if (selectedRoomDisplay.isEmpty()) {
                            facilityDisplayName.append("Select Facility Camera(s)")
                            fragment.createGameDialogBinding.recordDurationLabel.visibility = android.view.View.GONE
                            fragment.createGameDialogBinding.recordDurationSpinner.visibility = android.view.View.GONE
                            fragment.createGameDialogBinding.startNowToggle.visibility = android.view.View.GONE
                            fragment.lastClickTime = 0
                        } else {
                            // For room "Court 1" with cams named A and B this builds "Court 1 (A,
                            // B)"; a room with no cams or null cams gives "Court 1 ()".
                            facilityDisplayName.append(selectedRoomDisplay).append(" (").append(
                                TextUtils.join(
                                    ", ",
                                    fragment.room?.cams?.map { it.name } ?: emptyList<String?>()
                                )
                            ).append(")")
                            fragment.createGameDialogBinding.recordDurationLabel.visibility = android.view.View.VISIBLE
                            fragment.createGameDialogBinding.recordDurationSpinner.visibility = android.view.View.VISIBLE
                            fragment.createGameDialogBinding.startNowToggle.visibility = android.view.View.VISIBLE
                        }
                        // Only written when the game has facilityCamUniqueIds; if game or its ids
                        // are null, the label keeps its previous text.
                        fragment.createGameDialogBinding.selectFacilityCameraLabel.text =
                            facilityDisplayName.toString()
                    }
                }
            } else {
                // An empty room list hides both facility camera labels.
                fragment.createGameDialogBinding.facilityCameraLabel.visibility = android.view.View.GONE
                fragment.createGameDialogBinding.selectFacilityCameraLabel.visibility = android.view.View.GONE
            }
        } else {
            fragment.createGameDialogBinding.facilityCameraLabel.visibility = android.view.View.GONE
            fragment.createGameDialogBinding.selectFacilityCameraLabel.visibility = android.view.View.GONE
            // The failure is recorded twice: to logcat under the fragment's tag and through
            // NoopHelper.logToDatabase with the ERROR category.
            android.util.Log.e(fragment.logTag, "onResponse: failed fetching facility room info")
            NoopHelper.logToDatabase(context, "GamesDashboard: showCreateGameDialog", app.stats.LogCategory.ERROR, "failed fetching facility room info")
        }
    }
}
