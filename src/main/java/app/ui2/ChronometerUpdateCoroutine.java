package app.ui2;

import android.content.SharedPreferences;
import android.widget.TextView;

import b4.Intrinsics;

import d8.Continuation;

import e8.CoroutineSingletons;

import f8.SuspendLambda;

import m8.Function2;

import w8.CoroutineScope;

import z7.Unit;

/**
 * Shows the stored chronometer time once. It does not repeat, so each refresh needs a new launch.
 */
public final class ChronometerUpdateCoroutine extends SuspendLambda implements Function2 {
    public final CameraFragment owner;

    public ChronometerUpdateCoroutine(CameraFragment cameraFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ChronometerUpdateCoroutine(this.owner, continuation);
    }

    @Override // m8.Function2
    public Object invoke(Object obj, Object p1) {
        // Each call builds a fresh instance through create. The body never suspends, so
        // invokeSuspend runs directly.
        ChronometerUpdateCoroutine chronUpdateCoroutine = (ChronometerUpdateCoroutine) create((CoroutineScope) obj, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        chronUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.B(result);
        CameraFragment cameraFragment = this.owner;
        TextView textView = cameraFragment.chronometer;
        // The chronometer view must be set before launch; a null value never gets past this check.
        if (textView == null) {
            Intrinsics.C("mChronometer");
            throw null;
        }

        SharedPreferences prefsObj = cameraFragment.getPreferences();

        // An unset preference is formatted as 0.
        textView.setText(CameraFragment.formatElapsedTime(prefsObj.getLong("pref_chronometer_time", 0L)));

        return Unit.INSTANCE;
    }
}
