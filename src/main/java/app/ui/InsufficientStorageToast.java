/*
 * Coroutine body that shows "Insufficient storage" through AppHelpers.showMessage for its
 * FullScreenDialog and returns Unit. It matches GameDownloadToast apart from the text: create
 * builds a copy that shares the dialog but has a new continuation, and invoke runs that copy's
 * invokeSuspend at once.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.room.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class InsufficientStorageToast extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The only state; every copy made by create holds the same dialog reference.
    */
   public final FullScreenDialog dialog;

   public InsufficientStorageToast(FullScreenDialog fullScreenDialog, Continuation continuation) {
      super(2, continuation);
      this.dialog = fullScreenDialog;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new InsufficientStorageToast(this.dialog, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Each call builds a fresh instance with the given continuation and runs it at once; its
      // result is not used and Unit is returned.
      InsufficientStorageToast toast = (InsufficientStorageToast) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      toast.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // A failed resume value is rethrown here, before any message can show.
      kotlin.ResultKt.throwOnFailure(obj);
      AppHelpers.showMessage(this.dialog, "getContext(...)", "Insufficient storage", false);
      return Unit.INSTANCE;
   }
}
