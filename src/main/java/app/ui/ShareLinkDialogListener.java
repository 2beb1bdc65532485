/*
 * Dialog click handler that shares a whiteboard link and then cancels the dialog it was attached
 * to; both kinds launch through the DialogHelper's context.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.garlato.snipbackai.utils.Utils;

/**
 * The constructor's argument order sets kind. (url, helper) gives 0, a plain-text share chooser.
 * (helper, url) gives 1, which uses Utils.shareWhiteboardVideo. Swapping the arguments changes behaviour.
 */
public final class ShareLinkDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1; onClick treats any value other than 0 like 1.
     */
    public final int kind;
    public final String url;
    public final DialogHelper owner;

    public ShareLinkDialogListener(String str, DialogHelper dialogHelper) {
        this.kind = 0;
        this.url = str;
        this.owner = dialogHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        String str = this.url;
        DialogHelper dialogHelper = this.owner;
        switch (i2) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$whiteboardUrl");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                // Kind 0 sends the URL as plain text with subject "Whiteboard" inside a system
                // chooser titled "Share link using", so the user picks the target app even when a
                // default is set.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Whiteboard");
                intent.putExtra("android.intent.extra.TEXT", str);
                Intent intentCreateChooser = Intent.createChooser(intent, "Share link using");
                dialogHelper.context.startActivity(intentCreateChooser);
                // The dialog is cancelled only after the share has started; if startActivity
                // throws, the dialog stays open.
                dialogInterface.cancel();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$whiteboardUrl");
                Utils utils = Utils.INSTANCE;
                // The URL is passed unchanged, and how the video is shared is left to
                // Utils.shareWhiteboardVideo.
                Utils.shareWhiteboardVideo(dialogHelper.context, str);
                dialogInterface.cancel();
                break;
        }
    }

    public ShareLinkDialogListener(DialogHelper dialogHelper, String str) {
        this.kind = 1;
        this.owner = dialogHelper;
        this.url = str;
    }
}
