package app.ui2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui3.DismissDialogClickListener

/**
 * The no-access dialog that PostedActionCoroutine shows for a shared game of another organization.
 * Not cancelable: the dialog closes only through Continue, which receives gameId, or Cancel.
 */
class PostedItemAction(private val gameId: Int) :
    Function1<Context, Unit> {
    override fun invoke(context: Context) {
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage("You don’t have access to this game, tap Continue to watch the game on the web player")
            .setPositiveButton("Continue", DialogActionListener(gameId, context))
            .setNegativeButton("Cancel", DismissDialogClickListener(7))
            .show()
    }
}
