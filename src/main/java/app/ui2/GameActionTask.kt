/*
 * Runs as a no-argument callback that hides the screen's loading indicator and then opens the
 * game; every index takes this same path.
 */
package app.ui2

import com.garlato.snipbackai.data.GameItem

class GameActionTask(private val screen: GamesDashboardFragment, private val game: GameItem, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> dismissAndOpen()
            else -> dismissAndOpen()
        }
    }

    private fun dismissAndOpen() {
        screen.dismissLoading()
        screen.openGame(game)
    }
}
