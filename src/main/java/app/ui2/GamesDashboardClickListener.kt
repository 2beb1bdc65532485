/*
 * Handles clicks on the games dashboard, with the mode fixed at construction selecting the action.
 * Most modes switch the library tab through setDashboardTab, and the shared tab also requests the
 * shared games list. Mode 3 lets only coaches start game creation. Mode 4 leaves the dashboard,
 * mode 12 resets the create game dialog state, and modes 13 and above cancel the team selection
 * dialog.
 */
package app.ui2

import android.view.View
import androidx.core.content.ContextCompat
import app.download2.runIfAdded
import app.download2.showToastAsync
import app.analytics.AppFragmentHelper
import app.stats.LibrarySection
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.Organization
import com.garlato.snipbackai.utils.Utils

class GamesDashboardClickListener(private val owner: GamesDashboardFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                owner.setDashboardTab(LibrarySection.LIKED_FILM)
            }
            1 -> {
                owner.setDashboardTab(LibrarySection.LOCAL_FILM)
            }
            2 -> {
                owner.setDashboardTab(LibrarySection.TUTORIALS)
            }
            3 -> {
                // Users without the is_coach flag get no response. Both teams are reset to
                // defaults before the checks, whichever branch follows.
                if (owner.getPreferences().getBoolean("is_coach", false)) {
                    owner.homeTeam = Utils.createDefaultTeam()
                    owner.awayTeam = Utils.createDefaultTeam()
                    // Check if user's organization is active
                    val org: Organization? = owner.dbRepository.getOrganizationByUserId(
                        owner.userId, owner.getPreferences().getInt("org_id", 0)
                    )
                    val isActive = org?.is_active ?: 0
                    // && binds before ||, so the create dialog opens for a home org user, or for
                    // an active org with a non-zero team_id. Example: an active org with team_id 0
                    // and is_home_org false fails here and in the next test, so it reaches the
                    // highlight branch. An inactive org with team_id 5 shows the inactive dialog.
                    // A missing organization counts as inactive.
                    if (isActive == 1 && owner.getPreferences().getInt("team_id", 0) != 0 ||
                        owner.getPreferences().getBoolean("is_home_org", false)
                    ) {
                        // Open create game dialog
                        owner.showCreateGameDialog(false, null, null)
                    } else if (owner.getPreferences().getInt("team_id", 0) > 0 || isActive != 1) {
                        owner.showOrgInactiveDialog()
                    } else {
                        // Org is active but user has no team - highlight autocomplete and show toast
                        owner.binding!!.autoCompleteInput?.background = ContextCompat.getDrawable(
                            owner.requireContext(), R.drawable.team_filter_highlight_bg
                        )
                        showToastAsync(owner.requireActivity(), "Please choose a team and continue with game creation", true)
                    }
                }
            }
            4 -> {
                AppMainActivity.x0 = 0
                if (owner.fromBackStack) {
                    owner.requireActivity().requestedOrientation = 0 // SCREEN_ORIENTATION_LANDSCAPE
                }
                // Orientation and the game update are applied before the back stack is popped.
                runIfAdded(owner, GameUpdateLambda(1, owner))
                AppFragmentHelper.popBackStackIfNeeded(owner.requireActivity() as AppMainActivity)
            }
            5 -> {
                Utils.hideKeyboardForFragment(owner)
            }
            6 -> {
                owner.setDashboardTab(LibrarySection.EVENT)
            }
            7 -> {
                owner.setDashboardTab(LibrarySection.PRACTICES)
            }
            8 -> {
                owner.setDashboardTab(LibrarySection.SCOUT)
            }
            9 -> {
                owner.setDashboardTab(LibrarySection.SHARED_WITH_ME)
                // The shared games request follows the tab switch and uses the current userId.
                owner.getApiClient().getSharedGamesList(owner.userId, 1)
            }
            10 -> {
                owner.setDashboardTab(LibrarySection.PUBLIC_FILM)
            }
            11 -> {
                owner.setDashboardTab(LibrarySection.DELETED_FILM)
            }
            12 -> {
                // Clears all create game dialog state. If gameDialog is null, only the fields are
                // reset.
                owner.isSelectionMode = false
                owner.pendingImageUri = null
                owner.gameDialog?.cancel()
                owner.createDialogShowing = false
            }
            13 -> {
                // Modes 13, 14 and any higher or unknown mode all cancel the team selection
                // dialog.
                owner.selectTeamDialog.cancel()
            }
            14 -> {
                owner.selectTeamDialog.cancel()
            }
            else -> {
                owner.selectTeamDialog.cancel()
            }
        }
    }
}
