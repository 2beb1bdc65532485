/*
 * Shows tag collections in a RecyclerView, keeps one selected collection and reports it to the
 * TagCollectionCallback. submitList sorts the new list and diffs it against the current items.
 * When the lazy isSelectionEnabled flag is true, it also re-resolves selectedTag by id before
 * dispatching the updates. onBindViewHolder styles each row by whether its id matches selectedTag
 * and wires the row, options, action and close buttons; the row tap goes to SwitchClickListener
 * type 5, which toggles selectedTag. bindSelected and bindUnselected only restyle a row and leave
 * the selection as it is.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import comparators.SortComparator;
import app.binding.TagItemBinding;
import app.diff.TagCollectionListDiffCallback;
import app.listeners.TagCollectionCallback;
import app.ui.listeners.DialogActionListener;
import app.viewholder.HelpViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TagCollectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TagCollectionCallback listener;
    public final String logTag;
    public final ArrayList items;
    /**
     * Evaluated once through AdapterCallback(this, 19) and must yield a Boolean; it gates the
     * automatic selection in submitList.
     */
    public final Lazy isSelectionEnabled;
    public TagCollectionListItem selectedTag;
    /**
     * Cleared, with its row refreshed, by clearSelection together with selectedTag.
     */
    public TagCollectionListItem pendingTag;

    public TagCollectionAdapter(Context context, TagCollectionCallback callback) {
        this.context = context;
        this.listener = callback;
        this.logTag = TagCollectionAdapter.class.getCanonicalName();
        this.items = new ArrayList();
        this.isSelectionEnabled = LazyKt.lazy(new AdapterCallback(this, 19));
    }

    public final void submitList(List list) {
        List sorted = CollectionsKt.sortedWith(list, new SortComparator(9));
        // The diff is computed while items still holds the old list, before clear and addAll
        // replace it; dispatchUpdatesTo runs last, after selectedTag is settled, so rebound rows
        // see the new selection.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TagCollectionListDiffCallback(this.items, sorted));
        this.items.clear();
        this.items.addAll(sorted);

        // An empty list or a disabled selection leaves selectedTag unchanged and skips the
        // listener.
        if (!sorted.isEmpty() && ((Boolean) this.isSelectionEnabled.getValue()).booleanValue()) {
            TagCollectionListItem tag;
            if (this.selectedTag != null) {
                // Keep the previous selection if an item with the same id is still present
                Iterator iterator = this.items.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Objects.equals(((TagCollectionListItem) element).getId(), this.selectedTag != null ? this.selectedTag.getId() : null)) {
                            tag = (TagCollectionListItem) element;
                            break;
                        }
                    } else {
                        tag = null;
                        break;
                    }
                }
            } else {
                tag = (TagCollectionListItem) sorted.get(0);
            }
            this.selectedTag = tag;
            // Called on every such submit, even when the selection is unchanged or null.
            this.listener.onTagCollectionSelected(this.selectedTag);

        }
        result.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HelpViewHolder holder = (HelpViewHolder) viewHolder;
        Object get = this.items.get(i);
        TagCollectionListItem tagItem = (TagCollectionListItem) get;
        TagItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        TextView textView = (TextView) binding.nameText;
        textView.setText(tagItem.getListName());
        ((ConstraintLayout) binding.actionsLayout).setVisibility(((Boolean) this.isSelectionEnabled.getValue()).booleanValue() ? View.VISIBLE : View.GONE);
        ((ImageView) binding.trailingIcon).setVisibility(View.GONE);

        ImageView binding1 = (ImageView) binding.checkIcon;
        if (binding1 != null) {
            TagCollectionListItem tagCollectionListItem = this.selectedTag;
            // The check icon uses INVISIBLE rather than GONE, so it keeps its space; matching uses
            // Objects.equals on ids, so a null selected id marks every row whose id is null.
            binding1.setVisibility(Objects.equals(tagCollectionListItem != null ? tagCollectionListItem.getId() : null, tagItem.getId()) ? View.VISIBLE : View.INVISIBLE);
        }

        View binding2 = (ImageView) binding.checkIcon;
        // Styling follows the check icon's visibility set just above, so a layout without
        // checkIcon always styles the row as unselected.
        boolean isSelected = binding2 != null && binding2.getVisibility() == View.VISIBLE;

        if (isSelected) {
            bindSelected(binding, context);
        } else {
            bindUnselected(binding, context);
        }

        // Every listener captures the bound position i and item; the row tap runs
        // SwitchClickListener type 5, which toggles selectedTag and notifies the callback.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, tagItem, i, 5));
        ImageView binding3 = (ImageView) binding.optionsButton;
        if (binding3 != null) {
            binding3.setOnClickListener(new DialogActionListener(this, binding, tagItem, context, 4));
        }
        ((ImageView) binding.primaryActionButton).setOnClickListener(new TagClickListener(this, tagItem, 0));
        ((ImageView) binding.secondaryActionButton).setOnClickListener(new TagClickListener(this, tagItem, 1));
        ((ImageView) binding.tertiaryActionButton).setOnClickListener(new TagClickListener(this, tagItem, 2));
        ImageView binding4 = (ImageView) binding.closeButton;
        if (binding4 != null) {
            // Close only restyles the row as unselected; selectedTag keeps its value, so the next
            // bind of this row shows it selected again.
            binding4.setOnClickListener(v -> bindUnselected(binding, v.getContext()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        TagItemBinding binding = TagItemBinding.inflate(from, viewGroup);
        return new HelpViewHolder(binding);
    }

    public final void clearSelection() {
        TagCollectionListItem tagCollectionListItem = this.selectedTag;
        if (tagCollectionListItem != null) {
            // The index is looked up before the field is cleared so the old row can be redrawn;
            // the callback is not notified here.
            int w0 = CollectionsKt.indexOf(this.items, tagCollectionListItem);
            this.selectedTag = null;
            notifyItemChanged(w0);
        }
        TagCollectionListItem tagCollectionListItem2 = this.pendingTag;
        if (tagCollectionListItem2 != null) {
            int w02 = CollectionsKt.indexOf(this.items, tagCollectionListItem2);
            this.pendingTag = null;
            notifyItemChanged(w02);
        }
    }

    /**
     * Grey tint and a black ellipsis icon, with the actions layout hidden; the tint is resolved
     * without a theme.
     */
    public static void bindUnselected(TagItemBinding binding, Context context) {
        ImageView vDot = (ImageView) binding.optionsButton;
        if (vDot != null) {
            vDot.setBackgroundTintList(ResourcesCompat.getColorStateList(context.getResources(), R.color.colorGrey, null));
        }
        if (vDot != null) {
            vDot.setImageResource(R.drawable.ellipsis_black);
        }
        ((ConstraintLayout) binding.actionsLayout).setVisibility(View.GONE);
    }

    /**
     * The selected counterpart: red tint, a white ellipsis icon and the actions layout shown.
     */
    public static void bindSelected(TagItemBinding binding, Context context) {
        ImageView vDot = (ImageView) binding.optionsButton;
        if (vDot != null) {
            vDot.setBackgroundTintList(ResourcesCompat.getColorStateList(context.getResources(), R.color.ai_red, null));
        }
        if (vDot != null) {
            vDot.setImageResource(R.drawable.ellipsis_white);
        }
        ((ConstraintLayout) binding.actionsLayout).setVisibility(View.VISIBLE);
    }
}
