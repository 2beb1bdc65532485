/*
 * Stores a placeholder offline bookmark for the fragment's current game, then runs the offline
 * snip toast on the main thread. The repository and preferences come from the fragment's lazies.
 * Without a repository nothing is stored, but the toast still runs.
 */
package app.ui2

import android.content.SharedPreferences
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.room.DBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveOfflineBookmarkCoroutine(private val owner: OfflineBookmarkFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val db = owner.dbRepositoryLazy.value as DBRepository?
        if (db != null) {
            val nextBookmarkId = db.getNextOfflineBookmarkId()
            val gameId = owner.game?.id ?: 0
            // With no game the game id is 0, and null preferences leave orgId, uniqueId and userId
            // null, whereas a missing key gives 0.
            val orgId = (owner.firstLazy.value as SharedPreferences?)?.getInt("org_id", 0)
            // Creation time in whole seconds
            val createdAt = (System.currentTimeMillis() / 1000).toDouble()
            val uniqueId = (owner.firstLazy.value as SharedPreferences?)?.getInt("unique_id", 0)
            val userId = (owner.firstLazy.value as SharedPreferences?)?.getInt("user_id", 0)
            // isDeleted 0: the offline bookmarks that sync are the undeleted ones (a null never matches).
            val bookmark = BookmarksItem(nextBookmarkId, uniqueId, userId, orgId, gameId, null, null, null, 0.0, createdAt, 0, null, null, 0, null, null, null, null, null, null, "0", null, 1)
            db.insertBookMarkItem(bookmark)
        }
        // The switch to Dispatchers.Main runs the toast coroutine on the UI thread after the
        // insert has returned.
        withContext(Dispatchers.Main) {
            (OfflineSnipToastCoroutine(owner, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
