/*
 * Lists highlight reels and keeps a multi-selection of them. setHighlights replaces the items and
 * toggleSelection adds or removes one entry from selectedItems, each refreshing every row.
 * onBindViewHolder titles each row from the reel name or a numbered fallback and paints its
 * checkbox by selection. Row clicks go to a ClickHandler built with kind 14, this adapter and the
 * row's highlight.
 */
package app.ui4;

import kotlin.LazyKt;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.listeners.TeamSelectListener;
import app.ui5.ClickHandler;
import app.viewholder.ProgressViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Highlights;

import java.util.ArrayList;
import java.util.List;

public final class HighlightsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final TeamSelectListener listener;
    public final ArrayList items;
    /**
     * Membership goes through contains and remove, so Highlights.equals decides which items count
     * as the same selection.
     */
    public final ArrayList selectedItems;

    public HighlightsAdapter(FragmentActivity activity, TeamSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        LazyKt.lazy(new AdapterCallback(this, 13));
    }

    public final void toggleSelection(Highlights item) {
        ArrayList arrayList = this.selectedItems;
        // Each call flips one item: an absent item is added and a present one removed, so two
        // calls with the same item restore the earlier selection.
        if (!arrayList.contains(item)) {
            arrayList.add(item);
        } else {
            arrayList.remove(item);
        }
        // Refreshes every row, not just the toggled one, so rows bound before the change are
        // repainted.
        notifyDataSetChanged();
    }

    public final void setHighlights(List list) {
        ArrayList arrayList = this.items;
        arrayList.clear();
        // The caller's elements are copied into the adapter's own list, so later changes to the
        // caller's list are not seen until setHighlights runs again.
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A null item or a null id falls back to the position. Example: an item with id 42 at
        // position 3 gives 42, and one without an id gives 3.
        Highlights highlights = (Highlights) this.items.get(i);
        if (highlights != null) {
            Integer id = highlights.getId();
            if (id != null) {
                return id.intValue();
            }
        }
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        Highlights highlights = (Highlights) this.items.get(i);
        ArrayList arrayList = this.selectedItems;
        Activity activity = this.activity;
        ListItemBinding listItemBinding = progressViewHolder.binding;
        // With a selection, rows in selectedItems get the red background and the rest grey; with
        // no selection, every row is grey.
        if (!arrayList.isEmpty()) {
            String highlightReelName = highlights != null ? highlights.getHighlightReelName() : null;
            // A null or empty reel name falls back to a title built from the position, so position
            // 0 reads "Hightlight reel 0".
            if (highlightReelName == null || highlightReelName.length() == 0) {
                listItemBinding.itemNameText.setText("Hightlight reel " + i);
            } else {
                listItemBinding.itemNameText.setText(highlights != null ? highlights.getHighlightReelName() : null);
            }
            if (arrayList.contains(highlights)) {
                listItemBinding.checkbox.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.background_ai_red_button, activity.getResources().newTheme()));
            } else {
                listItemBinding.checkbox.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.background_grey_round_edge, activity.getResources().newTheme()));
            }
        } else {
            String highlightReelName = highlights != null ? highlights.getHighlightReelName() : null;
            if (highlightReelName == null || highlightReelName.length() == 0) {
                listItemBinding.itemNameText.setText("Hightlight reel " + i);
            } else {
                listItemBinding.itemNameText.setText(highlights != null ? highlights.getHighlightReelName() : null);
            }
            listItemBinding.checkbox.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.background_grey_round_edge, activity.getResources().newTheme()));
        }
        // A fresh handler on each bind keeps the click tied to the item now shown, even when that
        // item is null.
        progressViewHolder.itemView.setOnClickListener(new ClickHandler(14, this, highlights));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ListItemBinding listItemBinding = ListItemBinding.inflateSearchResult(LayoutInflater.from(parent.getContext()), parent);
        return new ProgressViewHolder(listItemBinding);
    }
}
