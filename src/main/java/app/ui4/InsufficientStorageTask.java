/*
 * A Kotlin coroutine body that shows an "Insufficient storage" toast using the context of the
 * given SessionListAdapter. create builds a fresh copy bound to a new continuation, and invoke
 * creates that copy and runs it at once with Unit. invokeSuspend does the work directly and never
 * suspends.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.download2.AppUtilKt;

public final class InsufficientStorageTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionListAdapter host;

   public InsufficientStorageTask(SessionListAdapter host, Continuation continuation) {
      // Arity 2 matches Function2, whose arguments are the scope and the continuation.
      super(2, continuation);
      this.host = host;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new InsufficientStorageTask(this.host, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      InsufficientStorageTask task = (InsufficientStorageTask) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The return value of invokeSuspend is dropped and Unit returned, which matches because the
      // body always returns Unit and never suspends.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtilKt.showToast(this.host.context, "Insufficient storage", false);
      return Unit.INSTANCE;
   }
}
