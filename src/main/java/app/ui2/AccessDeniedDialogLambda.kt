package app.ui2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui3.DismissDialogClickListener

/**
 * Not cancelable: the dialog closes only through Continue, which receives gameId, or Cancel.
 */
class AccessDeniedDialogLambda(private val gameId: Int) :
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
