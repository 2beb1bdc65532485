/*
 * Supplies a GamesTeamsFragment's dependencies on demand, with the id choosing what invoke builds:
 * one of seven TeamBroadcastReceiver variants, a dialog helper, a database repository,
 * preferences, a REST client or the saved user id. Each call builds from the fragment's current
 * context, so it must run while the fragment is attached; otherwise requireContext and
 * requireActivity throw.
 */
package app.ui.listeners

import app.download2.getAppPreferences
import app.ui.DialogHelper
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.internal.Lambda

class LazyInitLambda(fragment: GamesTeamsFragment, id: Int) : Lambda<Any>(0), Function0<Any> {
    @JvmField val id: Int = id
    @JvmField val fragment: GamesTeamsFragment = fragment

    override fun invoke(): Any {
        val fragment = this.fragment
        return when (this.id) {
            0 -> {
                TeamBroadcastReceiver(fragment, 0)
            }
            1 -> {
                val context = fragment.requireContext()
                DialogHelper(context)
            }
            2 -> {
                // The application context is used, so the repository and the REST client do not
                // hold on to the fragment's activity.
                val context = fragment.requireContext().applicationContext
                DBRepository(context)
            }
            3 -> {
                TeamBroadcastReceiver(fragment, 1)
            }
            4 -> {
                val activity = fragment.requireActivity()
                getAppPreferences(activity)
            }
            5 -> {
                val context = fragment.requireContext().applicationContext
                RestClientController(context)
            }
            6 -> {
                TeamBroadcastReceiver(fragment, 2)
            }
            7 -> {
                TeamBroadcastReceiver(fragment, 3)
            }
            8 -> {
                TeamBroadcastReceiver(fragment, 4)
            }
            9 -> {
                TeamBroadcastReceiver(fragment, 5)
            }
            10 -> {
                TeamBroadcastReceiver(fragment, 6)
            }
            else -> {
                // Any other id returns the prefs "user_id" as a boxed Int, or 0 when it is unset.
                fragment.prefs.getInt("user_id", 0)
            }
        }
    }
}
