/*
 * Coroutine body that refreshes the recorder's chronometer TextView from the elapsed time stored
 * in preferences. invoke creates a new instance and runs invokeSuspend at once, which never
 * suspends and always returns Unit.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ChronometerUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderFragment owner;

    public ChronometerUpdateCoroutine(RecorderFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ChronometerUpdateCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object p1) {
        ChronometerUpdateCoroutine chronUpdateCoroutine = (ChronometerUpdateCoroutine) create((CoroutineScope) obj, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        chronUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        RecorderFragment cameraFragment = this.owner;
        TextView textView = cameraFragment.mChronometer;
        // An unset mChronometer raises an uninitialized-property error instead of skipping the
        // update.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mChronometer");
            throw null;
        }

        SharedPreferences prefsObj = cameraFragment.getPreferences();

        // The value stored under pref_chronometer_time is passed to formatElapsedTime; with
        // nothing stored it defaults to 0, so the formatter receives zero.
        textView.setText(RecorderFragment.formatElapsedTime(prefsObj.getLong("pref_chronometer_time", 0L)));

        return Unit.INSTANCE;
    }
}
