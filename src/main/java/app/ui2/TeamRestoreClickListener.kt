package app.ui2

import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * "No" of the games list's "Team Changed" question (the multi-stat selection would be lost): the
 * team picked before comes back as the selected team ("team_id", 0 for none) and GAMES/TEAMS is
 * told to select it again ("restore_team_selection_receiver"), so the selection and list stay.
 */
class TeamRestoreClickListener(
    private val fragment: GamesDashboardFragment,
    private val previousTeamId: Int?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.getPreferences().edit {
            putInt("team_id", previousTeamId ?: 0)
        }
        LocalBroadcastManager.getInstance(fragment.requireContext())
            .sendBroadcast(Intent("restore_team_selection_receiver"))
    }
}
