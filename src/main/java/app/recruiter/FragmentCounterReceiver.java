package app.recruiter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * BroadcastReceiver that counts received intents in the fragment.
 * <p>
 * While {@code isFollowing} is set, the clicked game opens once the count
 * reaches 4; otherwise it opens on every received intent.
 */
public final class FragmentCounterReceiver extends BroadcastReceiver {

    public final RecruiterPlayerProfileFragment fragment;

    public FragmentCounterReceiver(RecruiterPlayerProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The count grows on every intent and is never reset here.
        ++this.fragment.pendingCount;
        // While following, intents one to three do nothing, and every intent from the fourth on
        // opens the game. Otherwise every intent opens it.
        if (this.fragment.isFollowing) {
            if (this.fragment.pendingCount >= 4) {
                this.fragment.openClickedGame();
            }
        } else {
            this.fragment.openClickedGame();
        }
    }
}
