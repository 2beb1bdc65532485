/*
 * Builds one of three lazily created objects for the fragment, chosen by kind: a game list
 * adapter, a receiver bound to the fragment, or the private "ai_preferences" shared preferences.
 */
package app.ui2

import android.content.Context
import app.ui4.GameListAdapter
import kotlin.jvm.functions.Function0

internal class FragmentLazyInit(
    private val fragment: NearbyGamesFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val frag = fragment
        // Any kind other than 0 or 1, including negative values, falls through to the preferences
        // branch.
        return when (kind) {
            0 -> GameListAdapter(frag.requireContext())
            1 -> NearbyGamesReceiver(frag)
            else -> frag.requireActivity()
                .getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        }
    }
}
