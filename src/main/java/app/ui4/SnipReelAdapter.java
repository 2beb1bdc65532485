/*
 * A RecyclerView adapter that lists SnipReelItem rows with a multi-selection. setItems replaces
 * the backing list and toggleSelection adds or removes one item; both rebind every row.
 * onBindViewHolder labels each row from its name and, while a selection exists, adds a Home or
 * Away suffix for some global types. It also swaps the checkbox background and attaches a
 * ClickHandler with this adapter and the row's item.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.ui5.ClickHandler;
import app.listeners.TeamSelectListener;
import app.viewholder.ProgressViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnipReelItem;

import java.util.ArrayList;
import java.util.List;

public final class SnipReelAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final TeamSelectListener listener;
    /**
     * Holds selected items; contains and remove compare with equals.
     */
    public final ArrayList selectedItems;

    public SnipReelAdapter(FragmentActivity fragmentActivity, TeamSelectListener teamSelectListener) {
        this.activity = fragmentActivity;
        this.listener = teamSelectListener;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        LazyKt.lazy(new AdapterLazyInitializer(this, 14));
    }

    /**
     * Calling it twice with the same item restores the previous selection. The full rebind redraws
     * the other rows as well, because their labels and backgrounds depend on whether the selection
     * is empty.
     */
    public final void toggleSelection(SnipReelItem teamItem) {
        Intrinsics.checkNotNullParameter(teamItem, "item");
        if (!this.selectedItems.contains(teamItem)) {
            this.selectedItems.add(teamItem);
        } else {
            this.selectedItems.remove(teamItem);
        }
        notifyDataSetChanged();
    }


    /**
     * No explicit null check is made here, so a null list fails inside addAll with a
     * NullPointerException.
     */
    public final void setItems(List list) {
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
        SnipReelItem itemList = (SnipReelItem) this.items.get(i);
        // Uses the item's id when both the item and its id are present, otherwise the position; a
        // null id at position 2 yields 2.
        return (itemList == null || (id = itemList.getId()) == null) ? i : id.intValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder  viewHolder, int i11) {
        Integer global;
        Integer num;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProgressViewHolder filterAdapter = (ProgressViewHolder) viewHolder;
        SnipReelItem itemList = (SnipReelItem) this.items.get(i11);
        // Only this branch adds the Home/Away suffix, so with an empty selection items of types 3
        // and 5 show the bare name.
        if (!this.selectedItems.isEmpty()) {
            // Items whose global type is 3 or 5 are labelled as home or away
            if ((itemList == null || (global = itemList.getGlobal()) == null || global.intValue() != 3)
                    && (itemList == null || (num = itemList.getGlobal()) == null || num.intValue() != 5)) {
                // Any other global value, a null global or a null item shows the name alone.
                filterAdapter.binding.itemNameText.setText(itemList != null ? itemList.getName() : null);
            } else {
                // An is_home of 1 gives " (Home)"; any other value, including null, gives "
                // (Away)". For example, global 5 with is_home 0 gives the name followed by "
                // (Away)".
                Integer success = itemList != null ? itemList.is_home() : null;
                if (success != null && success.intValue() == 1) {
                    TextView textView = filterAdapter.binding.itemNameText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(itemList != null ? itemList.getName() : null);
                    sb.append(" (Home)");
                    textView.setText(sb.toString());
                } else {
                    TextView textView2 = filterAdapter.binding.itemNameText;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(itemList != null ? itemList.getName() : null);
                    sb2.append(" (Away)");
                    textView2.setText(sb2.toString());
                }
            }
            if (this.selectedItems.contains(itemList)) {
                // Each drawable is loaded with a new, empty theme from newTheme(), not with the
                // activity's theme.
                filterAdapter.binding.checkbox.setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_ai_red_button, this.activity.getResources().newTheme()));
            } else {
                filterAdapter.binding.checkbox.setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme()));
            }
        } else {
            filterAdapter.binding.itemNameText.setText(itemList != null ? itemList.getName() : null);
            Drawable backgroundDrawable = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme());
            View view2 = filterAdapter.binding.checkbox;
            view2.setBackground(backgroundDrawable);
        }
        // The handler is rebuilt on every bind so it always carries the item now shown at this
        // position.
        filterAdapter.itemView.setOnClickListener(new ClickHandler(15, this, itemList));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every view type gets the search-result layout in a ProgressViewHolder, which the cast in
        // onBindViewHolder relies on.
        ListItemBinding viewQR = ListItemBinding.inflateSearchResult(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new ProgressViewHolder(viewQR);
    }

}
