package app.ui2

import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 supplies an ExposureGamesResultReceiver; any other kind supplies the private "ai_preferences"
 * preferences, which needs an attached fragment.
 */
class SharedPrefsSupplier(private val fragment: ExposureGamesFragment, private val kind: Int): Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when(kind) {
            0 -> ExposureGamesResultReceiver(fragment)
            else -> fragment.requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
        }
    }

}
