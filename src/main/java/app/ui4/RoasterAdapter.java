/*
 * A RecyclerView adapter that shows roster entries as rows, each with a label and a checkbox, and
 * keeps a multi-selection of entries. setTeams replaces the backing list, toggleSelection adds or
 * removes one entry, and clearSelection empties the selection. Each of these rebinds every row
 * through notifyDataSetChanged. onBindViewHolder builds each row's label from its jersey number
 * and name, tints the checkbox from the selection, and attaches a ClickHandler that carries this
 * adapter and the row's entry.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.ui5.ClickHandler;
import app.listeners.BookmarkFilterListener;
import app.viewholder.FooterViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.RoasterUserMapping;

import java.util.ArrayList;
import java.util.List;

public final class RoasterAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final BookmarkFilterListener listener;
    /**
     * Backing rows in display order; entries may be null, and getItemId and onBindViewHolder both
     * handle a null entry.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Membership is tested with contains and remove, so it follows the entries' equals rather than
     * identity.
     */
    public ArrayList<RoasterUserMapping> selectedItems = new ArrayList<>();

    public RoasterAdapter(FragmentActivity fragmentActivity, BookmarkFilterListener bookmarkListener) {
        this.activity = fragmentActivity;
        this.listener = bookmarkListener;
        LazyKt.lazy(new AdapterLazyInitializer(this, 9));
    }

    /**
     * A call adds a missing entry and removes a present one, so two calls with the same entry
     * leave the selection as it was. A full rebind is needed because whether the selection is
     * empty changes how every row is drawn, not only this one.
     */
    public final void toggleSelection(RoasterUserMapping item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!this.selectedItems.contains(item)) {
            this.selectedItems.add(item);
        } else {
            this.selectedItems.remove(item);
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        // A new list is assigned instead of clearing the old one, so any code still holding the
        // old list keeps its contents.
        this.selectedItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The elements of teams are copied into items, so later adds or removes on the caller's list
     * do not reach the adapter until setTeams is called again.
     */
    public final void setTeams(List teams) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        this.items.clear();
        this.items.addAll(teams);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A present entry uses its user id; a null entry falls back to its position, so a null at
        // position 3 gets id 3.
        RoasterUserMapping roasterUserMapping = (RoasterUserMapping) this.items.get(i);
        return roasterUserMapping != null ? roasterUserMapping.getUserId() : i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder   holder,  int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast depends on onCreateViewHolder returning a FooterViewHolder for every view type.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        RoasterUserMapping roasterUserMapping = (RoasterUserMapping) this.items.get(i2);
        String string;
        // A non-empty selection makes the checkbox show membership; an empty one leaves every
        // checkbox grey.
        if (!this.selectedItems.isEmpty()) {
            // A missing jersey number or 9999 shows the name alone
            if ((roasterUserMapping != null ? roasterUserMapping.getJersey_number() : null) != null) {
                if (roasterUserMapping == null || roasterUserMapping.getJersey_number() == null || roasterUserMapping.getJersey_number() != 9999) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(roasterUserMapping != null ? roasterUserMapping.getJersey_number() : null);
                    string = sb3.toString();
                } else {
                    string = "#";
                }
            } else {
                string = "#";
            }
            // "#" marks the no-number case. For example, jersey 7 gives "#7 - " followed by the
            // name, while a null jersey or 9999 shows the bare name.
            if (!string.equals("#")) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("#");
                sb4.append(string);
                sb4.append(" - ");
                sb4.append(roasterUserMapping != null ? roasterUserMapping.getName() : null);
                footerViewHolder.binding.itemNameText.setText(sb4.toString());
            } else {
                footerViewHolder.binding.itemNameText.setText(roasterUserMapping != null ? roasterUserMapping.getName() : null);
            }
            // contains uses equals, so an entry equal to a selected one is tinted red even if it
            // is a different object.
            if (this.selectedItems.contains(roasterUserMapping)) {
                footerViewHolder.binding.checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(this.activity.getResources(), com.garlato.snipbackai.R.color.ai_red, null)));
            } else {
                footerViewHolder.binding.checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(this.activity.getResources(), com.garlato.snipbackai.R.color.colorGrey, null)));
            }
        } else {
            // The label rule is the same as in the selected branch, so only the checkbox tint
            // depends on the selection.
            if ((roasterUserMapping != null ? roasterUserMapping.getJersey_number() : null) != null) {
                if (roasterUserMapping == null || roasterUserMapping.getJersey_number() == null || roasterUserMapping.getJersey_number() != 9999) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(roasterUserMapping != null ? roasterUserMapping.getJersey_number() : null);
                    string = sb5.toString();
                } else {
                    string = "#";
                }
            } else {
                string = "#";
            }
            if (!string.equals("#")) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append("#");
                sb6.append(string);
                sb6.append(" - ");
                sb6.append(roasterUserMapping != null ? roasterUserMapping.getName() : null);
                footerViewHolder.binding.itemNameText.setText(sb6.toString());
            } else {
                footerViewHolder.binding.itemNameText.setText(roasterUserMapping != null ? roasterUserMapping.getName() : null);
            }
            footerViewHolder.binding.checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(this.activity.getResources(), com.garlato.snipbackai.R.color.colorGrey, null)));
        }
        // A new handler is set on every bind, so a recycled row view never keeps the entry of the
        // row it showed before.
        footerViewHolder.itemView.setOnClickListener(new ClickHandler(10, this, roasterUserMapping));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup  viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored, so every row uses the player list item layout.
        ListItemBinding viewQR = ListItemBinding.inflatePlayerListItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new FooterViewHolder(viewQR);
    }

}
