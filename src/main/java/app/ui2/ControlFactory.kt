/*
 * Supplies one of several objects for the fragment as a no-argument function, chosen by a fixed
 * index. Index 0 gives a ProgressReceiver, 1 a DispatchReceiver, 2 a gesture detector and 3 shared
 * preferences; any other index yields a repository.
 */
package app.ui2

import android.content.Context
import android.view.GestureDetector
import app.broadcast.DispatchReceiver
import com.garlato.snipbackai.room.DBRepository

// Builds the fragment's lazily created members, selected by index
internal class ControlFactory(
    private val index: Int,
    private val fragment: LiveVideoPlayerFragment
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ProgressReceiver(fragment)
        1 -> DispatchReceiver(fragment, 9)
        2 -> {
            // Each detector gets its own new flag, shared with its listener and starting false.
            val swipeThreshold = kotlin.jvm.internal.Ref.BooleanRef()
            GestureDetector(fragment.requireContext(), SessionGestureListener(swipeThreshold, fragment))
        }

        3 -> fragment.requireActivity().getSharedPreferences(
            "ai_preferences", Context.MODE_PRIVATE)

        else -> DBRepository(fragment.requireContext())
    }
}
