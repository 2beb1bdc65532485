package app.ui2

import com.garlato.snipbackai.data.BlockItem
import com.garlato.snipbackai.data.WhiteboardItem
import kotlin.jvm.internal.Lambda

/**
 * The gallery's two list observers (WhiteboardBlockObserver subscribes them to the gallery's
 * LiveData): kind 0 refreshes the whiteboards and any other kind the blocks.
 */
class TeamListObserver(val owner: GalleryFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-list value throws at this cast. Element types are not checked here.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<*>
        when (kind) {
            0 -> {
                owner.updateWhiteboards(list as List<WhiteboardItem>)
            }
            else -> {
                owner.updateBlocks(list as List<BlockItem>)
            }
        }
    }
}
