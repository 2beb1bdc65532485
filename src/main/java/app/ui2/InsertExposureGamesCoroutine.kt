package app.ui2

import com.garlato.snipbackai.data.ExposureGameItem

/** Stores the given exposure game. */
suspend fun ExposureGamesFragment.insertExposureGamesCoroutine(gameId: ExposureGameItem) {
    // Suspends until the repository insert returns; the item is passed unchanged.
    appRepository.insertExposureGames(gameId)
}
