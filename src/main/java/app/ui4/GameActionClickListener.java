/*
 * Dispatches a click on a LocallySavedGamesAdapter row to the owner's GameActionListener, choosing
 * the callback from the kind fixed at construction.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.callbacks.GameActionListener;

import com.garlato.snipbackai.data.GameItem;

/**
 * Click handler for LocallySavedGamesAdapter rows. Kind 0 opens the game, 1 edits it, and any other value
 * opens the details.
 */
public final class GameActionClickListener implements View.OnClickListener {
    public final int kind;
    public final LocallySavedGamesAdapter owner;
    public final GameItem gameItem;

    public GameActionClickListener(LocallySavedGamesAdapter owner, GameItem gameItem, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.gameItem = gameItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GameItem gameItem = this.gameItem;
        LocallySavedGamesAdapter owner = this.owner;
        // The owner's listener is read at click time, not at construction, so a listener set after
        // the rows are bound still receives clicks. While it is null the click does nothing.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener = owner.listener;
                if (listener != null) {
                    // Every open click from this handler passes false as the second argument.
                    listener.onGameClicked(gameItem, false);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onGameEditClicked(gameItem);
                    return;
                }
                return;
            // Reached by any kind other than 0 or 1, for example 2 or -1.
            default:
                GameActionListener listener3 = owner.listener;
                if (listener3 != null) {
                    listener3.onGameDetailsClicked(gameItem);
                    return;
                }
                return;
        }
    }
}
