package app.ui2

import app.ui.DialogHelper
import com.garlato.snipbackai.control.BaseballScoreControl

/**
 * 0 gives a dialog helper, 1 BaseballLogoUploadReceiver mode 0, 2 a score control for gameId, and any
 * other type mode 1.
 */
internal class BaseballProviderFactory(private val fragment: BaseballScoreCardFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DialogHelper(fragment.requireContext())
            1 -> BaseballLogoUploadReceiver(fragment, 0)
            2 -> BaseballScoreControl(fragment.requireContext(), fragment.gameId, fragment)
            else -> BaseballLogoUploadReceiver(fragment, 1)
        }
    }
}
