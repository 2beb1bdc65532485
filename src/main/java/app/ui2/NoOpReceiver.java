package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Accepts every broadcast and ignores its action and extras.
 */
public final class NoOpReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts are received but intentionally ignored.
    }
}
