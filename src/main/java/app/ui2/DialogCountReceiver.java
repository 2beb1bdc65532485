/*
 * Counts broadcasts on the owning fragment and, once the rule is met, dismisses its dialog and
 * opens video playback. The counter lives in owner.dialogCount, so it is shared with the fragment
 * and never reset here.
 */
package app.ui2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DialogCountReceiver extends BroadcastReceiver {
    public final BookmarkerFragment owner;

    public DialogCountReceiver(BookmarkerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BookmarkerFragment owner = this.owner;
        int count = ++owner.dialogCount;
        // With countUntilFour set, broadcasts 1 to 3 only count; the fourth and every later one
        // dismiss and open playback again. Without it, every broadcast does.
        if (owner.countUntilFour) {
            if (count >= 4) {
                Dialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                BookmarkerFragment.openVideoPlayback(owner);
            }
        } else {
            Dialog dialog = owner.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            BookmarkerFragment.openVideoPlayback(owner);
        }
    }
}
