/*
 * Supplies FootballScoreFragment's values by type code: 0 a DialogHelper, 1 a
 * TeamLogoUploadReceiver in mode 0, 2 a FootballScoreControl for the fragment's gameId, and any
 * other code a receiver in mode 1.
 */
package app.ui2

import app.ui.DialogHelper
import com.garlato.snipbackai.control.FootballScoreControl

internal class FootballProviderFactory(private val fragment: FootballScoreFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DialogHelper(fragment.requireContext())
            1 -> TeamLogoUploadReceiver(fragment, 0)
            2 -> FootballScoreControl(fragment.requireContext(), fragment.gameId, fragment)
            else -> TeamLogoUploadReceiver(fragment, 1)
        }
    }
}
