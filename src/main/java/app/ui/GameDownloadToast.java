package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.room.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that shows the download message on the dialog's context. It has no suspension
 * point, so invokeSuspend always finishes in one pass.
 */
public final class GameDownloadToast extends h_2 implements p_2 {
   public final FullScreenDialog dialog;

   public GameDownloadToast(FullScreenDialog fullScreenDialog, e_2 continuation) {
      super(2, continuation);
      this.dialog = fullScreenDialog;
   }

   @Override
   public final e_2 create(Object obj, e_2 continuation) {
      return new GameDownloadToast(this.dialog, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Each call builds a fresh instance with the given continuation and runs it at once; its
      // result is not used and j_2.a is returned.
      GameDownloadToast toast = (GameDownloadToast) create((a0_2) obj, (e_2) obj2);
      j_2 unit = j_2.a;
      toast.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(obj);
      AppHelpers.showMessage(this.dialog, "getContext(...)", "Your game will be downloaded shortly.", false);
      return j_2.a;
   }
}
