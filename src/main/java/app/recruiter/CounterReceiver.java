/*
 * Counts broadcasts in the fragment's selectedItemIndex and opens a game session from them. With
 * isGamePlaying false, each broadcast opens a session at once. With it true, a session opens only
 * once the count reaches 4.
 */
package app.recruiter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class CounterReceiver extends BroadcastReceiver {
    public final RecruiterPlayersFragment fragment;

    public CounterReceiver(RecruiterPlayersFragment recruiterPlayersFragment) {
        this.fragment = recruiterPlayersFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        fragment.selectedItemIndex++;
        RecruiterPlayersFragment this$0 = fragment;
        if (this$0.isGamePlaying) {
            // Example from 0 during play: the fourth broadcast raises the count to 4 and opens a
            // session. Later broadcasts keep opening it, because the count is not reset here.
            if (this$0.selectedItemIndex >= 4) {
                this$0.openGameSession();
            }
        } else {
            this$0.openGameSession();
        }
    }
}
