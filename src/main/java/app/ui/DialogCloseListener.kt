package app.ui

import android.app.Dialog
import android.view.View

/** Cancel button of a dialog: closes it. */
class DialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
