package app.ui;

import android.app.Dialog;
import android.view.View;

import app.listeners.BookmarkControlListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor decides the action: (Dialog, listener, id) gives 0, edit; (listener, id, Dialog)
 * gives 1, delete.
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
      // Edit cancels the dialog before calling the listener. Delete calls the listener first and
      // then cancels the dialog.
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "$bookmarkOptionDialog");
            Intrinsics.checkNotNullParameter(bookmarkControlListener, "$bookmarkListener");
            dialog.cancel();
            bookmarkControlListener.onBookmarkEdit(j);
            return;
         default:
            Intrinsics.checkNotNullParameter(bookmarkControlListener, "$bookmarkListener");
            Intrinsics.checkNotNullParameter(dialog, "$bookmarkOptionDialog");
            bookmarkControlListener.onBookmarkDelete(j);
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
