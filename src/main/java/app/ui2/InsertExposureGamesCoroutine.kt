package app.ui2

import com.garlato.snipbackai.data.ExposureGameItem

/** Stores the given exposure game. */
private suspend fun ExposureViewModel.insertExposureGamesCoroutine(gameId: ExposureGameItem) {
    // Suspends until the repository insert returns; the item is passed unchanged.
    appRepository.insertExposureGames(gameId)
}
