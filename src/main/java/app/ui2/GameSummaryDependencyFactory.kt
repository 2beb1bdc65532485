/*
 * Maps an index to a fresh dependency for a GameSummaryFragment: a dialog helper, a volleyball
 * score control for its gameId, or a logo upload receiver.
 */
package app.ui2

import app.ui.DialogHelper
import com.garlato.snipbackai.control.VolleyballScoreControl

/** Lazy initializers for [GameSummaryFragment], selected by [index]. */
class GameSummaryDependencyFactory(
    private val fragment: GameSummaryFragment,
    private val index: Int
) : Function0<Any?> {

    /**
     * Every index except 0 and 2 yields a receiver, with 0 for index 1 and 1 otherwise.
     */
    override fun invoke(): Any? = when (index) {
        0 -> DialogHelper(fragment.requireContext())
        1 -> GameSummaryLogoUploadReceiver(fragment, 0)
        2 -> VolleyballScoreControl(fragment.requireContext(), fragment.gameId, fragment)
        else -> GameSummaryLogoUploadReceiver(fragment, 1)
    }

}
