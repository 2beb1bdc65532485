/*
 * Handles a click on a tab row. It reads the LibrarySection at its stored position in the owning
 * TabAdapter's tabs list and passes that section's code to the adapter's tabListener, cast to
 * GamesDashboardFragment. When no listener is set, the click does nothing.
 */
package app.ui4;

import android.view.View;

import app.callbacks.DialogCallback;
import app.stats.LibrarySection;
import app.ui2.GamesDashboardFragment;

public final class CodeClickListener implements View.OnClickListener {
   public final int variant;
   public final int position;
   public final TabAdapter ownerView;

   public CodeClickListener(TabAdapter ownerView, int position, int variant) {
      this.variant = variant;
      this.ownerView = ownerView;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int variant = this.variant;
      int position = this.position;
      TabAdapter owner = this.ownerView;
      // Case 0 and every other variant run the same steps, so the variant value does not change
      // what a click does.
      switch (variant) {
         case 0: {
            DialogCallback callback = owner.tabListener;
            if (callback != null) {
               // The position is read at click time, so the tabs list must still hold an entry
               // there, and that entry must be a LibrarySection for the cast to succeed.
               int code = ((LibrarySection) owner.tabs.get(position)).getCode();
               ((GamesDashboardFragment) callback).selectTab(code);
            }
            return;
         }
         default: {
            DialogCallback callback = owner.tabListener;
            if (callback != null) {
               int code = ((LibrarySection) owner.tabs.get(position)).getCode();
               ((GamesDashboardFragment) callback).selectTab(code);
            }
            return;
         }
      }
   }
}
