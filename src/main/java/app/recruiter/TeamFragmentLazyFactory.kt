/*
 * Builds one of five values for a RecruiterPlayersFragment on each call, chosen by the index fixed
 * at construction. The caller gets Any? and must cast it to the type for that index.
 */
package app.recruiter

import android.content.Context

import app.ui.DialogHelper

import com.garlato.snipbackai.rest.RestClientController

/**
 * Lazy value factory for RecruiterPlayersFragment; [index] selects which value is created.
 */
internal class TeamFragmentLazyFactory(
    private val fragment: RecruiterPlayersFragment,
    private val index: Int
) : (() -> Any?) {
    
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                CounterReceiver(fragment)
            }
            1 -> {
                ProgressListener(fragment)
            }
            2 -> {
                // Returns null instead of throwing when the fragment has no context.
                fragment.context?.let { DialogHelper(it) }
            }
            3 -> {
                fragment.requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            }
            else -> {
                // Any index outside 0 to 3 gives a REST client. Building it throws if the fragment
                // is detached from its activity.
                RestClientController(fragment.requireActivity())
            }
        }
    }
}
