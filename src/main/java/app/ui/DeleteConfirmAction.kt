package app.ui

import android.content.Context
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.data.WhiteboardItem
import com.garlato.snipbackai.rest.RestClientController

/**
 * Runs after "delete" is confirmed: kind 0 deletes a tag collection (target: the activity, item:
 * TagCollectionListItem), kind 2 a whiteboard (target: DialogHelper, item: WhiteboardItem).
 */
class DeleteConfirmAction(private val kind: Int, private val target: Any, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> RestClientController((target as Context).applicationContext)
                .deleteCustomTagCollection((item as TagCollectionListItem).id ?: 0)
            else -> (target as DialogHelper).restClient.deleteWhiteBoard((item as WhiteboardItem).id ?: 0)
        }
    }
}
