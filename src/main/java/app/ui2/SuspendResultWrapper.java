/*
 * Continuation used by VideoPlayerFragment.runProgressLoop. Each resume stores the incoming
 * result, sets the sign bit of label without touching its lower bits, and calls runProgressLoop
 * again with this same object.
 */
package app.ui2;

public final class SuspendResultWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public VideoPlayerFragment savedFragment;
   public Object result;
   public final VideoPlayerFragment host;

   public SuspendResultWrapper(final VideoPlayerFragment fragment, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.host = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.runProgressLoop(this);
   }
}
