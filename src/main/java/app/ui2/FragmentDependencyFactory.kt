/*
 * Builds one GamesDashboardFragment dependency each time it is invoked, chosen by the fixed index
 * given at construction, so each index must keep its meaning for callers. Most indices give
 * receivers bound to the fragment. Others give a dialog helper, private preferences or a REST
 * client, and index 5 runs dismissLoading and returns Unit.
 */
package app.ui2

import android.content.Context

import app.ui.DialogHelper
import app.ui6.CheckedChangeRouter

import com.garlato.snipbackai.rest.RestClientController

import kotlin.jvm.internal.Lambda

internal class FragmentDependencyFactory(private val fragment: GamesDashboardFragment, private val index: Int) : () -> Any?,
    Lambda<Any?>(0) {

    override fun invoke(): Any? {
        return when (index) {
            0 -> GameUpdateReceiver(fragment)
            1 -> GameListRefreshReceiver(fragment)
            // requireContext and requireActivity throw if the fragment is not attached when the
            // factory is invoked.
            2 -> DialogHelper(fragment.requireContext())
            3 -> ScheduleChangeReceiver(fragment)
            4 -> ScheduleReceiver(fragment)

            5 -> {
                fragment.dismissLoading()
                Unit
            }

            // MultiEventReceiver gets mode 0 here, 1 at index 9, 2 at 15, 3 at 16 and 4 for any
            // unlisted index.
            6 -> MultiEventReceiver(fragment, 0)
            7 -> CheckedChangeRouter(fragment, 8)
            8 -> StatsReceiver(fragment)
            9 -> MultiEventReceiver(fragment, 1)
            10 -> fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
            11 -> StatsRefreshReceiver(fragment)
            12 -> SearchResultsReceiver(fragment)

            13 -> createRestClient()
            14 -> createRestClient()
            15 -> MultiEventReceiver(fragment, 2)
            16 -> MultiEventReceiver(fragment, 3)
            17 -> GameDeleteReceiver(fragment)
            else -> MultiEventReceiver(fragment, 4)
        }
    }

    /**
     * Both branches build the same controller on the application context, so indices 13 and 14
     * give equivalent clients.
     */
    fun createRestClient(): RestClientController {
        return when (index) {
            13 -> RestClientController(fragment.requireContext().applicationContext)
            else ->  RestClientController(fragment.requireContext().applicationContext)
        }
    }
}
