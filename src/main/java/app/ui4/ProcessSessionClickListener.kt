/*
 * Dialog button handler that has the adapter's rest client process one session and passes the
 * async reply to a MergeProgressCallback that holds the dialog's binding. The session is read from
 * the shared reference only at click time.
 */
package app.ui4

import android.content.DialogInterface
import com.garlato.snipbackai.data.SessionsItem
import app.binding.BookmarkDialogBinding
import kotlin.jvm.internal.Ref

class ProcessSessionClickListener(
    targetFragment: GameSessionAdapter,
    sessionToAdd: Ref.ObjectRef<SessionsItem>,
    binding: BookmarkDialogBinding,
    type: Int
) : DialogInterface.OnClickListener {
    private val fragment: GameSessionAdapter
    private val sessionRef: Ref.ObjectRef<SessionsItem>
    private val childBinding: BookmarkDialogBinding
    private val action: Int

    init {
        fragment = targetFragment
        sessionRef = sessionToAdd
        childBinding = binding
        action = type
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Action 0 gives the callback mode 0, and any other action gives mode 1. The pressed
        // button in which is ignored.
        when (action) {
            0 -> {
                val call =
                    fragment.restClient!!.processSession(sessionRef.element.id ?: 0)
                call.enqueue(MergeProgressCallback(childBinding, 0))
            }
            else -> {
                val call =
                    fragment.restClient!!.processSession(sessionRef.element.id ?: 0)
                call.enqueue(MergeProgressCallback(childBinding, 1))
            }
        }

    }


}
