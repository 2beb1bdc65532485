/*
 * Click handler for the teams screen, with kind selecting the action. Kind 0 opens the team
 * fragment for the adapter's selected team and stores its id in preferences. Kind 1 opens that
 * fragment with no team. Kind 2 shows a centred full-screen share dialog whose option changes go
 * to TeamRadioListener. Any other kind pops the activity's back stack.
 */
package app.ui2

import android.view.Gravity
import android.view.View
import android.view.Window
import app.binding.DialogShareTeamBinding
import app.analytics.AppFragmentHelper
import app.ui.FullScreenDialog
import app.ui.listeners.HostDialogShowListener
import com.garlato.snipbackai.activity.AppMainActivity

class TeamsActionClickListener(private val fragment: TeamsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The selection is passed as it stands, so a null selected team opens the same
                // fragment as kind 1 but writes no preference.
                AppFragmentHelper.loadFragment(
                    fragment.requireActivity() as AppMainActivity,
                    AppFragmentHelper.createTeamFragment(fragment.teamsAdapter.selectedTeam)
                )
                // PREF_SELECTED_TEAM is updated only when both the team and its id are non-null.
                // Otherwise the previous value stays.
                fragment.teamsAdapter.selectedTeam?.id?.toInt()?.let {
                    fragment.preferences.edit().putInt("PREF_SELECTED_TEAM", it).apply()
                }
            }
            1 -> {
                AppFragmentHelper.loadFragment(
                    fragment.requireActivity() as AppMainActivity,
                    AppFragmentHelper.createTeamFragment(null)
                )
            }
            2 -> {
                val activity = fragment.requireActivity()
                val dialog = FullScreenDialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                val binding = DialogShareTeamBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(binding.root)
                // The show listener is attached before show is called so that it runs for this
                // display.
                dialog.setOnShowListener(
                    HostDialogShowListener(dialog, 9)
                )
                dialog.show()
                dialog.window?.setGravity(Gravity.CENTER)
                binding.shareOptions.setOnCheckedChangeListener(
                    TeamRadioListener(binding, fragment, dialog)
                )
            }
            else -> {
                // Pops the activity's fragment back stack, returning to whatever screen was below.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
