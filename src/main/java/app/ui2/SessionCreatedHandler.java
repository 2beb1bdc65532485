/*
 * Runs as a coroutine body after a session-creation result arrives for the recorder. It re-enables
 * the record button, then either starts recording or reports the failure, and finally loads the
 * session for the selected game. The broadcast intent's request_failed extra decides success. The
 * result intent supplies either the error message or the live-stream id and RTMP URL. create
 * builds a fresh copy bound to a continuation, and invoke runs that copy's invokeSuspend, so each
 * launch works on its own instance with the same captured fields.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.stats.LogCategory;
import app.stats.SessionState;
import com.garlato.snipbackai.room.AppHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCreatedHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final RecorderFragment recorder;

    public final Intent broadcastIntent;

    public final Intent resultIntent;

    public SessionCreatedHandler(final Context context, final RecorderFragment recorderFragment, final Intent intent, final Intent intent2, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.recorder = recorderFragment;
        this.broadcastIntent = intent;
        this.resultIntent = intent2;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // The first argument is ignored; only the captured fields and the new continuation carry
        // over to the copy.
        return new SessionCreatedHandler(this.context, this.recorder, this.broadcastIntent, this.resultIntent, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SessionCreatedHandler) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final Unit unit = Unit.INSTANCE;
        final Context context = this.context;
        // A null context ends the coroutine before any UI or repository work, leaving the button
        // and isProcessing untouched.
        if (context == null) {
            return unit;
        }
        final Intent broadcastIntent = this.broadcastIntent;
        final RecorderFragment recorder = this.recorder;
        final TextView recordButton = recorder.recordButton;
        if (recordButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordButton");
            throw null;
        }
        // The button is re-enabled and isProcessing cleared before either branch runs, so this
        // happens on success and failure alike.
        recordButton.setEnabled(true);
        recordButton.setAlpha(1.0f);
        recorder.isProcessing = false;
        if (broadcastIntent.getBooleanExtra("request_failed", false)) {
            // In offline mode, a failed request still starts recording locally and launches the
            // game-view task, so recording begins even though the request failed.
            if (recorder.getPreferences().getBoolean("pref_offline_mode", false)) {
                recorder.startManualRecording();
                // pauseTimestamp is the current time minus elapsedBase. For example, a clock of
                // 100000 with elapsedBase 40000 gives 60000.
                recorder.pauseTimestamp = System.currentTimeMillis() - recorder.elapsedBase;
                recorder.recordingState = SessionState.ON_GOING;
                // apply writes asynchronously, so the stored state name can briefly lag behind
                // recordingState.
                recorder.getPreferences().edit().putString("current_rec_state", recorder.recordingState.name()).apply();
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameViewShowTask(recorder, null));
            } else {
                final Intent resultIntent = this.resultIntent;
                final String s = ((resultIntent != null) ? resultIntent.getStringExtra("result_message") : null);
                String s3;
                if (s != null) {
                    s3 = s;
                } else {
                    s3 = "";
                }
                // The message is shown only when it is non-empty and not the literal text "null".
                // A missing extra becomes empty and is dropped.
                if (s3.length() > 0 && !Intrinsics.areEqual(s3, "null")) {
                    final Object value = recorder.getActivity();
                    if (value != null) {
                        AppUtilKt.showToastAsync((FragmentActivity) value, s3, true);
                    }
                }
            }
        } else {
            final Intent resultIntent2 = this.resultIntent;
            final String s4 = ((resultIntent2 != null) ? resultIntent2.getStringExtra("livestream_uid") : null);
            String currentGameName;
            if (s4 != null) {
                currentGameName = s4;
            } else {
                currentGameName = "";
            }
            // Missing extras become empty strings, so neither name is null after this branch.
            recorder.currentGameName = currentGameName;
            final Intent resultIntent3 = this.resultIntent;
            final String s6 = ((resultIntent3 != null) ? resultIntent3.getStringExtra("rtmp_stream_url") : null);
            String currentSessionName;
            if (s6 != null) {
                currentSessionName = s6;
            } else {
                currentSessionName = "";
            }
            recorder.currentSessionName = currentSessionName;
            Log.d(recorder.logTag, "live steam: " + recorder.currentGameName + ",\n" + recorder.currentSessionName);
            recorder.startManualRecording();
            recorder.pauseTimestamp = System.currentTimeMillis() - recorder.elapsedBase;
            recorder.recordingState = SessionState.ON_GOING;
            recorder.getPreferences().edit().putString("current_rec_state", recorder.recordingState.name()).apply();
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopGameContinuation(recorder, null));
        }
        // This lookup runs on every path past the context check, including failed requests, and
        // uses selectedGameId as its key.
        final int sessionIdByGameIdAndUniqueId = recorder.getRepository().getSessionIdByGameIdAndUniqueId(recorder.selectedGameId);
        recorder.currentSession = recorder.getRepository().getSessionById(sessionIdByGameIdAndUniqueId);
        AppHelpers.registerCallback("Session created with id ", sessionIdByGameIdAndUniqueId, context, "FragmentRecorder: sessionCreatedReceiver", LogCategory.INFO);
        return unit;
    }

}
