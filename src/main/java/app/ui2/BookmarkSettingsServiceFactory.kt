/*
 * Builds one of three dependencies for a BookmarkSettingsFragment on each invoke, chosen by i: 0
 * gives the private "ai_preferences" SharedPreferences, 1 a new DBRepository, and any other value
 * a RestClientController on the application context.
 */
package app.ui2

import android.content.Context
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BookmarkSettingsServiceFactory(
    private val fragment: BookmarkSettingsFragment,
    private val i: Int
) : Lambda<Any>(0), Function0<Any>{
    /**
     * The result is typed Any, so callers must cast it to the type their index produces.
     */
    override fun invoke() = when(i){
        0-> fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        1 -> DBRepository(fragment.requireActivity())
        else-> RestClientController(fragment.requireContext().applicationContext)
    }
    }
