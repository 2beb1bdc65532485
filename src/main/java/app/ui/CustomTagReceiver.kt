package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui4.TagAdapter
import com.garlato.snipbackai.data.CustomTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomTagReceiver(private val fragment: CustomTagDialogFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra defaults to true, so only an explicit false counts as success.
        if (!intent.getBooleanExtra("request_failed", true)) {
            val customTagInfo = intent.getParcelableExtra<CustomTag>("custom_tag_info_extra")
            if (customTagInfo != null) {
                with(fragment) {
                    // The save is not awaited; the adapter below updates at once, before the save
                    // finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        CustomTagSaver(fragment, customTagInfo).save()
                    }
                    val updatedTags = listOf(customTagInfo) + (binding.tagList.adapter as TagAdapter).items
                    (binding.tagList.adapter as TagAdapter).updateTags(requireActivity(), updatedTags, true, null)
                    // The collection is updated only when one is open, with the same merged tag
                    // list shown in the adapter.
                    if (collectionItem != null) {
                        tags.value.updateTagCollection(
                            collectionItem!!.listName ?: "",
                            updatedTags,
                            collectionItem!!.id!!,
                            null
                        )
                    }
                    with(binding.addCustomTagView) {
                        clearText()
                        resetIcon()
                    }
                    tagFilter = null
                }
            }
        }
    }
}
