/*
 * Re-enables the owning RecorderFragment's buttons on every broadcast it receives, whatever the
 * intent's action or extras; only a null intent is rejected.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RemoteStateReceiver extends BroadcastReceiver {
    public final RecorderFragment owner;

    public RemoteStateReceiver(RecorderFragment recorderFragment) {
        this.owner = recorderFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        this.owner.setButtonsEnabled(true);
    }
}
