/*
 * Zero-argument factory for a ScoreFragment in which kind picks the object to build: a dialog
 * helper, one of two score listeners, the ai_preferences store, a REST controller or a basketball
 * score control.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.control.BasketballScoreControl
import com.garlato.snipbackai.rest.RestClientController
import app.ui.DialogHelper
import kotlin.jvm.internal.Lambda

class DependencyFactory(
    val owner: ScoreFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Each call builds a new instance. Every kind outside 0 to 4 yields the listener built with 1.
     */
    override fun invoke(): Any = when (kind) {
        0 -> DialogHelper(owner.requireContext())
        1 -> ScoreListenerImpl(owner, 0)
        2 -> owner.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        3 -> RestClientController(owner.requireContext().applicationContext)
        4 -> BasketballScoreControl(owner.requireContext(), owner.gameId, owner)
        else -> ScoreListenerImpl(owner, 1)
    }
}
