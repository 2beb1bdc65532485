/*
 * Coroutine body that colours a saved game's status dot from its stored sessions. It loads the
 * sessions for the game id from the adapter's lazily created repository and keeps those available
 * on the device under either flag. It then compares counts: if they are equal, every session is
 * local and the dot turns green; otherwise the dot gets the indicator drawable and a mode-2 click
 * listener for the same game. LocallySavedGamesAdapter launches it on the main dispatcher for each
 * bound row.
 */
package app.ui4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.List;

import app.binding.TagItemBinding;

public final class GameSessionStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocallySavedGamesAdapter adapter;
    public final GameItem gameItem;
    public final TagItemBinding binding;

    public GameSessionStatusJob(LocallySavedGamesAdapter adapter, GameItem gameItem, TagItemBinding binding, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.gameItem = gameItem;
        this.binding = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LocallySavedGamesAdapter adapter = this.adapter;
        // The first getValue() call on the Lazy builds the repository, and later rows reuse the
        // same instance.
        List<SessionItem> sessionByGameId = ((DBRepository) adapter.repository.getValue()).getSessionByGameId(this.gameItem.getId());
        // A null result leaves the dot's background and any click listener exactly as they were,
        // including state from a game previously bound to a recycled row.
        if (sessionByGameId != null) {
            // sessions that are available on this device
            ArrayList list = new ArrayList();
            for (Object item : sessionByGameId) {
                SessionItem sessionItem = (SessionItem) item;
                if (sessionItem.isAiLocallyAvailable() || sessionItem.isLocallyAvailable()) {
                    list.add(item);
                }
            }
            // An empty session list also counts as all available, because 0 == 0 gives the green
            // dot. With 3 sessions of which 2 are local, 3 != 2 selects the indicator branch.
            boolean allAvailable = sessionByGameId.size() == list.size();
            Context context = adapter.activity;
            GameItem gameItem = this.gameItem;
            TagItemBinding binding = this.binding;
            // Only the incomplete branch sets a click listener; the green branch does not clear
            // one set earlier on this view.
            if (allAvailable) {
                ((View) binding.statusView).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_dot_green, context.getResources().newTheme()));
            } else {
                ((View) binding.statusView).setOnClickListener(new GameActionClickListener(adapter, gameItem, 2));
                ((View) binding.statusView).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.status_indicator, context.getResources().newTheme()));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GameSessionStatusJob(this.adapter, this.gameItem, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GameSessionStatusJob gameSessionStatusJob = (GameSessionStatusJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        gameSessionStatusJob.invokeSuspend(unit);
        return unit;
    }
}
