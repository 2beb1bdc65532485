package app.ui2;

import android.widget.RadioButton;

import app.binding.EvaluationFormBinding;

import com.garlato.snipbackai.control.BookmarkControl;

import b4.k_2;
import d8.e_2;
import e8.a_2;
import f8.h_2;
import m8.p_2;
import w8.a0_2;
import z7.j_2;

/**
 * Coroutine body that checks the first snip radio button whose list has content, trying my snips,
 * then team snips, then stat snips. If all three lists are empty, no button is checked.
 */
public final class GameUploadTask extends h_2 implements p_2 {
   public final VideoPlayerFragment this$0;

   public GameUploadTask(VideoPlayerFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new GameUploadTask(this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation builds a fresh task for the given continuation, runs its body at once and
      // always returns the unit value.
      GameUploadTask task = (GameUploadTask)this.create((a0_2)scope, (e_2)continuation);
      j_2 unit = j_2.a;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      k_2.B(result);
      VideoPlayerFragment fragment = this.this$0;
      // With no bookmark binding the task does nothing. A missing control, though, always ends it
      // with an exception.
      if (fragment.bookmarkBinding != null) {
         BookmarkControl control = fragment.bookmarkControl;
         if (control == null) {
            k_2.C("bmControl");
            throw null;
         }

         boolean mySnipsEmpty = control.getMySnipsList().isEmpty();
         if (!mySnipsEmpty) {
            EvaluationFormBinding binding = this.this$0.bookmarkBinding;
            k_2.g(binding);
            ((RadioButton)binding.mySnipsRadio).setChecked(true);
         } else {
            control = this.this$0.bookmarkControl;
            if (control == null) {
               k_2.C("bmControl");
               throw null;
            }

            if (!control.getTeamsSnipsList().isEmpty()) {
               EvaluationFormBinding binding = this.this$0.bookmarkBinding;
               k_2.g(binding);
               ((RadioButton)binding.teamsSnipsRadio).setChecked(true);
            } else {
               control = this.this$0.bookmarkControl;
               if (control == null) {
                  k_2.C("bmControl");
                  throw null;
               }

               if (!control.getStatSnipsList().isEmpty()) {
                  EvaluationFormBinding binding = this.this$0.bookmarkBinding;
                  k_2.g(binding);
                  ((RadioButton)binding.statSnipsRadio).setChecked(true);
               }
            }
         }
      }

      return j_2.a;
   }
}
