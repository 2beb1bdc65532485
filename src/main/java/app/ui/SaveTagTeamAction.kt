/*
 * Inserts the given tag team players through the dialog's repository, then dismisses the dialog.
 */
package app.ui

import com.garlato.snipbackai.data.CustomTagPlayerItem

class SaveTagTeamAction(val dialog: CreateGameDialog, val teams: List<CustomTagPlayerItem>) {

    suspend fun invoke() {
        dialog.repository.insertCustomTagTeam(teams)
        dialog.dismiss()
    }
}
