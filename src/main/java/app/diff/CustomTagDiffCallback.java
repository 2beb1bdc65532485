package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import b4.k_2;

import com.garlato.snipbackai.data.CustomTag;

import java.util.ArrayList;
import java.util.List;

public final class CustomTagDiffCallback extends DiffUtil.Callback {
    public final List<CustomTag> newItems;
    public final List<CustomTag> oldItems;

    /**
     * Both lists are kept by reference, not copied.
     */
    public CustomTagDiffCallback(ArrayList<CustomTag> oldList, List<CustomTag> newList) {
        k_2.j(oldList, "oldList");
        k_2.j(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Tags are matched by id, so a renamed tag keeps its row and is reported as changed rather
        // than removed and inserted.
        return k_2.e(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Name, color, team, organization and both timestamps are compared. Any difference reports
        // the matched row as changed.
        return k_2.e(this.oldItems.get(oldItemPosition).getName(), this.newItems.get(newItemPosition).getName()) && k_2.e(this.oldItems.get(oldItemPosition).getColorCode(), this.newItems.get(newItemPosition).getColorCode()) && k_2.e(this.oldItems.get(oldItemPosition).getTeamId(), this.newItems.get(newItemPosition).getTeamId()) && k_2.e(this.oldItems.get(oldItemPosition).getOrganizationId(), this.newItems.get(newItemPosition).getOrganizationId()) && k_2.e(this.oldItems.get(oldItemPosition).getCreatedAt(), this.newItems.get(newItemPosition).getCreatedAt()) && k_2.e(this.oldItems.get(oldItemPosition).getUpdatedAt(), this.newItems.get(newItemPosition).getUpdatedAt());
    }
}
