/*
 * A RecyclerView adapter that lists TeamItem rows with a multi-selection. setItems replaces the
 * backing list and toggleSelection adds or removes one team; both rebind every row.
 * onBindViewHolder always labels a row with the team name and uses the checkbox background to show
 * selection only while a selection exists. A ClickHandler carrying this adapter and the row's team
 * is attached on each bind.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.ui5.ClickHandler;
import app.listeners.TeamSelectListener;
import app.viewholder.ProgressViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

public final class TeamAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final TeamSelectListener listener;
    /**
     * Selected teams, matched by equals through contains and remove.
     */
    public final ArrayList selectedItems;

    public TeamAdapter(FragmentActivity fragmentActivity, TeamSelectListener teamSelectListener) {
        this.activity = fragmentActivity;
        this.listener = teamSelectListener;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        LazyKt.lazy(new AdapterLazyInitializer(this, 15));
    }

    /**
     * Adds a team that is absent and removes one that is present, then rebinds every row because
     * an empty selection changes every row's background.
     */
    public final void toggleSelection(TeamItem teamItem) {
        Intrinsics.checkNotNullParameter(teamItem, "item");
        if (!this.selectedItems.contains(teamItem)) {
            this.selectedItems.add(teamItem);
        } else {
            this.selectedItems.remove(teamItem);
        }
        notifyDataSetChanged();
    }


    public final void setItems(List list) {
        // The list's elements are copied into items, so later changes to the caller's list are not
        // seen by the adapter.
        Intrinsics.checkNotNullParameter(list, "teams");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final long getItemId(int i) {
        Integer id;
        TeamItem itemList = (TeamItem) this.items.get(i);
        // A null team or a null id falls back to the position, so the id is always defined.
        return (itemList == null || (id = itemList.getId()) == null) ? i : id.intValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder   viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProgressViewHolder filterAdapter = (ProgressViewHolder) viewHolder;
        TeamItem itemList  = (TeamItem) this.items.get(i);
        // Both branches set the same label; they differ only in the checkbox background.
        if (!this.selectedItems.isEmpty()) {
            filterAdapter.binding.itemNameText.setText(itemList != null ? itemList.getName() : null);
            // A team equal to a selected one gets the red background; all other rows stay grey.
            if (this.selectedItems.contains(itemList)) {
                filterAdapter.binding.checkbox.setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_ai_red_button, this.activity.getResources().newTheme()));
            } else {
                filterAdapter.binding.checkbox.setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme()));
            }
        } else {
            filterAdapter.binding.itemNameText.setText(itemList != null ? itemList.getName() : null);
            Drawable backgroundDrawable = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme());
            View view = filterAdapter.binding.checkbox;
            view.setBackground(backgroundDrawable);
        }
        // Rebinding replaces the listener, so a recycled view reports the team it currently shows.
        filterAdapter.itemView.setOnClickListener(new ClickHandler(16, this, itemList));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored, and every row uses the search-result layout in a
        // ProgressViewHolder.
        ListItemBinding viewQR = ListItemBinding.inflateSearchResult(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new ProgressViewHolder(viewQR);
    }

}
