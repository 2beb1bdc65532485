/*
 * Handles clicks on a whiteboard item row in the library. actionType picks rename, delete, share,
 * sharing the video at its url, or an options dialog, and any other value plays the url with no
 * audio mix. Each branch casts the adapter's action listener to LibraryFragment, so a listener of
 * any other type makes the click throw.
 */
package app.ui4

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogOptionsBinding
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui3.WhiteboardDialogClickListener
import app.ui3.LibraryFragment
import com.garlato.snipbackai.data.WhiteboardItem

class ItemActionClickListener(
    private val adapter: LibraryAdapter,
    private val item: WhiteboardItem,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // The whiteboard item fills the first slot and the highlight slot is null, the reverse
            // of the highlight listener's calls.
            0 -> (adapter.getLibraryActionListener() as LibraryFragment).showRenameDialog(item, null)
            1 -> (adapter.getLibraryActionListener() as LibraryFragment).showDeleteDialog(item, null)
            2 -> (adapter.getLibraryActionListener() as LibraryFragment).shareItem(item)
            3 -> {
                val listener = adapter.getLibraryActionListener() as LibraryFragment
                run {
                    // run is inline, so a null url returns from onClick and skips the share.
                    val urlPath = item.url ?: return
                    val dialogHelper by listener.getLazyHolder()
                    (dialogHelper as DialogHelper).shareVideo(urlPath)
                }
            }
            // This is the same options sheet as for highlights, but each button is wired to a
            // WhiteboardDialogClickListener with indices 0 to 3 in the same button order.
            4 -> {
                val fragment = adapter.getLibraryActionListener() as LibraryFragment
                run {
                    val binding = DialogOptionsBinding.inflateLibraryMoreOptions(LayoutInflater.from(fragment.getContext()))
                    val dialog = FullScreenDialog(fragment.getContext() as Activity)
                    dialog.setContentView(binding.root)
                    dialog.setCancelable(true)
                    binding.thirdOption.setOnClickListener(WhiteboardDialogClickListener(fragment, item, dialog, 0))
                    binding.fourthOption.setOnClickListener(WhiteboardDialogClickListener(fragment, item, dialog, 1))
                    binding.secondOption.setOnClickListener(WhiteboardDialogClickListener(fragment, item, dialog, 2))
                    binding.firstOption.setOnClickListener(WhiteboardDialogClickListener(fragment, item, dialog, 3))
                    dialog.show()
                }
            }
            else -> (adapter.getLibraryActionListener() as LibraryFragment).showVideoDialog(item.url, null)
        }
    }
}
