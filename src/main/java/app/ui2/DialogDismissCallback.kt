/*
 * Callback that cancels its dialog when invoked and ignores the response; every id takes the same
 * cancel path.
 */
package app.ui2

import android.app.Dialog

class DialogDismissCallback(
    private val dialog: Dialog,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (this.id) {
            0 -> dialog.cancel()
            else -> dialog.cancel()
        }
    }
}
