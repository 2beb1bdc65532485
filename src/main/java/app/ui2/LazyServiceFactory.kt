/*
 * Builds one value per kind for CustomTagFragment: controllers, the ai_preferences
 * SharedPreferences, a DB repository, a REST client, a preview callback, or an id read from
 * preferences. Kinds 0 to 7 each map to one value, and any other kind falls back to reading
 * user_id.
 */
package app.ui2

import android.content.Context
import app.ui.CustomTagFragment
import android.content.SharedPreferences
import app.preview.VideoPreviewCallback
import com.garlato.snipbackai.control.TagCollectionControl
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.room.DBRepository
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Creates the fragment's lazily built values, chosen by kind
class LazyServiceFactory(
    @JvmField val fragment: CustomTagFragment,
    @JvmField val kind: Int,
) : Lambda<Any>(
        0,
    ),
    Function0<Any> {
    /**
     * Kind 6 reads org_id and every other kind reads user_id. The preferences come from the
     * fragment's tagRepository value, and a missing key gives 0.
     */
    fun readPrefId(): Int =
        if (kind != 6) {
            (fragment.tagRepository.value as SharedPreferences).getInt("user_id", 0)
        } else {
            (fragment.tagRepository.value as SharedPreferences).getInt("org_id", 0)
        }

    override fun invoke(): Any {
        return when (kind) {
            0 -> BaseballUiControl(this.fragment)
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // kinds 1, 3, 4 and 5 must be invoked only while it is attached.
            1 ->
                TagCollectionControl(
                    this.fragment.requireContext(),
                )

            2 -> OnProgressStartListener(this.fragment)
            3 ->
                this.fragment.requireContext().getSharedPreferences(
                    "ai_preferences",
                    Context.MODE_PRIVATE,
                )

            4 ->
                DBRepository(
                    this.fragment.requireContext(),
                )

            // This kind uses the application context rather than the fragment's own context.
            5 ->
                RestClientController(
                    this.fragment.requireContext().applicationContext,
                )

            6 -> this.readPrefId()
            7 -> VideoPreviewCallback(this.fragment, 7)
            else -> this.readPrefId()
        }
    }
}
