/*
 * Coroutine body that tells the user they lack access to a game and offers to open it in the web
 * player instead. It is created with the dashboard fragment, the game and a context. When run, it
 * shows a dialog that cannot be cancelled. Continue is handled by a DialogActionListener built
 * from the game id and the context, and Cancel by a DismissDialogClickListener.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui3.DismissDialogClickListener;
import com.garlato.snipbackai.data.GameItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class AccessDeniedDialogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment owner;
    public final GameItem $gameItem;
    public final Context $context;

    public AccessDeniedDialogSuspend(DashboardFragment dashboardFragment, GameItem gameItem, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = dashboardFragment;
        this.$gameItem = gameItem;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccessDeniedDialogSuspend(this.owner, this.$gameItem, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance with create and runs its body at once with Unit as the resume
        // value.
        return ((AccessDeniedDialogSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so the dialog is shown only
        // on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is not attached, while the Continue handler gets
        // the captured context. Because setCancelable is false, the dialog closes only through one
        // of its two buttons.
        new AlertDialog.Builder(this.owner.requireContext()).setCancelable(false).setMessage("You don’t have access to this game, tap Continue to watch the game on the web player").setPositiveButton("Continue", new DialogActionListener(this.$gameItem.getId(), this.$context)).setNegativeButton("Cancel", new DismissDialogClickListener(8)).show();
        return Unit.INSTANCE;
    }
}
