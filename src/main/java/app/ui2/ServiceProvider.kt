/*
 * Supplies the profile screen's dependencies on each invoke, chosen by type: 0 loads the stored
 * user, 1 the app preferences, 2 a new DBRepository and any other a new RestClientController.
 */
package app.ui2

import app.download2.getAppPreferences
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository

        class ServiceProvider(
            val fragment: UpdateProfileFragment,
            val type : Int
        ) : Function0<Any> {
            override fun invoke(): Any {
                when(type)
                {
                    // An unset user_id falls back to 0 for the lookup.
                    0-> return (fragment.`dbRepository$delegate`.value as DBRepository).getUser(fragment.getPrefs().getInt("user_id", 0))
                    1-> return fragment.requireContext().getAppPreferences()
                    2-> return DBRepository(fragment.requireContext())
                    else -> return RestClientController(fragment.requireContext().applicationContext)
                }
            }
        }
