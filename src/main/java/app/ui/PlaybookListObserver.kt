package app.ui

import android.util.Log
import app.stats.TagCollectionType
import com.garlato.snipbackai.data.TagCollectionListItem

class PlaybookListObserver(private val owner: TagSelectionDialog,
                           private val type: Int,
                    ) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        with(owner) {
            when (type) {
                0 -> {
                    // The list is replaced only when non-empty and not in playbook mode; otherwise
                    // the current contents stay. The drop-down is rebuilt from it: the two queries
                    // answer in either order, and collections arriving after the playbooks were
                    // never offered.
                    if (!list.isNullOrEmpty() && listType != TagCollectionType.PLAYBOOK) {
                        tagCollectionLists.clear()
                        tagCollectionLists.addAll(list as List<TagCollectionListItem>)
                        setupTagCollections()
                    }
                }
                else -> {
                    // A null emission throws here, before setupTagCollections runs.
                    Log.e(owner.className, "playbooke live data:" + list!!.size + ",null ")
                    setupTagCollections()
                }
            }
        }
    }
}
