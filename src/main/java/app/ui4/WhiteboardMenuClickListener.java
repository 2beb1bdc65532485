/*
 * Handles taps on a saved whiteboard's controls. The action code fixed at construction picks one
 * of four behaviours: 0 asks to delete, 1 opens a save dialog with the item's id, 2 opens a share
 * dialog with the item's url, and any other code passes the item to the adapter's callback. Codes
 * 0 to 2 need the adapter's presenter and return silently when it is null. Codes 0 and 1 also need
 * a non-null id, and code 2 needs a non-null url.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.listeners.TagListener;
import app.ui.DialogHelper;
import app.ui.HighlightBinder;
import app.ui.ShareLinkDialogListener;
import app.ui3.DismissDialogClickListener;
import com.garlato.snipbackai.data.WhiteboardItem;

public final class WhiteboardMenuClickListener implements View.OnClickListener {
    // Selects which menu action this listener performs
    public final int action;
    /**
     * Supplies the presenter used by codes 0 to 2 and the callback used by the default branch.
     */
    public final SavedItemsAdapter adapter;
    /**
     * The whiteboard every action works on.
     */
    public final WhiteboardItem currentItem;

    @Override
    public final void onClick(View view) {
        SavedItemsAdapter savedItemsAdapter = this.adapter;
        WhiteboardItem whiteboardItem = this.currentItem;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(whiteboardItem, "$currentItem");
                HighlightBinder highlightBinder = savedItemsAdapter.presenter;
                if (highlightBinder != null) {
                    Number id = whiteboardItem.getId();
                    // A missing id stops the delete; when an id exists, the dialog still receives
                    // the whole item rather than the id.
                    if (id != null) {
                        id.intValue();
                        DialogHelper dialogHelper = highlightBinder.owner;
                        Activity activity = highlightBinder.activity;
                        // The presenter's activity is used here, not the owner's context.
                        dialogHelper.showDeleteWhiteboardDialog(activity, whiteboardItem);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(whiteboardItem, "$currentItem");
                HighlightBinder highlightBinder2 = savedItemsAdapter.presenter;
                if (highlightBinder2 != null) {
                    Number id2 = whiteboardItem.getId();
                    if (id2 != null) {
                        int intValue = id2.intValue();
                        Activity activity2 = highlightBinder2.activity;
                        // The presenter's mode value is passed through unchanged.
                        int i = highlightBinder2.mode;
                        // intValue truncates when the id is a fractional Number, so 12.7 would
                        // reach the dialog as 12.
                        highlightBinder2.owner.showWhiteboardSaveDialog(activity2, i, intValue);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(whiteboardItem, "$currentItem");
                HighlightBinder highlightBinder3 = savedItemsAdapter.presenter;
                if (highlightBinder3 != null) {
                    String url = whiteboardItem.getUrl();
                    if (url != null) {
                        DialogHelper dialogHelper2 = highlightBinder3.owner;
                        // Built on the owner's context; the item's url is required because both
                        // share buttons use it.
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(dialogHelper2.context);
                        builder3.setTitle("Share Whiteboard");
                        // Both buttons use ShareLinkDialogListener, and argument order picks the
                        // constructor: (url, helper) for the link button, (helper, url) for the
                        // video-file button below.
                        builder3.setPositiveButton("Share link", new ShareLinkDialogListener(url, dialogHelper2));
                        // Dismiss only closes the dialog through the shared dismiss listener.
                        builder3.setNeutralButton("Dismiss", new DismissDialogClickListener(5));
                        builder3.setNegativeButton("Share video file", new ShareLinkDialogListener(dialogHelper2, url));
                        Dialog create3 = builder3.create();
                        Intrinsics.checkNotNullExpressionValue(create3, "create(...)");
                        create3.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(whiteboardItem, "$currentItem");
                TagListener tagListener = savedItemsAdapter.callback;
                if (tagListener != null) {
                    // Reached for every code above 2, regardless of the presenter.
                    tagListener.onWhiteboardSelected(whiteboardItem);
                    return;
                }
                return;
        }
    }

    /**
     * The int comes last but sets action; for example (adapter, board, 1) builds the save handler.
     */
    public WhiteboardMenuClickListener(SavedItemsAdapter savedItemsAdapter, WhiteboardItem whiteboardItem, int i) {
        this.action = i;
        this.adapter = savedItemsAdapter;
        this.currentItem = whiteboardItem;
    }
}
