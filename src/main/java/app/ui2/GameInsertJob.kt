/*
 * Saves one game item through the fragment's database repository.
 */
package app.ui2

import com.garlato.snipbackai.data.GameItem

internal suspend fun insertGame(fragment: FacilityGamesFragment, gameItem: GameItem) {
    val repository = fragment.getDbRepository()
    repository.insertGameItem(gameItem)
}
