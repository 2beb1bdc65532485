/*
 * Handles a click on one of three copy options in a bookmark popup of the video player fragment.
 * Each option copies the captured bookmark through the fragment's copyBookmarkToPopup, passing the
 * fragment's selected tab and the popup, and then dismisses the popup. The options differ only in
 * the mode value passed, which kind chooses.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.garlato.snipbackai.data.BookmarksItem;

public final class PortraitCopyStatSnipClickListener implements View.OnClickListener {
   /**
    * Chooses the mode passed to copyBookmarkToPopup: kind 0 passes 1, kind 1 passes 3, and any
    * other kind passes 4.
    */
   public final int kind;
   public final VideoPlayerFragment2 owner;
   public final BookmarksItem $currentBM;
   public final PopupWindow $dialog;

   public PortraitCopyStatSnipClickListener(VideoPlayerFragment2 owner, BookmarksItem currentBM, PopupWindow dialog, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.$currentBM = currentBM;
      this.$dialog = dialog;
   }

   public void onClick(View view) {
      int bookmarkId;
      VideoPlayerFragment2 fragment;
      BookmarksItem bookmark;
      PopupWindow dialog;
      switch(this.kind) {
      case 0:
         // Throws if the owner, bookmark or popup is null, before any copying starts.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$currentBM, "$currentBM");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$dialog, "$dialog");
         bookmarkId = 0;
         fragment = this.owner;
         bookmark = this.$currentBM;
         dialog = this.$dialog;
         // A bookmark without an id is copied as id 0.
         Integer firstId = bookmark.getId();
         if (firstId != null) {
            bookmarkId = firstId;
         }

         fragment.copyBookmarkToPopup(bookmarkId, 1, fragment.getSelectedTab(), dialog);
         // The popup is dismissed only after the copy call returns; if that call throws, the popup
         // stays open.
         this.$dialog.dismiss();
         return;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$currentBM, "$currentBM");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$dialog, "$dialog");
         bookmarkId = 0;
         fragment = this.owner;
         bookmark = this.$currentBM;
         dialog = this.$dialog;
         Integer secondId = bookmark.getId();
         if (secondId != null) {
            bookmarkId = secondId;
         }

         fragment.copyBookmarkToPopup(bookmarkId, 3, fragment.getSelectedTab(), dialog);
         this.$dialog.dismiss();
         return;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$currentBM, "$currentBM");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$dialog, "$dialog");
         bookmarkId = 0;
         fragment = this.owner;
         bookmark = this.$currentBM;
         dialog = this.$dialog;
         Integer thirdId = bookmark.getId();
         if (thirdId != null) {
            bookmarkId = thirdId;
         }

         fragment.copyBookmarkToPopup(bookmarkId, 4, fragment.getSelectedTab(), dialog);
         this.$dialog.dismiss();
      }
   }
}
