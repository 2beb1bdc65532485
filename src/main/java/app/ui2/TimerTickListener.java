/*
 * On every chronometer tick, formats the time since RecorderFragment's chronometer base and shows
 * it as the chronometer's text. It then stores the elapsed whole seconds in the fragment's
 * pendingRequestCode.
 */
package app.ui2;

import android.os.SystemClock;
import android.widget.Chronometer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
public final class TimerTickListener implements Chronometer.OnChronometerTickListener {
   public final RecorderFragment fragment;

   public TimerTickListener(RecorderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChronometerTick(Chronometer chronometer) {
      RecorderFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      long now = SystemClock.elapsedRealtime();
      Chronometer timer = fragment.mChronometer;
      if (timer == null) {
         // Throws when mChronometer has not been assigned yet, so ticks must only start after the
         // fragment sets that field.
         Intrinsics.throwUninitializedPropertyAccessException("mChronometer");
         throw null;
      } else {
         String timeText = RecorderFragment.formatElapsedTime(now - timer.getBase());
         timer = fragment.mChronometer;
         if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mChronometer");
            throw null;
         } else {
            timer.setText(timeText);
            long elapsedTicks = SystemClock.elapsedRealtime();
            timer = fragment.mChronometer;
            if (timer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mChronometer");
               throw null;
            } else {
               // A second elapsedRealtime read is used, so this can differ slightly from the
               // displayed text. The milliseconds are cast to int, then truncated to seconds; for
               // example, 65,900 ms stores 65.
               int elapsedMillis = (int)(elapsedTicks - timer.getBase());
               fragment.pendingRequestCode = (int) TimeUnit.MILLISECONDS
                       .toSeconds((long)elapsedMillis);
            }
         }
      }
   }
}
