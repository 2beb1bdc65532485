/*
 * Returns, on each invoke, a new object for a GameOptionsFragment, with type choosing a dialog
 * helper, a red color state list, a weightlifting score control, a DispatchReceiver built with 11,
 * or white for any other type.
 */
package app.ui2

import android.content.res.ColorStateList
import app.broadcast.DispatchReceiver
import app.download2.getThemeColor
import app.ui.DialogHelper
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.WeightliftingScoreControl
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: GameOptionsFragment, private val type: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> DialogHelper(fragment.requireContext())
            1 -> ColorStateList.valueOf(getThemeColor(R.color.ai_red, fragment.requireContext()))
            2 -> WeightliftingScoreControl(fragment.requireContext(), fragment.gameId, fragment)
            3 -> DispatchReceiver(fragment, 11)
            else -> ColorStateList.valueOf(getThemeColor(R.color.colorWhite, fragment.requireContext()))
        }
    }
}
