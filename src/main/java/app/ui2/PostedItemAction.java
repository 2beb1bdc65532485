package app.ui2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run in the dashboard's context after a shared game turned out to be another organization's: the
 * no-access dialog, whose Continue opens the game (by this id) on the web player.
 */
public final class PostedItemAction implements Function1<Context, Unit> {
    public final int gameId;

    public PostedItemAction(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public final Unit invoke(Context context) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage("You don’t have access to this game, tap Continue to watch the game on the web player").setPositiveButton("Continue", new DialogActionListener(this.gameId, context)).setNegativeButton("Cancel", new DismissDialogClickListener(8)).show();
        return Unit.INSTANCE;
    }
}
