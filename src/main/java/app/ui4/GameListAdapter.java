/*
 * Backs a RecyclerView list of games with one highlighted selection. setGames sorts the incoming
 * games and, while nothing is selected yet, restores a selection whose id matches the lazily read
 * saved id. onBindViewHolder then stripes the rows and paints the selected one, and
 * getSelectedGame reports that selection as an id and name pair. The three Lazy fields are
 * computed on their first getValue, so nothing behind them is read before a call needs it.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import comparators.SortComparator;
import app.binding.SimpleTextItemBinding;
import app.listener.GameSelectionListener;
import app.viewholder.TagViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GameListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList games;
    public final Lazy prefsLazy;
    public final Lazy savedGameIdLazy;
    public final Lazy savedGameNameLazy;
    public GameSelectionListener gameListener;
    /**
     * Holds the selected row's index in the sorted games list as first and its ExposureGameItem as
     * second; null means nothing is selected.
     */
    public Pair selectedGame;

    public GameListAdapter(Context context2) {
        this.games = new ArrayList();
        // Each Lazy is built from GameSelectionLazy with selector 0, 1 or 2; savedGameIdLazy must
        // yield a Number and savedGameNameLazy a String, or the casts in getSavedGame and setGames
        // fail.
        this.prefsLazy = LazyKt.lazy(new GameSelectionLazy(this, 0));
        // The game selected last, as every screen stores it under selected_game_id / _name.
        this.savedGameIdLazy = LazyKt.lazy(new GameSelectionLazy(this, 1));
        this.savedGameNameLazy = LazyKt.lazy(new GameSelectionLazy(this, 2));
        this.context = context2;
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Builds a new pair on each call, but each Lazy evaluates at most once, so later changes to
     * whatever they read are not seen by this adapter.
     */
    public final Pair getSavedGame() {
        return new Pair(((Number) this.savedGameIdLazy.getValue()).intValue(), (String) this.savedGameNameLazy.getValue());
    }

    /**
     * Returns null when nothing is selected; otherwise the id falls back to 0 and the name to "",
     * so a selected item with a null id and name "U12" gives (0, "U12").
     */
    public final Pair getSelectedGame() {
        Pair pair = this.selectedGame;
        if (pair != null) {
            ExposureGameItem exposureGameItem = pair != null ? (ExposureGameItem) pair.getSecond() : null;
            int gameId = exposureGameItem != null && exposureGameItem.getId() != null ? exposureGameItem.getId() : 0;
            Pair pair2 = this.selectedGame;
            ExposureGameItem exposureGameItem2 = pair2 != null ? (ExposureGameItem) pair2.getSecond() : null;
            String str = "";
            if (exposureGameItem2 != null) {
                String gameName = exposureGameItem2.getName();
                if (gameName != null) {
                    str = gameName;
                }
            }
            return new Pair(gameId, str);
        }
        return null;
    }

    public final void setGames(List list) {
        Pair savedGame = getSavedGame();
        this.games.clear();
        // Replaces the whole list with a copy sorted by SortComparator(4); the index stored in
        // selectedGame below refers to this sorted order.
        this.games.addAll(CollectionsKt.sortedWith(list, new SortComparator(4)));
        // Restore the saved game as the selection on first load
        if (this.selectedGame == null && ((Number) this.savedGameIdLazy.getValue()).intValue() != 0) {
            int i = 0;
            // Scans every game without stopping at the first match, so if two games share the
            // saved id, the later one in sorted order becomes the selection; with no match
            // selectedGame stays null.
            for (Object item : this.games) {
                int i2 = i + 1;
                ExposureGameItem exposureGameItem = (ExposureGameItem) item;
                if (exposureGameItem.getId() != null && exposureGameItem.getId().intValue() == ((Number) this.savedGameIdLazy.getValue()).intValue()) {
                    this.selectedGame = new Pair(i, exposureGameItem);
                }
                i = i2;
            }
        }


    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }

    @Override
    public final long getItemId(int i) {
        // A game with no id falls back to its position, so a null-id game at position 5 reports 5.
        Integer id = ((ExposureGameItem) this.games.get(i)).getId();
        if (id != null) {
            return id.intValue();
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        String name = ((ExposureGameItem) this.games.get(i)).getName();
        SimpleTextItemBinding binding = holder.binding;
        TextView textView = binding.itemNameText;
        textView.setText(name);

        Context context = this.context;
        // Rows alternate by position: even rows such as 0 and 2 get ai_faint_gray, odd rows white,
        // with black text set on every bind because views are recycled.
        int background = ResourcesCompat.getColor(context.getResources(), i % 2 == 0 ? R.color.ai_faint_gray : R.color.colorWhite, context.getTheme());
        TextView textView2 = binding.itemNameText;
        textView2.setBackgroundColor(background);
        textView2.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorBlack, context.getTheme()));
        Pair pair = this.selectedGame;
        if (pair != null) {
            ExposureGameItem exposureGameItem = (ExposureGameItem) pair.getSecond();
            // Rows are matched by id with Objects.equals, so a selection whose id is null
            // highlights every row whose id is also null; a match overrides the stripe with white
            // text on ai_red.
            if (Objects.equals(exposureGameItem != null ? exposureGameItem.getId() : null, ((ExposureGameItem) this.games.get(i)).getId())) {
                textView2.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorWhite, context.getTheme()));
                textView2.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.ai_red, context.getTheme()));
            }
        }
        // A new listener is attached on each bind, carrying this row's position i as bound and
        // selector 1.
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, i, 1));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = AppHelpers.inflateView(viewGroup, "parent", R.layout.games_list_item, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.game_name);
        if (textView != null) {
            // The inflated root is cast to ConstraintLayout, so games_list_item must have one as
            // its root; if game_name is missing, the code throws with that id's resource name.
            SimpleTextItemBinding simpleTextItemBinding = new SimpleTextItemBinding((ConstraintLayout) inflate, textView, 3);
            return new TagViewHolder(simpleTextItemBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.game_name)));
    }
}
