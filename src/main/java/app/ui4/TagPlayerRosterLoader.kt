/*
 * For every tag in a TagAdapter, loads the players tagged in the adapter's game who are still
 * player-role users of the stored organization, and appends a summary for each to the adapter's
 * taggedUsers. load is a suspend function: the repository calls run on the caller's dispatcher,
 * and only the final list update switches to the main thread. After all tags are read, the
 * supplied diff is applied (or a full refresh is done) and the optional tag-id filter runs.
 */
package app.ui4

import androidx.recyclerview.widget.DiffUtil
import app.download2.CustomTagPlayerSummary
import com.garlato.snipbackai.data.CustomTag
import app.download2.getAppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TagPlayerRosterLoader(
    private val owner: TagAdapter,
    private val tags: List<*>?,
    private val diffResult: DiffUtil.DiffResult?
) {
    suspend fun load() {
        // Iterates a copy of items so changes to the adapter's list during the loop cannot break
        // the iteration; a tag with a null id is queried as id 0.
        owner.items.toList().forEach { tag ->
            val players = owner.repository.getCustomTagPlayersByTagIdandGameid((tag as CustomTag).id ?: 0, owner.gameId).filterNotNull()
            val playerUserIDs = players.map { it.playerId ?: 0 }
            val currentUsersPlayers = owner.repository.getPlayerRoleUsersFromOrg(
                playerUserIDs,
                owner.activity.getAppPreferences().getInt("org_id", 0)
            ) ?: emptyList()
            // Keeps only players whose id appears among the organization's player-role users;
            // missing values default to "", 0 and "9999" for the jersey number.
            if (players.isNotEmpty()) {
                owner.taggedUsers.addAll(players
                    .filter { currentUsersPlayers.contains(it.playerId ?: 0) }
                    .map {
                        CustomTagPlayerSummary(
                            it.playerName ?: "",
                            it.playerId ?: 0,
                            it.homeTeam,
                            it.customTagId ?: 0,
                            it.jersey_number ?: "9999"
                        )
                    }
                )
            }
        }
        // Adapter notifications have to run on the main thread, so only this step leaves the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            applyDiffResult(diffResult, owner, tags)
        }
    }

    /** Shows the new rows, then only the tags whose ids are in [ids] (submitTags' filterTags). */
    private fun applyDiffResult(diffResult: DiffUtil.DiffResult?, owner: TagAdapter, ids: List<*>?) {
        // No diff: the rows shown before were of a submission that never reached the list view.
        if (diffResult != null) diffResult.dispatchUpdatesTo(owner) else owner.notifyDataSetChanged()
        // A null id list leaves every tag visible.
        if (ids != null) owner.filterByIds(ids)
    }
}
