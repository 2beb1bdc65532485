/*
 * Lazily builds one of two objects for a RecruiterPlayerListFragment: mode 0 returns its private
 * ai_preferences SharedPreferences, and any other mode returns a RestClientController on its
 * activity; the fragment must be attached when invoke runs.
 */
package app.recruiter

import android.content.Context

import com.garlato.snipbackai.rest.RestClientController

class TeamDetailLazyProvider(private val fragment: RecruiterPlayerListFragment,
                             private val mode: Int)
    : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            }

            else -> {
                RestClientController(fragment.requireActivity())
            }
        }
    }
}
