/*
 * Inserts the game item first, and only then reads item.id. Only in selection mode with a pending
 * image URI and a mode other than 2, it records that id as pendingGameId and dispatches callback
 * 15 with the URI through runIfFragmentActive.
 */
package app.ui2

import android.content.Context
import app.ui.listeners.DispatchCallback
import app.download2.runIfFragmentActive
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.room.DBRepository

internal class SaveGameItemCoroutine(
    private val repository: DBRepository,
    private val item: GameItem,
    private val createDialog: GamesDashboardFragment,
    private val mode: Int
) {
    suspend fun run() {

        repository.insertGameItem(item)
        val pendingImageUri = createDialog.pendingImageUri
        if (createDialog.isSelectionMode && pendingImageUri != null) {
            if (mode!=2) {
                createDialog.pendingGameId = item.id
                createDialog.runIfFragmentActive(DispatchCallback(15, createDialog, pendingImageUri) as Context.() -> Unit)
            }
        }
    }
}
