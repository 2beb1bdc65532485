/*
 * A coroutine body that undoes RegisterReceiversAction for the main activity. It removes the same
 * fourteen receivers, taken from the same lazy properties: twelve from the LocalBroadcastManager
 * and two from the activity itself.
 */
package app.listeners;

import android.content.BroadcastReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.garlato.snipbackai.activity.AppMainActivity;

public final class UnregisterReceiversAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public UnregisterReceiversAction(AppMainActivity activity, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope argument plus the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each start; only the activity is carried over.
        return new UnregisterReceiversAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit, since the body has no suspension point.
        UnregisterReceiversAction action = (UnregisterReceiversAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppMainActivity appMainActivity = this.activity;
        LocalBroadcastManager localBroadcastManager = appMainActivity.getLocalBroadcastManager();
        // LocalBroadcastManager.unregisterReceiver does nothing for a receiver it never
        // registered, so these local removals work even if registration did not run.
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyB.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.sensorLazyA.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyE.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyD.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.sensorLazyB.getValue());
        localBroadcastManager.unregisterReceiver((VideoActionReceiver) appMainActivity.settingsLazyC.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyA.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyF.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyG.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyI.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyJ.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) appMainActivity.usbPermissionReceiverLazy.getValue());
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so these two calls require the registration action to have run first.
        appMainActivity.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyH.getValue());
        appMainActivity.unregisterReceiver((BroadcastReceiver) appMainActivity.settingsLazyK.getValue());
        return Unit.INSTANCE;
    }
}
