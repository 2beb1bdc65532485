/*
 * Broadcast receiver that reloads a game's session details into the session dialog binding through
 * DialogHelper.loadSessionDetails. Kind 0 checks the intent's request_failed extra and reloads
 * only when the helper does not report it as true, while any other kind reloads on every
 * broadcast. The same game and binding given at construction are reused for each reload.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.binding.SessionDialogBinding;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.rest.ApiInterface;
import com.garlato.snipbackai.room.AppHelpers;

public final class RetryBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final DialogHelper fragment;
    public final ApiInterface retrofit;
    public final GameItem game;
    public final SessionDialogBinding binding;

    public RetryBroadcastReceiver(DialogHelper fragment, ApiInterface retrofit, GameItem game, SessionDialogBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.retrofit = retrofit;
        this.game = game;
        this.binding = binding;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A failed request does nothing here, so the dialog keeps whatever it last showed
                // and no new call is made.
                if (!AppHelpers.readBooleanExtra(context, "context", intent, "intent", "request_failed", false)) {
                    this.fragment.loadSessionDetails(this.game, this.binding);
                }
                return;
            default:
                this.fragment.loadSessionDetails(this.game, this.binding);
                return;
        }
    }
}
