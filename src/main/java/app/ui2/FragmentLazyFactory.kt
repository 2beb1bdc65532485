/*
 * Zero-argument factory for a MultiViewFragment in which kind picks a swipe gesture detector, a
 * session select listener, a multi-view control or a session switch listener.
 */
package app.ui2

import android.view.GestureDetector
import androidx.media3.ui.PlayerView
import com.garlato.snipbackai.control.MultiViewControl
import kotlin.jvm.internal.Lambda

class FragmentLazyFactory(
    val owner: MultiViewFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GestureDetector(owner.requireContext(), SwipeGuidelineListener(owner))
        1 -> SessionSelectListener(owner)
        // The fragment's binding must be set or the !! calls throw. The control reports back to
        // the fragment as its player listener.
        2 -> MultiViewControl(
            owner.requireContext(),
            owner.binding!!.playerContainer as PlayerView,
            owner.binding!!.editor as PlayerView,
            owner.bookmark,
            owner.gameId
        ).also { it.setMultiViewPlayerListener(owner) }
        else -> SessionSwitchListener(owner)
    }
}
