/*
 * Resolves the gameId child of a Firebase snapshot through appRepository and merges the result
 * into pendingRequests. When a game is found, its id, name and team names are copied into the
 * given item. If the list then lacks that item, it is inserted at the index found before the copy,
 * or appended when there was none. With no match, the item is appended unchanged unless it is
 * already listed.
 */
package app.ui2

import com.garlato.snipbackai.data.ExposureGameItem
import com.google.firebase.database.DataSnapshot

suspend fun ExposureGamesFragment.syncGameId(
    gameIdSnapshot: DataSnapshot,
    game: ExposureGameItem,
) {
    val gameId = gameIdSnapshot.child("gameId").value.toString()

    val gameList = appRepository.getGameByGameId(gameId).filterNotNull()

    val canBeAdded = gameList.isNotEmpty()
    if (canBeAdded) {
        val index = pendingRequests.indexOf(game)
        pendingRequests.apply {
            val uniqueGame: ExposureGameItem = gameList.first()
            game.id = uniqueGame.id
            game.name = uniqueGame.name
            game.awayTeamName = uniqueGame.awayTeamName
            game.homeTeamName = uniqueGame.homeTeamName
            if (!contains(game)) {
                if (index >= 0) add(index, game) else add(game)
            }
        }
    } else {
        if (!pendingRequests.contains(game)) {
            pendingRequests.add(game)
        }
    }
}
