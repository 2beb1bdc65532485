/*
 * Click handler that dismisses the PopupWindow it was built with. The action value is stored, but
 * both switch branches do the same thing, so any action simply dismisses the popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements View.OnClickListener {
   public final int action;
   public final PopupWindow popupWindow;

   /**
    * The popup must not be null; onClick checks it before dismissing.
    */
   public PopupDismissListener(PopupWindow popupWindow, int action) {
      this.action = action;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      PopupWindow popupWindow = this.popupWindow;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
            popupWindow.dismiss();
            return;
         default:
            Intrinsics.checkNotNullParameter(popupWindow, "$dialog");
            popupWindow.dismiss();
            return;
      }
   }
}
