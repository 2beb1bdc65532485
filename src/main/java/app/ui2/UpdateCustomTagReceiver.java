/*
 * Receives broadcasts and, apart from rejecting a null intent, takes no action on them.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UpdateCustomTagReceiver extends BroadcastReceiver {

    @Override 
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
    }
}
