/*
 * Handles clicks on a highlight row in the library, where actionType picks the action: an options
 * dialog, playback, rename, delete, share, or, for any other value, sharing the video file. Every
 * branch casts the adapter's action listener to LibraryFragment and calls into it, so that
 * listener must be a LibraryFragment or the cast throws ClassCastException.
 */
package app.ui4

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogOptionsBinding
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui3.HighlightDialogClickListener
import app.ui3.LibraryFragment
import com.garlato.snipbackai.data.Highlights

class HighlightActionClickListener(
    private val adapter: LibraryAdapter,
    private val item: Highlights,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Builds a cancelable full-screen options sheet, and each of its four buttons gets a
            // HighlightDialogClickListener with its own index. Screen order and index differ: for
            // example, thirdOption maps to 0 and firstOption to 3.
            0 -> {
                val listener = adapter.getLibraryActionListener() as LibraryFragment
                run {
                    val binding = DialogOptionsBinding.inflateLibraryMoreOptions(LayoutInflater.from(listener.getContext()))
                    val dialog = FullScreenDialog(listener.getContext() as Activity)
                    dialog.setContentView(binding.root)
                    dialog.setCancelable(true)
                    binding.thirdOption.setOnClickListener(HighlightDialogClickListener(listener, item, dialog, 0))
                    binding.fourthOption.setOnClickListener(HighlightDialogClickListener(listener, item, dialog, 1))
                    binding.secondOption.setOnClickListener(HighlightDialogClickListener(listener, item, dialog, 2))
                    binding.firstOption.setOnClickListener(HighlightDialogClickListener(listener, item, dialog, 3))
                    dialog.show()
                }
            }
            // Plays the highlight's file together with its audio mix url.
            1 -> (adapter.getLibraryActionListener() as LibraryFragment).showVideoDialog(item.fileName, item.audioMixUrl)
            // The first argument is the whiteboard slot, so null here marks the item as a
            // highlight.
            2 -> (adapter.getLibraryActionListener() as LibraryFragment).showRenameDialog(null, item)
            3 -> (adapter.getLibraryActionListener() as LibraryFragment).showDeleteDialog(null, item)
            4 -> (adapter.getLibraryActionListener() as LibraryFragment).showShareDialog(item)
            else -> {
                val listener = adapter.getLibraryActionListener() as LibraryFragment
                run {
                    // Because run is inline, this return leaves onClick entirely when the
                    // highlight has no fileName, so nothing is shared.
                    val urlPath = item.fileName ?: return
                    // The helper is read through the delegate that the fragment's getLazyHolder
                    // returns.
                    val dialogHelper by listener.getLazyHolder()
                    (dialogHelper as DialogHelper).shareVideo(urlPath)
                }
            }
        }
    }
}
