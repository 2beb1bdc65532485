/*
 * Restores the owner's recording state for its currently selected game id.
 */
package app.ui2

class SyncCoroutine(private val owner: RecorderFragment) {

    suspend fun execute() {
        val gameId = owner.selectedGameId
        owner.restoreRecordingState(gameId)
    }
}
