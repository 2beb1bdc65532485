package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Does no work on receipt, so delivering a broadcast to it changes nothing.
 */
public final class UpdateCustomTagReceiver extends BroadcastReceiver {

    @Override 
    public final void onReceive(Context context, Intent intent) {
        b4.k_2.j(intent, "intent");
    }
}
