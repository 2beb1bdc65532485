package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.room.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that shows "Insufficient storage" on the dialog's context. It has no suspension
 * point, so invokeSuspend always finishes in one pass.
 */
public final class InsufficientStorageToast extends h_2 implements p_2 {
   public final FullScreenDialog dialog;

   public InsufficientStorageToast(FullScreenDialog fullScreenDialog, e_2 continuation) {
      super(2, continuation);
      this.dialog = fullScreenDialog;
   }

   @Override
   public final e_2 create(Object obj, e_2 continuation) {
      return new InsufficientStorageToast(this.dialog, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Each call builds a fresh instance with the given continuation and runs it at once; its
      // result is not used and j_2.a is returned.
      InsufficientStorageToast toast = (InsufficientStorageToast) create((a0_2) obj, (e_2) obj2);
      j_2 unit = j_2.a;
      toast.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(obj);
      AppHelpers.showMessage(this.dialog, "getContext(...)", "Insufficient storage", false);
      return j_2.a;
   }
}
