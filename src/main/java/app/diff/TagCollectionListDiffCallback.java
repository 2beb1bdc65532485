/*
 * Describes to DiffUtil how two lists of tag collection items relate: rows are paired by id, and a
 * paired row is rebound when any of seven fields differs. Both lists are read by position during
 * the diff and must not change until it finishes.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.ArrayList;
import java.util.List;

public final class TagCollectionListDiffCallback extends DiffUtil.Callback {
    public final List<TagCollectionListItem> newItems;
    public final List<TagCollectionListItem> oldItems;

    /**
     * Throws if oldList is null; newList is stored as given with no check of its own.
     */
    public TagCollectionListDiffCallback(ArrayList<TagCollectionListItem> oldList, List<TagCollectionListItem> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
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
        // Pairs rows by id through null-safe equals, so two items with null ids count as the same
        // item.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Seven fields, including tag ids, list type and user id, must all be equal; tag ids are
        // compared with equals on whatever the getter returns.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getListName(), this.newItems.get(newItemPosition).getListName()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getOrganizationId(), this.newItems.get(newItemPosition).getOrganizationId()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getSyncTime(), this.newItems.get(newItemPosition).getSyncTime()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTagIds(), this.newItems.get(newItemPosition).getTagIds()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getUpdatedAt(), this.newItems.get(newItemPosition).getUpdatedAt()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getList_type(), this.newItems.get(newItemPosition).getList_type()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getUserId(), this.newItems.get(newItemPosition).getUserId());
    }
}
