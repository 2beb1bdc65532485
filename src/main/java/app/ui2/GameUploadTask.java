package app.ui2;

import android.widget.RadioButton;

import app.binding.EvaluationFormBinding;

import com.garlato.snipbackai.control.BookmarkControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that checks the first snip radio button whose list has content, trying my snips,
 * then team snips, then stat snips. If all three lists are empty, no button is checked.
 */
public final class GameUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPlayerFragment this$0;

   public GameUploadTask(VideoPlayerFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new GameUploadTask(this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation builds a fresh task for the given continuation, runs its body at once and
      // always returns the unit value.
      GameUploadTask task = (GameUploadTask)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      VideoPlayerFragment fragment = this.this$0;
      // With no bookmark binding the task does nothing. A missing control, though, always ends it
      // with an exception.
      if (fragment.bookmarkBinding != null) {
         BookmarkControl control = fragment.bookmarkControl;
         if (control == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
            throw null;
         }

         boolean mySnipsEmpty = control.getMySnipsList().isEmpty();
         if (!mySnipsEmpty) {
            EvaluationFormBinding binding = this.this$0.bookmarkBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((RadioButton)binding.mySnipsRadio).setChecked(true);
         } else {
            control = this.this$0.bookmarkControl;
            if (control == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
               throw null;
            }

            if (!control.getTeamsSnipsList().isEmpty()) {
               EvaluationFormBinding binding = this.this$0.bookmarkBinding;
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               ((RadioButton)binding.teamsSnipsRadio).setChecked(true);
            } else {
               control = this.this$0.bookmarkControl;
               if (control == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                  throw null;
               }

               if (!control.getStatSnipsList().isEmpty()) {
                  EvaluationFormBinding binding = this.this$0.bookmarkBinding;
                  kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                  ((RadioButton)binding.statSnipsRadio).setChecked(true);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
