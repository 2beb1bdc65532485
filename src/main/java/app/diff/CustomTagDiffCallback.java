/*
 * Tells DiffUtil how two lists of custom tags correspond: rows are paired by id, and a paired row
 * is redrawn only if one of its displayed or metadata fields differs. The lists are read by
 * position on each call, so they must stay unchanged while the diff runs.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.data.CustomTag;

import java.util.ArrayList;
import java.util.List;

public final class CustomTagDiffCallback extends DiffUtil.Callback {
    public final List<CustomTag> newItems;
    public final List<CustomTag> oldItems;

    /**
     * Both lists must be non-null and are stored without copying.
     */
    public CustomTagDiffCallback(ArrayList<CustomTag> oldList, List<CustomTag> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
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
        // Null-safe id comparison, so two tags without an id are treated as the same item.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Six fields must all match; a changed updatedAt alone is enough to rebind the row.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getName(), this.newItems.get(newItemPosition).getName()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getColorCode(), this.newItems.get(newItemPosition).getColorCode()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTeamId(), this.newItems.get(newItemPosition).getTeamId()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getOrganizationId(), this.newItems.get(newItemPosition).getOrganizationId()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getCreatedAt(), this.newItems.get(newItemPosition).getCreatedAt()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getUpdatedAt(), this.newItems.get(newItemPosition).getUpdatedAt());
    }
}
