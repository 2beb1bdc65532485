/*
 * Broadcast receiver for a CreateGameDialog: on any received intent it dismisses the dialog's AI
 * dialog, then reloads the user list through fetchAllUsers.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReloadReceiver extends BroadcastReceiver {
    public final CreateGameDialog host;

    public ReloadReceiver(CreateGameDialog createGameDialog) {
        this.host = createGameDialog;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Neither the intent's contents nor the context are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        CreateGameDialog.dismissAiDialog(this.host);
        this.host.fetchAllUsers();
    }
}
