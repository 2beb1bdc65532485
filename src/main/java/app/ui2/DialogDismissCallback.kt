package app.ui2

import android.app.Dialog
import retrofit2.Response

class DialogDismissCallback(
    private val dialog: Dialog,
    private val id: Int,
) : (Response<*>) -> Unit {
    /**
     * Every id cancels the dialog, whatever the response holds.
     */
    override fun invoke(response: Response<*>) {
        when (this.id) {
            0 -> dialog.cancel()
            else -> dialog.cancel()
        }
    }
}
