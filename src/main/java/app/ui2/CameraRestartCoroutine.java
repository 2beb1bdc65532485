/*
 * Coroutine body that, when run, refreshes RecorderFragment's record button through
 * updateRecordButton, but only if the fragment still has a context.
 */
package app.ui2;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class CameraRestartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecorderFragment fragment;

   public CameraRestartCoroutine(RecorderFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CameraRestartCoroutine(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh copy bound to the same fragment through create and runs it at once with
      // Unit. The body has no suspension points, so it finishes within this call.
      return ((CameraRestartCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the stored exception if the coroutine was resumed with a failure result.
      kotlin.ResultKt.throwOnFailure(result);
      RecorderFragment fragment = this.fragment;
      Context context = fragment.getContext();
      Unit unit = Unit.INSTANCE;
      // The fragment is no longer attached, so there is nothing to update.
      if (context == null) {
         return unit;
      }
      fragment.updateRecordButton();
      return unit;
   }
}
