/*
 * Coroutine body that requests the sessions of one game, passing the time of the last local
 * sessions sync. It reads that time from the DialogHelper's database repository and the
 * organisation id from its preferences. It encrypts the page size, organisation id and game id
 * with Utils.encryptWithPublicKey and enqueues ApiInterface.getSessions. The response goes to a
 * ResponseCallback built in mode 2 with the game and the GameSessionState. The body returns
 * without waiting for it.
 */
package app.ui;

import android.content.Context;

import app.ui.listeners.ResponseCallback;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.rest.ApiInterface;
import com.garlato.snipbackai.utils.Utils;

public final class SessionSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApiInterface $api;
    public final GameItem $game;
    public final DialogHelper this$0;
    public final GameSessionState $callback;

    public SessionSyncCoroutine(DialogHelper actionClickListener, GameItem game, ApiInterface apiInterface, GameSessionState gameSessionState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = actionClickListener;
        this.$game = game;
        this.$api = apiInterface;
        this.$callback = gameSessionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SessionSyncCoroutine(this.this$0, this.$game, $api, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionSyncCoroutine sessionSyncCoroutine = (SessionSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sessionSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Read per game id. Unlike the other three arguments, this value is sent unencrypted.
        long lastSessionsSyncTime = this.this$0.getDbRepository().getLastSessionsSyncTime(this.$game.getId());
        // A missing org_id falls back to 0, which is then encrypted and sent like any real id.
        int i = this.this$0.getPrefs().getInt("org_id", 0);
        this.$game.getId();
        ApiInterface apiInterface = this.$api;
        Utils utils = Utils.INSTANCE;
        String string = String.valueOf(this.this$0.getPageSize());
        Context context = this.this$0.context;
        // Each value is turned into text before encryption; for example, a page size of 20 is
        // encrypted as the string "20".
        String encryptWithPublicKey = Utils.encryptWithPublicKey(context, string);
        String encryptWithPublicKey2 = Utils.encryptWithPublicKey(context, String.valueOf(i));
        String encryptWithPublicKey3 = Utils.encryptWithPublicKey(context, String.valueOf(this.$game.getId()));
        ResponseCallback responseCallback = new ResponseCallback(this.this$0, this.$game, this.$callback, 2);
        long j = lastSessionsSyncTime;
        // enqueue hands the call off and this coroutine ends here; the sessions are handled only
        // in responseCallback.
        apiInterface.getSessions(encryptWithPublicKey, encryptWithPublicKey2, encryptWithPublicKey3, j).enqueue(responseCallback);
        return kotlin.Unit.INSTANCE;
    }
}
