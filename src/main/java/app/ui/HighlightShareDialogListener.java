/*
 * Dialog click handler that opens the share-reel dialog for one highlight, then cancels the dialog
 * that was clicked. Both kinds pass the highlight's audio-mix URL and file name and differ only in
 * the two option labels and the final flag.
 */
package app.ui;

import android.content.DialogInterface;

import com.garlato.snipbackai.data.Highlights;

public final class HighlightShareDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Highlights highlight;
    public final DialogHelper owner;

    public HighlightShareDialogListener(DialogHelper dialogHelper, Highlights highlights, int i) {
        this.kind = i;
        this.owner = dialogHelper;
        this.highlight = highlights;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Highlights highlights = this.highlight;
        DialogHelper dialogHelper = this.owner;
        // Kind 0 uses the labels "With audio" and "without audio" with flag false; any other kind
        // uses " File with audio" (leading space kept) and "File without audio" with flag true.
        switch (i2) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlights, "$highlight");
                dialogHelper.showShareReelDialog("With audio", "without audio", highlights.getAudioMixUrl(), highlights.getFileName(), highlights, false);
                // The next dialog is requested before this one is cancelled.
                dialogInterface.cancel();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlights, "$highlight");
                dialogHelper.showShareReelDialog(" File with audio", "File without audio", highlights.getAudioMixUrl(), highlights.getFileName(), highlights, true);
                dialogInterface.cancel();
                break;
        }
    }
}
