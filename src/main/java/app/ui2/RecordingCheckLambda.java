/*
 * Coroutine body that picks a message by time: if the stored timestamp lies in the future, the
 * organization dialog helper shows its live-stream-not-available dialog for the game. Otherwise a
 * "No recordings found" toast appears. create copies the timestamp, fragment and game into a new
 * instance, and invoke runs it at once and returns Unit.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.ui.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import com.garlato.snipbackai.data.GameItem;

public final class RecordingCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Compared against System.currentTimeMillis, so it is only meaningful as epoch milliseconds.
     */
    public final long currentTimeStamp;
    public final DashboardFragment fragment;
    public final GameItem game;

    public RecordingCheckLambda(long currentTimeStamp, DashboardFragment fragment, GameItem game, Continuation completion) {
        super(2, completion);
        this.currentTimeStamp = currentTimeStamp;
        this.fragment = fragment;
        this.game = game;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecordingCheckLambda(this.currentTimeStamp, this.fragment, this.game, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RecordingCheckLambda lambda = (RecordingCheckLambda) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        long currentTimeStamp = this.currentTimeStamp;
        long now = System.currentTimeMillis();
        DashboardFragment fragment = this.fragment;
        // Only a timestamp strictly later than now selects the dialog. With now = 1_000, a
        // timestamp of 1_001 shows the dialog, while 1_000 or less shows the toast.
        if (currentTimeStamp > now) {
            DialogHelper dialogHelper = fragment.getOrganizationDialogHelper();
            // requireActivity throws IllegalStateException if the fragment is no longer attached;
            // the same holds in the else branch.
            FragmentActivity activity = fragment.requireActivity();
            dialogHelper.showLiveStreamNotAvailableDialog(this.game, activity);
        } else {
            FragmentActivity activity = fragment.requireActivity();
            AppUtilKt.showToastAsync(activity, "No recordings found", false);
        }

        return Unit.INSTANCE;
    }
}
