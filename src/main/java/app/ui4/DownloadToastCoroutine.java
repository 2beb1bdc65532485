package app.ui4;

import app.download2.AppUtilKt;

/**
 * Coroutine body that shows a one-off toast saying the video will download shortly.
 */
public final class DownloadToastCoroutine extends f8.h_2 implements m8.p_2 {
   public final SessionListAdapter owner;

   public DownloadToastCoroutine(SessionListAdapter owner, d8.e_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final d8.e_2 create(Object value, d8.e_2 continuation) {
      // Each launch gets a fresh instance bound to the same owner.
      return new DownloadToastCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DownloadToastCoroutine)this.create((w8.a0_2)scope, (d8.e_2)continuation)).invokeSuspend(z7.j_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      b4.k_2.B(result);
      // Uses the owner adapter's context.
      AppUtilKt.showToastAsync(this.owner.context, "Video will be downloaded shortly", false);
      return z7.j_2.a;
   }
}
