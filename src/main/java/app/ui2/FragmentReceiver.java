/*
 * Broadcast receiver bound to a SelectTeamFragment. On any intent it dismisses the fragment's AI
 * dialog and then reloads users with fetchAllUsers. It never reads the intent's action or extras.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
public final class FragmentReceiver extends BroadcastReceiver {
    public final SelectTeamFragment fragment;

    public FragmentReceiver(SelectTeamFragment selectTeamFragment) {
        this.fragment = selectTeamFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        SelectTeamFragment selectTeamFragment = this.fragment;
        SelectTeamFragment.dismissAiDialog(selectTeamFragment);
        selectTeamFragment.fetchAllUsers();
    }
}
