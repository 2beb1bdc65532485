/*
 * Lists players as rows with a tinted checkbox, which can be used to filter bookmarks by player.
 * allPlayers holds what is shown, and selectedPlayers holds the players the user has picked.
 * onBindViewHolder tints a row red when its player is in selectedPlayers and grey otherwise. Each
 * bind attaches a ClickHandler that carries the player. toggleSelection adds a player to the
 * selection or removes it, then rebinds every row so all tints stay current. Membership is tested
 * with equals, so Players equality decides whether a row counts as selected.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.listeners.BookmarkFilterListener;
import app.ui5.ClickHandler;
import app.viewholder.FooterViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;

import java.util.ArrayList;

public final class PlayerSelectAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList allPlayers;
    public final BookmarkFilterListener listener;
    /**
     * This field is not final, so the selection list can be swapped for a new one, while the
     * player list cannot.
     */
    public ArrayList selectedPlayers;

    public PlayerSelectAdapter(FragmentActivity resources, BookmarkFilterListener listener) {
        this.activity = resources;
        this.listener = listener;
        this.allPlayers = new ArrayList();
        this.selectedPlayers = new ArrayList();
        LazyKt.lazy(new AdapterLazyInitializer(this, 18));
    }

    public final void toggleSelection(Players item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The first call for a player adds it and a second call removes it, so each call flips
        // that player's selection.
        if (!this.selectedPlayers.contains(item)) {
            this.selectedPlayers.add(item);
        } else {
            this.selectedPlayers.remove(item);
        }
        // Every row is rebound, not only the toggled one, because the tint of each row is worked
        // out again from selectedPlayers during binding.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.allPlayers.size();
    }

    @Override
    public long getItemId(int position) {
        // Entries may be null, so the code guards against that before reading the id.
        Players obj = (Players) this.allPlayers.get(position);
        if (obj != null) {
            Integer id = obj.getId();
            if (id != null) {
                // A player with id 7 gives item id 7, while a null player or a null id falls back
                // to the row position.
                return id.intValue();
            }
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        Intrinsics.checkNotNullParameter(footerViewHolder, "holder");
        Players item = (Players) this.allPlayers.get(position);
        // Both branches below come out the same: with selection [A], player A is red and player B
        // is grey, and with an empty selection every row is grey.
        boolean hasSelection = !this.selectedPlayers.isEmpty();
        Context context = this.activity;
        ListItemBinding binding = footerViewHolder.binding;
        if (hasSelection) {
            // A null player leaves the name text null, which shows an empty label.
            binding.itemNameText.setText(item != null ? item.getName() : null);
            boolean selected = this.selectedPlayers.contains(item);
            View checkbox = binding.checkbox;
            if (selected) {
                checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.ai_red, null)));
            } else {
                checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.colorGrey, null)));
            }
        } else {
            binding.itemNameText.setText(item != null ? item.getName() : null);
            ColorStateList tint = ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.colorGrey, null));
            binding.checkbox.setBackgroundTintList(tint);
        }
        // A new click handler is made on every bind, so a recycled row always points at the player
        // it currently shows.
        footerViewHolder.itemView.setOnClickListener(new ClickHandler(18, this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemBinding ofPlayerListItem = ListItemBinding.inflatePlayerListItem(LayoutInflater.from(parent.getContext()), parent);
        return new FooterViewHolder(ofPlayerListItem);
    }
}
