/*
 * On a successful custom tag broadcast, saves the returned tag in the background and puts it first
 * in the fragment's tag list. It also copies that list into the open tag collection, if there is
 * one, and clears the add-tag input and filter. Everything here reads the fragment's binding, so
 * the fragment's view must exist when the broadcast arrives.
 */
package app.ui

import app.ui2.CustomTagSaver
import com.garlato.snipbackai.control.TagCollectionControl
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui4.TagAdapter
import com.garlato.snipbackai.data.CustomTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomTagReceiver(private val fragment: CustomTagFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing flag defaults to true, so only an explicit false counts as success.
        if (!intent.getBooleanExtra("request_failed", true)) {
            val customTagInfo = intent.getParcelableExtra<CustomTag>("custom_tag_info_extra")
            if (customTagInfo != null) {
                with(fragment) {
                    // The save is not awaited, so the list can show the tag before it is stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        CustomTagSaver(fragment, customTagInfo).save()
                    }
                    // Items that are not custom tags are dropped; existing items [A, B] with new
                    // tag C give [C, A, B].
                    val updatedTags = listOf(customTagInfo) + (binding.tagRecyclerView.adapter as TagAdapter).items.filterIsInstance<CustomTag>()
                    (binding.tagRecyclerView.adapter as TagAdapter).submitTags(requireActivity(), updatedTags, true, null)
                    // The collection update also needs a non-null collection id.
                    if (collectionItem != null) {
                        (tagsLazy.value as TagCollectionControl).updateTagCollection(
                            collectionItem!!.listName ?: "",
                            updatedTags,
                            collectionItem!!.id!!,
                            null
                        )
                    }
                    with(binding.addTagView) {
                        clearText()
                        resetIcon()
                    }
                    tagFilter = null
                }
            }
        }
    }
}
