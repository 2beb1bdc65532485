package app.ui4;

import app.continuation.Continuation2;
import app.core.UnitValue;
import app.coroutine.SuspendBlock;
import app.download2.AppUtilKt;
import app.function.TwoArgFunction;

/**
 * Coroutine body that shows an "Insufficient storage" toast through the host adapter's context.
 */
public final class InsufficientStorageTask extends SuspendBlock implements TwoArgFunction {
   public final SessionListAdapter host;

   public InsufficientStorageTask(SessionListAdapter host, Continuation2 continuation) {
      super(2, continuation);
      this.host = host;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new InsufficientStorageTask(this.host, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh task for each call and runs its body at once, returning Unit without
      // suspending.
      InsufficientStorageTask task = (InsufficientStorageTask) this.create(scope, (Continuation2) continuation);
      UnitValue unit = UnitValue.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtilKt.showToast(this.host.context, "Insufficient storage", false);
      return UnitValue.INSTANCE;
   }
}
