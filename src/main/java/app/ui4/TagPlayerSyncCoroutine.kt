package app.ui4

import com.garlato.snipbackai.data.Players
import com.garlato.snipbackai.room.DBRepository

// Adds the players tagged on the current tag to the selection, taking them
// from the loaded team players.
class TagPlayerSyncCoroutine(
    private val owner: PlayerCheckboxAdapter,
) {
    suspend fun run() {
        val repo = owner.lazyState.value as DBRepository
        // Returns nothing to do when the repository gives null.
        val tagPlayerItems = repo.getCustomTagPlayersByTagId(owner.layoutMode)
        tagPlayerItems?.forEach { tagPlayerItem ->
            val players = owner.teams
            // Skips only this item; with no teams loaded, no player is added.
            if (players.isNullOrEmpty()) return@forEach
            // A player already selected is not added twice.
            if (owner.selectedPlayers.any { (it as Players?)?.id == tagPlayerItem?.playerId }) return@forEach
            // firstOrNull gives null when no team entry holds the tagged player.
            val matching = players.firstOrNull { (it as Pair<*, *>?)?.first.let { p -> (p as Players?)?.id } == tagPlayerItem?.playerId } as Pair<*, *>?
            matching?.first?.let { owner.selectedPlayers.add(it) }
        }
    }
}
