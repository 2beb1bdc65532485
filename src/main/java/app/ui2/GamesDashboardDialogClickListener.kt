/*
 * Handles dialog button clicks for the games dashboard, with kind choosing the action. Kind 0
 * releases an upload slot and closes the dialog. Any other kind closes the dialog, clears the game
 * list, broadcasts a deselection, resets the stored sync time and requests the list again.
 */
package app.ui2

import android.content.DialogInterface
import com.garlato.snipbackai.data.ApiSync

class GamesDashboardDialogClickListener(private val fragment: GamesDashboardFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                try {
                    // An IllegalStateException from release is printed and swallowed, so the
                    // dialog still closes.
                    fragment.uploadSlots.release()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                fragment.resetGameList()
                fragment.sendItemSelectedBroadcast(false)
                // Stores 0 as the last sync time for "multi_stat_games" before the list is fetched
                // again.
                fragment.dbRepository.insertSyncTime(ApiSync("multi_stat_games", 0L))
                fragment.getApiClient().getMultiStatsGamesList()
            }
        }
    }
}
