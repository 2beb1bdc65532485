package app.util

import com.garlato.snipbackai.data.Players

/**
 * Orders a list of found users for the add-member search (GamesTeamsFragment, ResponseCallback
 * kind 0): by name without regard to case, in place.
 */
object PlayerListHelper {
    @JvmStatic
    fun arrange(players: List<Players>) {
        (players as? MutableList<Players>)?.sortBy { it.name?.lowercase() }
    }
}
