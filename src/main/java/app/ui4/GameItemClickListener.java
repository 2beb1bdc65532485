/*
 * Handles a click on a GameAdapter row according to the action fixed at construction: open (0),
 * edit (1 and 3), details (2, 6 and any other value), options (4), or remove the game's schedule
 * on the server (5). Every action except 5 only forwards to the adapter's GameActionListener,
 * which is read at click time, and does nothing while it is null. Action 5 calls the server
 * directly and, once the server accepts, updates the local database and both of the adapter's game
 * lists.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.download2.AppUtilKt;

import app.callbacks.GameActionListener;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.rest.RestClientController;

public final class GameItemClickListener implements View.OnClickListener {
    public final int action;
    public final GameAdapter owner;
    public final GameItem gameItem;

    public GameItemClickListener(GameAdapter owner, GameItem gameItem, int action) {
        this.action = action;
        this.owner = owner;
        this.gameItem = gameItem;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GameItem gameItem = this.gameItem;
        GameAdapter owner = this.owner;
        switch (action) {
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
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener3 = owner.listener;
                if (listener3 != null) {
                    listener3.onGameDetailsClicked(gameItem);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener4 = owner.listener;
                if (listener4 != null) {
                    listener4.onGameEditClicked(gameItem);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener5 = owner.listener;
                if (listener5 != null) {
                    listener5.onGameOptionClicked(gameItem);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                // The user id comes from the adapter's preferences, 0 if none is stored. enqueue
                // returns at once, so the row stays as it is until a callback runs and nothing is
                // removed ahead of the reply.
                new RestClientController(owner.context).deleteSchedule(gameItem.getId(), owner.getPrefs().getInt("user_id", 0)).enqueue(new retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.garlato.snipbackai.data.BaseResponse> call, retrofit2.Response<com.garlato.snipbackai.data.BaseResponse> response) {
                        com.garlato.snipbackai.data.BaseResponse body = response.body();
                        // A refusal shows the server's message and the game stays scheduled.
                        if (!response.isSuccessful() || body == null || body.getStatus() == null || body.getStatus() != 1) {
                            // Prefers the server's message and falls back to the generic text when
                            // there is no body or no message. For example, status 0 with message
                            // "Not allowed" shows "Not allowed".
                            AppUtilKt.showToastAsync(owner.context, body != null && body.getMessage() != null ? body.getMessage() : "Something went wrong, please try again later", false);
                            return;
                        }
                        // The game is no longer scheduled (schedule_type 0, its details row gone), so it
                        // leaves the schedule list.
                        com.garlato.snipbackai.data.AdditionalDetails details = owner.getRepository().getAllGameScheduleByGameId(gameItem.getId());
                        // The local details row is deleted only when one exists for this game and
                        // has an id; the game itself is still updated either way.
                        if (details != null && details.getId() != null) owner.getRepository().deleteSchedule(details.getId());
                        gameItem.setSchedule_type(0);
                        owner.getRepository().updateGame(gameItem);
                        // The game is removed from both the full and the displayed list so neither
                        // still holds it. notifyDataSetChanged then rebinds every row, since the
                        // positions after it shift.
                        owner.getGames().remove(gameItem);
                        owner.getDisplayedGames().remove(gameItem);
                        owner.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.garlato.snipbackai.data.BaseResponse> call, Throwable t) {
                        // A transport failure changes nothing locally; only the generic message is
                        // shown.
                        AppUtilKt.showToastAsync(owner.context, "Something went wrong, please try again later", false);
                    }
                });
                return;
            case 6:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(gameItem, "$gameItem");
                GameActionListener listener6 = owner.listener;
                if (listener6 != null) {
                    listener6.onGameDetailsClicked(gameItem);
                    return;
                }
                return;
            default:
                GameActionListener listener7 = owner.listener;
                if (listener7 != null) {
                    listener7.onGameDetailsClicked(gameItem);
                    return;
                }
                return;
        }
    }
}
