/*
 * Acts as a no-argument factory for the fragment: selector 0 gives a DialogHelper, 1 a
 * DBRepository, 2 the "ai_preferences" shared preferences, and any other value a
 * RestClientController.
 */
package app.ui3

import android.content.Context
import app.ui.DialogHelper
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.rest.RestClientController

// ─── ServiceProviderLambda ───────────────────────────────────────────────────

class ServiceProviderLambda(
    val fragment: LibraryFragment,
    val selector: Int,
) : Function0<Any> {
    /**
     * Each call needs the fragment attached, since every branch calls a require method.
     */
    override fun invoke(): Any = when (selector) {
        0 -> DialogHelper(fragment.requireContext())
        1 -> DBRepository(fragment.requireContext().applicationContext)
        2 -> fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        else -> RestClientController(fragment.requireContext().applicationContext)
    }
}
