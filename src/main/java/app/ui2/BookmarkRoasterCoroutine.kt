/*
 * Passes the tag pairs to buildTagPlayerMapping, stores the resulting string for the game when it
 * is not empty, then pops the back stack of whichever fragment manager hosts the screen.
 */
package app.ui2

/** Saves the selected players for the bookmark and closes the screen. */
internal suspend fun CustomTagSelectionFragment.bookmarkRoasterCoroutine(pos: ArrayList<Any?>, gameId: Int) {
    @Suppress("UNCHECKED_CAST")
    val playerIds: String? = buildTagPlayerMapping(pos as ArrayList<out Pair<com.garlato.snipbackai.data.CustomTag, *>>)

    // A null result leaves the screen open, while an empty string still closes it without storing
    // anything.
    if (playerIds != null) {
        if (playerIds.isNotEmpty()) {
            restClient.insertBookmarkRoaster(gameId, playerIds)
        }

        if (isFloatingWindow) {
            with(parentFragment) {
                this?.childFragmentManager?.popBackStack()
            }
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
