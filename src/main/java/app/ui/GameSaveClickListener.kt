/*
 * Save handler for the add/edit game dialog. It validates the form, gathers the options stored in
 * shared Ref holders and sends an update for an existing game. The dialog's other listeners write
 * into those Refs, and this one reads them only at click time. It then shows the processing
 * dialog, calls updateGame and cancels the dialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import app.binding.DialogAddNewGameBinding
import app.download2.showToastAsync
import app.ui4.SelectedTeamsAdapter
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Ref

class GameSaveClickListener(
    private val binding: DialogAddNewGameBinding,
    private val fragment: CreateGameDialog,
    private val adapter: SelectedTeamsAdapter,
    private val selectedTeam: Ref.ObjectRef<String>,
    private val timestamp: Ref.LongRef,
    private val gameOrPractice: Ref.IntRef,
    private val aiEnabled: Ref.IntRef,
    private val publicEnabled: Ref.IntRef,
    private val uploadToWebEnabled: Ref.IntRef,
    private val ballTrackingEnabled: Ref.IntRef,
    private val selectedOrg: Ref.IntRef,
    private val dialog: Dialog,
    private val game: GameItem?,
    private val liveStreaming: Ref.IntRef,
    private val statEnabled: Ref.IntRef,
    private val venueType: Ref.IntRef,
    private val statVisibilityPublic: Ref.IntRef,
    private val gameCategory: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nameInput = binding.gameNameInput
        // An empty name or date stops the save with a toast before any Ref is read or the team
        // string is changed.
        if (nameInput.text.length == 0) {
            fragment.requireActivity().showToastAsync("Enter game name", false)
            return
        }
        if (binding.gameDateInput.text.length == 0) {
            fragment.requireActivity().showToastAsync("Enter game date", false)
            return
        }
        // Build a comma-separated list of the selected team ids
        for (team in adapter.getTeams()) {
            // Example: team ids 4 and 9 appended to an empty string give "4,9". A null team adds
            // the text "null" through string concatenation.
            if (selectedTeam.element.length == 0) {
                selectedTeam.element = "" + team?.id
            } else {
                selectedTeam.element += "," + team?.id
            }
        }
        if (selectedTeam.element.length == 0) {
            selectedTeam.element = ""
        }
        val text = nameInput.text.toString()
        val activityVisibility = timestamp.element
        val gameOrPracticeValue = gameOrPractice.element
        val lastAiProcessed = aiEnabled.element
        val publicView = publicEnabled.element
        val recordingPath = uploadToWebEnabled.element
        val ballTracking = ballTrackingEnabled.element
        val gameOptions = selectedTeam.element
        // The game must be non-null here; the !! operator throws NullPointerException otherwise,
        // before any network call is made.
        val currentGame = game!!
        val liveStreamingValue = liveStreaming.element
        val venue = venueType.element
        val valueSource = statVisibilityPublic.element
        val location = gameCategory.element
        fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("user_id", 0)
        fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("unique_id", 0)
        fragment.showAiProcessingDialog()
        // With no attached activity the controller is null, so updateGame is skipped but the
        // dialog is still cancelled.
        val restClientController = fragment.activity?.let { RestClientController(it) }
        restClientController?.updateGame(
            currentGame.id,
            text,
            activityVisibility,
            recordingPath,
            gameOrPracticeValue,
            publicView,
            gameOptions,
            ballTracking,
            liveStreamingValue,
            lastAiProcessed,
            fragment.awayTeam.id ?: 0,
            fragment.homeTeam.id ?: 0,
            fragment.awayTeam.team_type ?: 0,
            fragment.homeTeam.team_type ?: 0,
            venue,
            valueSource,
            location,
            0.0,
            0L,
            null,
            null,
            null,
            0,
            {}
        )
        // The dialog closes right after the call, without waiting for the update's completion
        // callback, which is empty.
        dialog.cancel()
    }
}
