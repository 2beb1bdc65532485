/*
 * Click handler for the add-game dialog that reads the dialog's name input and the shared Ref
 * holders into a GameItem unless saving is skipped. The Ref holders are filled elsewhere by the
 * dialog's controls and are read only at click time, so the item reflects whatever they hold then.
 * In dashboard mode the handler also marks the fragment's create dialog as showing, stores the
 * item in the fragment's game field under its pending game id, and then asks the fragment to pick
 * a video for upload.
 */
package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import com.garlato.snipbackai.data.GameItem
import app.binding.DialogAddNewGameBinding
import kotlin.jvm.internal.Ref

/**
 * Confirm-click handler for game settings. Mode 0 expects a FacilityGamesFragment and any other
 * mode a GamesDashboardFragment, so a mismatched fragment throws ClassCastException at the cast.
 */
class GameItemClickListener(
    val fragment: Fragment,
    val skipSave: Boolean,
    val timestamp: Ref.LongRef,
    val binding: DialogAddNewGameBinding,
    val gameOrPractice: Ref.IntRef,
    val aiEnabled: Ref.IntRef,
    val publicEnabled: Ref.IntRef,
    val uploadToWebEnabled: Ref.IntRef,
    val ballTrackingEnabled: Ref.IntRef,
    val selectedOrg: Ref.IntRef,
    val liveStreaming: Ref.IntRef,
    val statEnabled : Ref.IntRef,
    val statVisibilityPublic : Ref.IntRef,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, and the branch is chosen by mode alone.
     */
    override fun onClick(v: View?) {
        when(mode){
            0 ->{
                val ff = fragment as FacilityGamesFragment
                if (!skipSave) {
                    // The item is built but not handed on.
                    GameItem(
                        gameDate = timestamp.element.toDouble(),
                        name = binding.gameNameInput.text.toString(),
                        gameType = gameOrPractice.element,
                        aiEnable = aiEnabled.element,
                        game_public = publicEnabled.element,
                        organizationId = selectedOrg.element,
                        balltracking = ballTrackingEnabled.element,
                        postToWebsite = uploadToWebEnabled.element,
                        isLiveBroadcasting = liveStreaming.element,
                        stat_enable = statEnabled.element,
                        id = 0, // a new game: FacilityGamesFragment keeps no game id
                        statReportVisibility = statVisibilityPublic.element,
                    )
                }
            }
            else ->{
                val f = fragment as GamesDashboardFragment
                // This is set before the skip check, so it takes effect even when skipSave is
                // true.
                f.createDialogShowing = true
                if (!skipSave) {
                    // gameDate is the timestamp widened to Double, so 1234L becomes 1234.0. This
                    // replaces any game the fragment held before.
                    f.game = GameItem(
                        gameDate = timestamp.element.toDouble(),
                        name = binding.gameNameInput.text.toString(),
                        gameType = gameOrPractice.element,
                        aiEnable = aiEnabled.element,
                        game_public = publicEnabled.element,
                        organizationId = selectedOrg.element,
                        balltracking = ballTrackingEnabled.element,
                        postToWebsite = uploadToWebEnabled.element,
                        isLiveBroadcasting = liveStreaming.element,
                        stat_enable = statEnabled.element,
                        id = f.pendingGameId,
                        statReportVisibility = statVisibilityPublic.element,
                    )

                }
                // This runs whether or not saving was skipped. With skipSave the fragment keeps
                // its previous game value.
                f.pickVideoForUpload(null)
            }
        }


    }

}
