package app.ui

import android.view.View
import app.binding.TextInputDialogBinding

/** Ok button of the team name dialog: hands the entered name to the caller and closes the dialog. */
class TeamNameClickListener(
    private val callback: (String) -> Unit,
    private val binding: TextInputDialogBinding,
    private val dialog: FullScreenDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(binding.inputField.text.toString())
        dialog.dismiss()
    }
}
