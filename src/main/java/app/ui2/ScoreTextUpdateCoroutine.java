/*
 * Writes two formatted durations into the player screen through Utils.formatDuration: homeScore
 * goes to currentPlayerTime and awayScore to totalPlayerTime.
 */
package app.ui2;

import app.binding.PlayerScreenBinding;
import com.garlato.snipbackai.utils.Utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScoreTextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int homeScore;
    public final int awayScore;
    public final VideoPlayerFragment host;

    /**
     * The two ints are stored as given and copied unchanged by create, so every launch formats the
     * same pair.
     */
    public ScoreTextUpdateCoroutine(VideoPlayerFragment videoPlayerFragment, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.host = videoPlayerFragment;
        this.homeScore = i;
        this.awayScore = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScoreTextUpdateCoroutine(host, homeScore, awayScore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScoreTextUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlayerScreenBinding playerScreenBinding = host.getBinding();
        // A null binding ends the body with no text set.
        if (playerScreenBinding == null) {
            return Unit.INSTANCE;
        }
        Utils utils = Utils.INSTANCE;
        playerScreenBinding.currentPlayerTime.setText(Utils.formatDuration(homeScore));
        // The binding is fetched again rather than reusing the checked one, and checkNotNull
        // throws if it became null between the two reads.
        PlayerScreenBinding playerScreenBinding2 = host.getBinding();
        Intrinsics.checkNotNull(playerScreenBinding2);
        playerScreenBinding2.totalPlayerTime.setText(Utils.formatDuration(awayScore));
        return Unit.INSTANCE;
    }
}
