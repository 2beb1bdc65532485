package app.ui2

import android.view.GestureDetector
import com.garlato.snipbackai.control.MultiViewControl
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory where kind picks the result: 0 a gesture detector, 1 a control listener, 2
 * multi-view control, anything else callbacks.
 */
class FragmentLazyFactory(
    val owner: PlayerFragment2,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GestureDetector(owner.requireContext(), GestureListener(owner))
        1 -> ControlListenerImpl(owner)
        // Needs a live binding, since the !! throws when it is null. The owner is registered as
        // listener before returning.
        2 -> MultiViewControl(
            owner.requireContext(),
            owner.binding!!.leftPlayerView,
            owner.binding!!.rightPlayerView,
            owner.bookmark,
            owner.viewMode
        ).also { it.setMultiViewPlayerListener(owner) }
        else -> MultiViewCallbacksImpl(owner)
    }
}
