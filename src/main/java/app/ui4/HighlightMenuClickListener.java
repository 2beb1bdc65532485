/*
 * Handles taps on a saved highlight reel's controls. The action code fixed at construction picks
 * one of four behaviours. Codes 0 to 2 go through the adapter's presenter: 0 asks for delete
 * confirmation, 1 binds the highlight to the presenter, and 2 opens a three-button share dialog.
 * Any other code passes the highlight to the adapter's callback. When the presenter or callback is
 * null, the tap does nothing.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners.TagListener;
import app.ui.DeleteTask;
import app.ui.DialogHelper;
import app.ui.HighlightBinder;
import app.ui.HighlightShareDialogListener;
import app.ui3.DismissDialogClickListener;
import com.garlato.snipbackai.data.Highlights;

public final class HighlightMenuClickListener implements View.OnClickListener {
    // Selects which menu action this listener performs
    public final int action;
    /**
     * Source of both the presenter used by codes 0 to 2 and the callback used by the default
     * branch.
     */
    public final SavedItemsAdapter adapter;
    /**
     * The highlight every action works on.
     */
    public final Highlights currentItem;

    @Override
    public final void onClick(View view) {
        SavedItemsAdapter savedItemsAdapter = this.adapter;
        Highlights highlights = this.currentItem;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(highlights, "$currentItem");
                HighlightBinder highlightBinder = savedItemsAdapter.presenter;
                if (highlightBinder != null) {
                    // The delete dialog runs against the owner's context, which is cast to
                    // Activity below; a context that is not an Activity throws ClassCastException
                    // there.
                    DialogHelper dialogHelper = highlightBinder.owner;
                    Context context = dialogHelper.context;
                    Intrinsics.checkNotNullParameter(context, "activity");
                    Activity activity = (Activity) context;
                    String highlightReelName = highlights.getHighlightReelName();
                    // A reel with no name is shown as "This Highlight Reel". The DeleteTask
                    // carries the highlight and the helper so the confirm action can act on them.
                    dialogHelper.showDeleteConfirmDialog(activity, highlightReelName == null ? "This Highlight Reel" : highlightReelName, new DeleteTask(1, highlights, dialogHelper));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(highlights, "$currentItem");
                HighlightBinder highlightBinder2 = savedItemsAdapter.presenter;
                if (highlightBinder2 != null) {
                    // Code 1 hands the whole highlight to the presenter instead of opening a
                    // dialog.
                    highlightBinder2.bind(highlights);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(highlights, "$currentItem");
                HighlightBinder highlightBinder3 = savedItemsAdapter.presenter;
                if (highlightBinder3 != null) {
                    DialogHelper dialogHelper2 = highlightBinder3.owner;
                    // The dialog is built on the owner's context, not the clicked view's context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogHelper2.context);
                    builder.setTitle("Share highlightreel");
                    // The same listener class serves both share buttons, and its last argument
                    // tells them apart: 0 for the link button and 1 for the local-file button
                    // further down.
                    builder.setPositiveButton("Share link", new HighlightShareDialogListener(dialogHelper2, highlights, 0));
                    // Dismiss only closes the dialog through the shared dismiss listener.
                    builder.setNeutralButton("Dismiss", new DismissDialogClickListener(4));
                    builder.setNegativeButton("Share local file", new HighlightShareDialogListener(dialogHelper2, highlights, 1));
                    Dialog create2 = builder.create();
                    // Kotlin's null check on create(); it throws if the builder returned null and
                    // otherwise passes through.
                    Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
                    create2.show();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(savedItemsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(highlights, "$currentItem");
                TagListener tagListener = savedItemsAdapter.callback;
                if (tagListener != null) {
                    // The default branch covers every code above 2, so any unexpected value lands
                    // here as a selection.
                    tagListener.onHighlightSelected(highlights);
                    return;
                }
                return;
        }
    }

    /**
     * The int comes last here but sets action; for example (adapter, reel, 2) builds the share
     * handler.
     */
    public HighlightMenuClickListener(SavedItemsAdapter savedItemsAdapter, Highlights highlights, int i) {
        this.action = i;
        this.adapter = savedItemsAdapter;
        this.currentItem = highlights;
    }
}
