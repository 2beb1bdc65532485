/*
 * Shows ExposureGameItem courts in a RecyclerView, one row per item. setGames swaps the whole list
 * and redraws it. Each bind reads the selected game from shared preferences to choose the row's
 * second line, and installs a DeviceItemClickListener for that position. Rows are built by
 * inflating the court layout and looking up its three child views, and creation fails if any of
 * them is absent.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listener.GameSelectionListener;
import app.player.AudioPreviewHolder;
import app.viewholder.ChipViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class CourtAdapter extends RecyclerView.Adapter {
    public final Context context;
    public GameSelectionListener listener;
    public final ArrayList items;
    /**
     * Resolved on first getValue through AdapterLazyInitializer kind 4, and used as
     * SharedPreferences at each bind.
     */
    public final Lazy prefs;

    public CourtAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.prefs = LazyKt.lazy(new AdapterLazyInitializer(this, 4));
    }

    /** Replaces the shown games. */
    public final void setGames(java.util.List<ExposureGameItem> games) {
        // Clearing before adding means no rows from an earlier call are kept; an empty list leaves
        // no rows.
        this.items.clear();
        this.items.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        Integer id = ((ExposureGameItem) this.items.get(position)).getId();
        // Falls back to the row position when the item has no id. For example, id 17 gives 17, and
        // a null id at position 2 gives 2.
        return id != null ? (long) id.intValue() : position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder holder1 = (ChipViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        String courtName = ((ExposureGameItem) this.items.get(position)).getVenueCourtName();
        // Both values are read again on every bind, so a change to the stored selection appears
        // once rows are rebound. Missing keys give an empty name and id 0.
        String game = ((SharedPreferences) this.prefs.getValue()).getString("selected_game_name", "");
        int scheduleId = ((SharedPreferences) this.prefs.getValue()).getInt("selected_game_id", 0);
        AudioPreviewHolder binding = holder1.binding;
        // A positive stored id puts the stored game name on the second line. Otherwise court "C1"
        // with game "Final" shows "C1 -Final".
        if (scheduleId > 0) {
            ((ConstraintLayout) binding.player).setVisibility(View.VISIBLE);
            ((TextView) binding.tag).setText(((ExposureGameItem) this.items.get(position)).getVenueName() + " - " + courtName);
            ((TextView) binding.state).setText(game);
        } else {
            ((ConstraintLayout) binding.player).setVisibility(View.VISIBLE);
            ((TextView) binding.tag).setText(((ExposureGameItem) this.items.get(position)).getVenueName() + " - " + courtName);
            ((TextView) binding.state).setText(courtName + " -" + ((ExposureGameItem) this.items.get(position)).getName());
        }
        // The listener keeps this bind's position, so rows must be rebound after the list changes
        // for it to point at the right item.
        holder1.itemView.setOnClickListener(new DeviceItemClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = AppHelpers.inflateView(parent, "parent", R.layout.adapter_court_item, parent, false);
        // id tracks the view being looked up, so a failed lookup throws with that view's resource
        // name. For example, a missing court_name reports that id.
        int id = R.id.change_game_btn;
        TextView changeGameButton = (TextView) ViewBindings.findChildViewById(inflateView, R.id.change_game_btn);
        if (changeGameButton != null) {
            id = R.id.court_name;
            TextView courtName = (TextView) ViewBindings.findChildViewById(inflateView, R.id.court_name);
            if (courtName != null) {
                id = R.id.current_game_name;
                TextView currentGameName = (TextView) ViewBindings.findChildViewById(inflateView, R.id.current_game_name);
                if (currentGameName != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflateView;
                    AudioPreviewHolder audioPreviewHolder = new AudioPreviewHolder(constraintLayout, changeGameButton, courtName, currentGameName, constraintLayout, 12);
                    return new ChipViewHolder(audioPreviewHolder);
                }
            }
        }
        String missingId = inflateView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
