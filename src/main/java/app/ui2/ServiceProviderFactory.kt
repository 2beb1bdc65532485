/*
 * Supplies TennisScoreFragment's values by type code: 0 a DialogHelper, 1 a LogoUploadReceiver in
 * mode 0, 2 the activity's private "ai_preferences" preferences, 3 a RestClientController, 4 a
 * TennisScoreControl for gameId, and anything else a LogoUploadReceiver in mode 1.
 */
package app.ui2

import android.content.Context
import app.ui.DialogHelper
import com.garlato.snipbackai.control.TennisScoreControl
import com.garlato.snipbackai.rest.RestClientController

internal class ServiceProviderFactory(private val fragment: TennisScoreFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DialogHelper(fragment.requireContext())
            1 -> LogoUploadReceiver(fragment, 0)
            2 -> fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            3 -> RestClientController(fragment.requireContext().applicationContext)
            4 -> TennisScoreControl(fragment.requireContext(), fragment.gameId, fragment)
            else -> LogoUploadReceiver(fragment, 1)
        }
    }
}
