/*
 * Handles a click in a highlight share dialog by sharing one of the highlight's short urls. The
 * constructor fixes which url to use, whether to hand off a prepared text instead, and the
 * DialogHelper whose context and shareVideo do the work. onClick then checks that the url is
 * ready, shares, and cancels the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.text.StringsKt;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.Highlights;

public final class MediaSourceHelper implements DialogInterface.OnClickListener {
    /**
     * Selects the url field read in onClick; only 0 picks the with-audio url.
     */
    public final int variant;
    /**
     * When true, onClick passes copyText to the host's shareVideo instead of opening a send
     * chooser.
     */
    public final boolean copyOnly;
    public final String copyText;
    public final Highlights highlight;
    public final DialogHelper host;

    /**
     * Arguments arrive in a different order from the fields: the int variant comes last.
     */
    public MediaSourceHelper(Highlights highlights, DialogHelper actionClickListener, boolean z, String str, int i) {
        this.variant = i;
        this.highlight = highlights;
        this.host = actionClickListener;
        this.copyOnly = z;
        this.copyText = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean zIsNullOrEmpty;
        boolean zIsNullOrEmpty2;
        // 0 shares the url with audio, any other value the url without audio.
        switch (this.variant) {
            case 0:
                Highlights highlights = this.highlight;
                DialogHelper actionClickListener = this.host;
                boolean z = this.copyOnly;
                String str2 = this.copyText;
                String shorturl_with_audio = highlights.getShorturl_with_audio();
                if (shorturl_with_audio != null) {
                    // Null or blank both count as not ready, so a url of only spaces also shows
                    // the toast.
                    zIsNullOrEmpty2 = StringsKt.isBlank(shorturl_with_audio);
                } else {
                    zIsNullOrEmpty2 = true;
                }
                Context context = actionClickListener.context;
                if (zIsNullOrEmpty2) {
                    AppUtilKt.showToastAsync(context, "Highlight url generation in progress, please sync after some time", false);
                    // Returns before cancel, so the dialog stays open and the user can pick again.
                    return;
                }
                if (z) {
                    // A null copyText shares nothing, yet the dialog is still cancelled below.
                    if (str2 != null) {
                        actionClickListener.shareVideo(str2);
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Sharing highlight url");
                    intent.putExtra("android.intent.extra.TEXT", highlights.getShorturl_with_audio());
                    // createChooser wraps the plain-text SEND intent so the user picks the target
                    // app.
                    context.startActivity(Intent.createChooser(intent, "Sharing highlight url to"));
                }
                dialogInterface.cancel();
                return;
            default:
                // Same steps as case 0, but the without-audio url is used both for the readiness
                // check and for the shared text.
                Highlights highlights2 = this.highlight;
                DialogHelper actionClickListener2 = this.host;
                boolean z2 = this.copyOnly;
                String str3 = this.copyText;
                String shorturl_without_audio = highlights2.getShorturl_without_audio();
                if (shorturl_without_audio != null) {
                    zIsNullOrEmpty = StringsKt.isBlank(shorturl_without_audio);
                } else {
                    zIsNullOrEmpty = true;
                }
                Context context2 = actionClickListener2.context;
                if (zIsNullOrEmpty) {
                    AppUtilKt.showToastAsync(context2, "Highlight url generation in progress, please sync after some time", false);
                    return;
                }
                if (z2) {
                    if (str3 != null) {
                        actionClickListener2.shareVideo(str3);
                    }
                } else {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "Sharing highlight url");
                    intent2.putExtra("android.intent.extra.TEXT", highlights2.getShorturl_without_audio());
                    context2.startActivity(Intent.createChooser(intent2, "Sharing highlight url to"));
                }
                dialogInterface.cancel();
                return;
        }
    }
}
