/*
 * Stores one missed snip item through the repository inside a suspend call.
 */
package app.download2

import com.garlato.snipbackai.data.MissedSnipsItem
import com.garlato.snipbackai.room.DBRepository

internal class MissedSnipInsertCoroutine(
    private val item: MissedSnipsItem,
    private val repository: DBRepository,
) {
    suspend fun run() {
        repository.insertMissedSnipItem(item)
    }
}
