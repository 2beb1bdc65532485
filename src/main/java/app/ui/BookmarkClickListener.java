package app.ui;

import android.app.Dialog;
import android.view.View;

import app.listeners.BookmarkControlListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of the bookmark options dialog (DialogHelper.showBookmarkOptionsDialog). The constructor
 * decides the action: (Dialog, listener, time) gives 0, bookmark; (listener, time, Dialog) gives 1,
 * bookmark with tag.
 */
public final class BookmarkClickListener implements View.OnClickListener {
   public final int action;
   public final Dialog dialog;
   public final BookmarkControlListener listener;
   public final long bookmarkId;

   public BookmarkClickListener(Dialog dialog, BookmarkControlListener bookmarkControlListener, long j) {
      this.action = 0;
      this.dialog = dialog;
      this.listener = bookmarkControlListener;
      this.bookmarkId = j;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      long j = this.bookmarkId;
      BookmarkControlListener bookmarkControlListener = this.listener;
      Dialog dialog = this.dialog;
      // Bookmark cancels the dialog before calling the listener. Bookmark with tag calls the
      // listener first and then cancels the dialog.
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "$bookmarkOptionDialog");
            Intrinsics.checkNotNullParameter(bookmarkControlListener, "$bookmarkListener");
            dialog.cancel();
            bookmarkControlListener.createBookmarkAt(j);
            return;
         default:
            Intrinsics.checkNotNullParameter(bookmarkControlListener, "$bookmarkListener");
            Intrinsics.checkNotNullParameter(dialog, "$bookmarkOptionDialog");
            bookmarkControlListener.createTaggedBookmarkAt(j);
            dialog.cancel();
            return;
      }
   }

   public BookmarkClickListener(BookmarkControlListener bookmarkControlListener, long j, Dialog dialog) {
      this.action = 1;
      this.listener = bookmarkControlListener;
      this.bookmarkId = j;
      this.dialog = dialog;
   }
}
