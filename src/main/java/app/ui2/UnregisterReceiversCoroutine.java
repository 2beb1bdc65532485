/*
 * Runs as a coroutine body with no suspension points, so one invokeSuspend call removes fourteen
 * receivers from the LocalBroadcastManager tied to the fragment's context.
 */
package app.ui2;

import android.content.BroadcastReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
/**
 * Coroutine body that unregisters all of RecorderFragment's local broadcast receivers in one pass.
 */
public final class UnregisterReceiversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecorderFragment fragment;

   public UnregisterReceiversCoroutine(RecorderFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance carrying the same fragment, as SuspendLambda requires
      // for its create step.
      return new UnregisterReceiversCoroutine(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body's result is discarded and Unit is returned, because the body only has side
      // effects.
      UnregisterReceiversCoroutine coroutine = (UnregisterReceiversCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      RecorderFragment fragment = this.fragment;
      // requireContext throws if the fragment is no longer attached, so this must run before
      // detachment.
      LocalBroadcastManager manager = LocalBroadcastManager.getInstance(fragment.requireContext());
      // Each getValue returns the cached Lazy instance, the same object that was registered, so
      // the manager can find and remove it. A receiver never read before is created here just to
      // be unregistered.
      manager.unregisterReceiver((BroadcastReceiver)fragment.insertBookmarkReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.snapshotTriggerReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.updateDeviceReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.gameDeviceResultReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.gameSessionsResultReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.lanMasterAvailableReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.muxingDoneReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.reEnableDebounceButtonReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.zoomTriggerReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.insertSessionsResultReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.remoteSnapshotReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.remoteTriggerReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.nearbyStatesReceiver.getValue());
      manager.unregisterReceiver((BroadcastReceiver)fragment.webrtcStatusReceiver.getValue());
      return Unit.INSTANCE;
   }
}
