/*
 * Shares one of a highlight's short urls through the system share sheet when a dialog button is
 * pressed. The action code picks the url with or without audio. A missing url shows a toast and
 * leaves the dialog open. A present one launches a text/plain ACTION_SEND chooser on the owning
 * fragment's activity and cancels the dialog.
 */
package app.ui3;

import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.content.Intent;

import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.Highlights;

public final class ShareHighlightClickListener implements DialogInterface.OnClickListener {
    public final Highlights highlight;
    public final LibraryFragment owner;
    // 0 shares the url with audio, otherwise the url without audio
    public final int action;

    public ShareHighlightClickListener(Highlights highlights, LibraryFragment libraryFragment, int i) {
        this.action = i;
        this.highlight = highlights;
        this.owner = libraryFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                String shorturl_with_audio = highlight.getShorturl_with_audio();
                // isBlank treats empty and whitespace-only strings as missing, so a url of two
                // spaces takes the toast path and returns before cancel, keeping the dialog up for
                // another try.
                if (shorturl_with_audio == null || StringsKt.isBlank(shorturl_with_audio)) {
                    // requireActivity throws IllegalStateException if the fragment has been
                    // detached by the time of the click.
                    AppUtilKt.showToastAsync(owner.requireActivity(), "Highlight url generation in progress, please sync after some time", false);
                    return;
                }
                // The getter is read again for the extra text; the chooser wraps the send intent,
                // carrying a subject and the url, so the user picks the target app.
                owner.requireActivity().startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", "Sharing highlight url").putExtra("android.intent.extra.TEXT", highlight.getShorturl_with_audio()), "Sharing highlight url to"));
                dialogInterface.cancel();
                return;
            default:
                // Any action other than 0 uses the url without audio, with the same blank check
                // and toast.
                String shorturl_without_audio = highlight.getShorturl_without_audio();
                if (shorturl_without_audio == null || StringsKt.isBlank(shorturl_without_audio)) {
                    AppUtilKt.showToastAsync(owner.requireActivity(), "Highlight url generation in progress, please sync after some time", false);
                    return;
                }
                owner.requireActivity().startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", "Sharing highlight url").putExtra("android.intent.extra.TEXT", highlight.getShorturl_without_audio()), "Sharing highlight url to"));
                dialogInterface.cancel();
                return;
        }
    }
}
