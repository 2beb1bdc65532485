package app.ui2

import com.garlato.snipbackai.data.BookmarksItem

/** Stores a new offline bookmark for the current game. */
private suspend fun CameraFragment.insertBookmarkCoroutine3() {
    // Missing prefs or no current game store 0. realTimeStart drops milliseconds before
    // converting, for example 12_345_678 ms becomes 12345.0.
    appRepository.insertBookMarkItem(
        BookmarksItem(
            clientOfflineId = appRepository.nextOfflineBookmarkId,
            uniqueId = preferences.getInt("unique_id", 0),
            updatedLocal = 1,
            orgId = preferences.getInt("org_id", 0),
            gameId = currentGame?.id ?: 0,
            bookmarkTimestamp = 0.0,
            realTimeStart = (System.currentTimeMillis() / 1000).toDouble(),
            clientUniqueId = preferences.getInt("unique_id", 0),
            userId = preferences.getInt("user_id", 0),
            selectedPlayers = "0",
            updatedServer = 1,
        )
    )
}
