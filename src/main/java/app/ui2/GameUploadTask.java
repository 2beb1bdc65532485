/*
 * Coroutine body that sets which snip list starts selected in the bottom FloatingCommentBinding of
 * VideoPlayerFragment2. It checks the radio button for the first non-empty list among my snips,
 * team snips and stat snips, in that order. invoke builds a fresh task with create and runs
 * invokeSuspend directly. The body has no suspension point, so one call finishes it.
 */
package app.ui2;

import android.widget.RadioButton;

import app.binding.FloatingCommentBinding;

import com.garlato.snipbackai.control.BookmarkControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Arity 2 matches Function2: the coroutine scope and the continuation.
 */
public final class GameUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPlayerFragment2 this$0;

   /**
    * The fragment is captured so the body can read its bindings and bookmark control when it runs.
    */
   public GameUploadTask(VideoPlayerFragment2 fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new GameUploadTask(this.this$0, continuation);
   }

   /**
    * Returns Unit whatever invokeSuspend yields; invokeSuspend returns Unit on every path or
    * throws.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      GameUploadTask task = (GameUploadTask)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the resumed result carries a failure.
      kotlin.ResultKt.throwOnFailure(result);
      VideoPlayerFragment2 fragment = this.this$0;
      // Without the bottom binding there are no radio buttons to check, so the task does nothing.
      if (fragment.getBottomBinding() != null) {
         BookmarkControl control = fragment.getBookmarkControl();
         // An unset bookmark control throws UninitializedPropertyAccessException naming
         // "bmControl".
         if (control == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
            throw null;
         }

         boolean mySnipsEmpty = control.getMySnipsList().isEmpty();
         if (!mySnipsEmpty) {
            FloatingCommentBinding binding = this.this$0.getBottomBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((RadioButton)binding.mySnipsRadio).setChecked(true);
         } else {
            control = this.this$0.getBookmarkControl();
            if (control == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
               throw null;
            }

            if (!control.getTeamsSnipsList().isEmpty()) {
               FloatingCommentBinding binding = this.this$0.getBottomBinding();
               kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
               ((RadioButton)binding.teamSnipsRadio).setChecked(true);
            } else {
               control = this.this$0.getBookmarkControl();
               if (control == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                  throw null;
               }

               // When all three lists are empty, no radio button is checked here and the current
               // selection stays as it was.
               if (!control.getStatSnipsList().isEmpty()) {
                  FloatingCommentBinding binding = this.this$0.getBottomBinding();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                  ((RadioButton)binding.statSnipsRadio).setChecked(true);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
