package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.binding.DialogBinding
import app.download2.showToastAsync
import listener.StatPeriodListener

/**
 * Confirm button of the custom period length dialog (DialogActionListener actions 9 and 13): a
 * whole number of minutes above 0 goes to the listener and closes the dialog; anything else shows
 * a toast and keeps it open. Both kinds behave the same.
 */
class PeriodConfirmListener(
    private val binding: DialogBinding,
    private val activity: Activity,
    private val listener: StatPeriodListener,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val minutes = (binding.valueInput as EditText).text.toString().trim().toIntOrNull()
        if (minutes != null && minutes > 0) {
            listener.onPeriodSet(minutes)
            dialog.dismiss()
        } else {
            activity.showToastAsync("Enter Valid Duration above 0", false)
        }
    }
}
