/*
 * A factory lambda for DefaultGameScoreFragment builds the object chosen by mode: 0 a
 * DialogHelper, 1 an ImageUploadReceiver with code 0, 2 a DefaultGameScoreControl, and any other
 * mode an ImageUploadReceiver with code 1.
 */
package app.ui2

import app.ui.DialogHelper
import com.garlato.snipbackai.control.DefaultGameScoreControl

class ObjectFactoryLambda(val fragment: DefaultGameScoreFragment, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val dialogHelper = DialogHelper(fragment.requireContext())
                return dialogHelper
            }
            1 -> ImageUploadReceiver(fragment, 0)
            2 -> DefaultGameScoreControl(fragment.requireContext(), fragment.gameId, fragment)
            else -> ImageUploadReceiver(fragment, 1)
        }
    }
}
