/*
 * Runs as a Kotlin coroutine body that shows a "Video will be downloaded shortly" toast through
 * the owning SessionListAdapter's context, then finishes without suspending.
 */
package app.ui4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.download2.AppUtilKt;

public final class DownloadToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionListAdapter owner;

   public DownloadToastCoroutine(SessionListAdapter owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DownloadToastCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DownloadToastCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows any failure passed in on resume, before the toast is shown.
      ResultKt.throwOnFailure(result);
      AppUtilKt.showToastAsync(this.owner.context, "Video will be downloaded shortly", false);
      return Unit.INSTANCE;
   }
}
