/*
 * Fills the create-game dialog from an asynchronous result, in one of two modes. The constructor
 * used picks the mode. Mode 0 treats the result as a facility room: it stores the room on the
 * fragment and shows or hides the recording controls depending on whether the room lists cameras.
 * Any other mode treats the result as home/away team data: it sets the fragment's away and home
 * teams and their labels, and can lock the team and category controls. Each run writes to shared
 * fragment state (room, awayTeam, homeTeam, lastClickTime) that the dialog reads later.
 */
package app.ui2

import android.text.TextUtils
import android.util.Log
import android.view.View
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.RoomsItem
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.utils.Utils

/** `CreateGameDialogCallback`.
 *
 * Fills the create-game dialog: mode 0 handles a selected facility room,
 * any other mode handles the loaded home and away teams.
 */
class CreateGameDialogCallback private constructor(
    private val mode: Int,
    private val dialog: GamesDashboardFragment,
    private val game: GameItem?,
    private val binding: DialogAddNewGameBinding
) : (Any?) -> Unit {

    /**
     * Argument order (fragment, game, binding) selects mode 1, the team-data mode; the types match
     * the other constructor, so swapping the last two arguments silently switches mode.
     */
    constructor(dialog: GamesDashboardFragment, game: GameItem?, binding: DialogAddNewGameBinding) :
        this(1, dialog, game, binding)

    /**
     * Argument order (fragment, binding, game) selects mode 0, the room mode.
     */
    constructor(dialog: GamesDashboardFragment, binding: DialogAddNewGameBinding, game: GameItem?) :
        this(0, dialog, game, binding)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a non-null RoomsItem; the room is stored on the fragment before
                // the camera check, so it is kept even when it has no cameras.
                val room = p1 as RoomsItem
                dialog.room = room
                if (room.cams != null) {

                    // Builds "name (cam, cam)"; a room "Court A" with cams "C1" and "C2" shows
                    // "Court A (C1, C2)". A non-null but empty cams list still takes this branch
                    // and shows "Court A ()".
                    binding.selectFacilityCameraLabel.text = "${room.name} (" + TextUtils.join(
                        ", ", room.cams!!.map { it.name }) + ")"
                    dialog.createGameDialogBinding.recordDurationLabel.visibility = View.VISIBLE
                    dialog.createGameDialogBinding.recordDurationSpinner.visibility = View.VISIBLE
                    dialog.createGameDialogBinding.startNowToggle.visibility = View.VISIBLE

                } else {

                    // Without cameras nothing can be recorded, so the duration and start-now
                    // controls are hidden and the label falls back to its hint.
                    dialog.createGameDialogBinding.recordDurationLabel.visibility = View.GONE
                    dialog.createGameDialogBinding.recordDurationSpinner.visibility = View.GONE
                    dialog.createGameDialogBinding.startNowToggle.visibility = View.GONE
                    binding.selectFacilityCameraLabel.text = ""
                    binding.selectFacilityCameraLabel.hint = "Select Facility Camera(s)"
                    // Clears the game's facility link so it no longer points at a room or cameras;
                    // with a null game these steps are skipped.
                    game?.facilityRoomId = 0L
                    game?.facilityCamUniqueIds = ""
                    dialog.lastClickTime = 0L
                }
            }

            else -> {
                // Other modes expect a nullable list of team data; a null or empty list returns
                // before any fragment state changes.
                val data = p1 as List<ListStatHomeAndAwayTeamsData?>?
                if (data.isNullOrEmpty()) return

                // Only the first entry is read; a null first entry gives a null away list, which
                // takes the default-team branch below.
                val away = data.first()?.away
                Log.d(dialog.logTag, "showCreateGameDialog: ${game?.teamMapping}")
                if (!away.isNullOrEmpty()) {
                    // Built from the first away entry's name and id; the fourth argument is 1 only
                    // when the name is exactly "Generic" (the match is case-sensitive), otherwise
                    // 0.
                    dialog.awayTeam = TeamItem(
                        0,
                        away.first()?.name,
                        0,
                        if (away.first()?.name.equals("Generic", ignoreCase = false)) 1 else 0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        away.first()?.id,
                        emptyList(),
                        "",
                        0L
                    )

                    // With category 6 the away team is still stored on the fragment, but these
                    // views are left as they are.
                    if (dialog.category != 6) {
                        binding.selectAwayTeamLabel.visibility = View.VISIBLE
                        binding.selectedAwayTeamName.visibility = View.VISIBLE
                        binding.selectedAwayTeamName.text = dialog.awayTeam?.name
                        binding.clearAwayTeamImage.visibility = View.VISIBLE
                    }
                } else {
                    // With no away entries the fragment gets the default team, and the label shows
                    // its name, or an empty string if the name is null.
                    val defaultTeam = Utils.createDefaultTeam()
                    dialog.awayTeam = defaultTeam
                    binding.selectedAwayTeamName.text = defaultTeam.name ?: ""
                }

                // The home team is replaced only when the stored team_id is 0 or missing;
                // otherwise the fragment's current home team stays.
                if (dialog.preferences.getInt("team_id", 0) == 0) {
                    // No team chosen yet: use the first home team
                    val defaultTeamName = data.firstOrNull()?.home?.firstOrNull()?.name
                    val defaultTeamId = data.firstOrNull()?.home?.firstOrNull()?.id
                    // Unlike the away team, the fourth argument here is always 1. With no home
                    // entry, both name and id are null.
                    dialog.homeTeam = TeamItem(
                        0,
                        defaultTeamName,
                        0,
                        1,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        defaultTeamId,
                        emptyList(),
                        "",
                        0L
                    )
                    // A null home team name shows "Generic" on the label.
                    binding.selectedMyTeamName.text = dialog.homeTeam?.name ?: "Generic"
                }
                // A non-zero statStatus locks team and category selection by disabling those
                // controls and dimming them to half alpha. This callback never re-enables them, so
                // the locked state stays after a later call with status 0.
                if (data.first()!!.statStatus != 0) {
                    binding.clearAwayTeamImage.isEnabled = false
                    binding.clearAwayTeamImage.setAlpha(0.5f)
                    binding.selectAwayTeamLabel.isEnabled = false
                    binding.selectAwayTeamLabel.alpha = 0.5f

                    binding.selectMyTeamLabel.isEnabled = false
                    binding.selectMyTeamLabel.alpha = 0.5f
                    binding.clearMyTeamImage.alpha = 0.5f
                    binding.clearMyTeamImage.isEnabled = false

                    binding.gameCategorySpinner.isEnabled = false
                    binding.gameCategorySpinner.alpha = 0.5f
                }
            }
        }
    }
}
