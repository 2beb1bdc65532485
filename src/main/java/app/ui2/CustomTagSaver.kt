package app.ui2

import app.ui.CustomTagFragment
import com.garlato.snipbackai.data.CustomTag

internal class CustomTagSaver(private val viewModel: CustomTagFragment, private val tag: CustomTag) {
    /**
     * Must be called from a coroutine. The tag is inserted as given.
     */
    suspend fun save() {
            // Insert the custom tag into the Room database
            viewModel.getDbRepository().insertCustomTag(tag)
    }
}
