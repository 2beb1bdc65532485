/*
 * Builds and shows a new confirmation alert on the given context each time it is invoked. Yes
 * passes the host fragment and context to OrientationChangeConfirmListener, and No uses a
 * DismissDialogClickListener.
 */
package app.ui2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui3.DismissDialogClickListener

class OrientationChangeDialog(private val host: RecorderFragment) : (Context) -> Unit {
    override operator fun invoke(ctx: Context) {
        AlertDialog.Builder(ctx).setTitle("Change orientation")
            .setMessage("Changing orientation will delete the existing recordings. Do you want to continue?")
            .setPositiveButton("Yes", OrientationChangeConfirmListener(host, ctx))
            .setNegativeButton("No", DismissDialogClickListener(17))
            .show()
    }
}
