/*
 * Coroutine body that checks whether all of a game's sessions are stored on the device and sets a
 * game row's status dot to match. It asks GameAdapter's repository for the sessions of the game
 * id, keeps those available locally as AI or plain recordings, and compares the two counts. create
 * builds a fresh copy with the same adapter, game and row binding. invoke runs that copy's
 * invokeSuspend at once and returns Unit.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.binding.TagItemBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameSessionsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameItem game;
    public final TagItemBinding binding;
    public final GameAdapter owner;

    public GameSessionsUpdater(GameAdapter owner, GameItem item, TagItemBinding tagItemBinding, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.game = item;
        this.binding = tagItemBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GameItem game = this.game;
        TagItemBinding binding = this.binding;
        return new GameSessionsUpdater(owner, game, binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((GameSessionsUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GameAdapter gameAdapter = this.owner;
        DBRepository repository = gameAdapter.getRepository();
        GameItem gameItem = this.game;
        List<SessionItem> sessionByGameId = repository.getSessionByGameId(gameItem.getId());
        // A null session list leaves the status view exactly as it was.
        if (sessionByGameId != null) {
            // sessions already available on the device, either as AI or plain recording
            ArrayList arrayList = new ArrayList();
            Iterator<SessionItem> it = sessionByGameId.iterator();
            while (it.hasNext()) {
                SessionItem sessionItem = it.next();
                if (sessionItem.isAiLocallyAvailable() || sessionItem.isLocallyAvailable()) {
                    arrayList.add(sessionItem);
                }
            }
            // An empty list counts as complete, since 0 equals 0. Example: with 3 sessions of
            // which 2 are local, 3 differs from 2, so the row gets status_indicator and a kind 7
            // click listener. With 3 of 3 local, it gets the green dot and no listener is set
            // here.
            if (sessionByGameId.size() == arrayList.size()) {
                ((View) this.binding.statusView).setBackground(ResourcesCompat.getDrawable(gameAdapter.context.getResources(), R.drawable.round_dot_green, gameAdapter.context.getResources().newTheme()));
            } else {
                ((View) this.binding.statusView).setOnClickListener(new GameItemClickListener(gameAdapter, gameItem, 7));
                ((View) this.binding.statusView).setBackground(ResourcesCompat.getDrawable(gameAdapter.context.getResources(), R.drawable.status_indicator, gameAdapter.context.getResources().newTheme()));
            }
        }
        return Unit.INSTANCE;
    }
}
