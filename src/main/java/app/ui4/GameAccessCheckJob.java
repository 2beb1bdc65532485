/*
 * Decides whether a tapped game may be opened. It checks conditions in a fixed order and stops at
 * the first one that fails: the ended flag, stream and upload status both at 2, an organization
 * that differs from the saved org_id preference, and then the elevated-role check for the saved
 * user_id. Only when all checks pass is the adapter's listener told about the game; each failure
 * shows a short toast instead.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.utils.Utils;

import app.download2.AppUtilKt;
import app.callbacks.GameActionListener;

public final class GameAccessCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isEnded;
    public final Context context;
    public final GameItem game;
    public final GameAdapter presenter;

    public GameAccessCheckJob(boolean isEnded, Context context, GameItem game, GameAdapter presenter, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.isEnded = isEnded;
        this.context = context;
        this.game = game;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.isEnded) {
            AppUtilKt.showToastAsync(this.context, "Game Ended", false);
        } else if (this.game.getStreamStatus() == 2 && this.game.getUploadStatus() == 2) {
            AppUtilKt.showToastAsync(this.context, "Game Ended", false);
        } else if (this.presenter.getPrefs().getInt("org_id", 0) != this.game.getOrganizationId()) {
            AppUtilKt.showToastAsync(this.context, "The game you selected is not available in this organization", false);
        } else if (Utils.hasElevatedOrgRole(this.presenter.getPrefs().getInt("user_id", 0), this.context)) {
            GameActionListener gameActionListener = this.presenter.listener;
            // With no listener set, a game that passes every check produces no visible result.
            if (gameActionListener != null) {
                gameActionListener.handleGameItemClick(this.game);
            }
        } else {
            AppUtilKt.showToastAsync(this.context, "Permission Denied", false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GameAccessCheckJob(this.isEnded, this.context, this.game, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create, bound to the given continuation, and runs
        // its body at once, returning Unit. create copies all four captured values, so every
        // launch starts from the same inputs.
        final GameAccessCheckJob gameAccessCheckJob = (GameAccessCheckJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        gameAccessCheckJob.invokeSuspend(unit);
        return unit;
    }
}
