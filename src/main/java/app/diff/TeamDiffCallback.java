/*
 * Supplies DiffUtil with rules for two lists of teams, pairing rows by id and rebinding a pair
 * when name, organization id, sync time or player count differs.
 */
package app.diff;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

public final class TeamDiffCallback extends DiffUtil.Callback {
    public final List<TeamItem> newItems;
    public final List<TeamItem> oldItems;

    /**
     * Both lists must be non-null and are kept by reference.
     */
    public TeamDiffCallback(ArrayList<TeamItem> oldList, List<TeamItem> newList) {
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
        // Null-safe id comparison decides whether two rows are the same team.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A change in any of the four fields, such as the player count, makes DiffUtil rebind the
        // row.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getName(), this.newItems.get(newItemPosition).getName()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getOrganizationId(), this.newItems.get(newItemPosition).getOrganizationId()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getSyncTime(), this.newItems.get(newItemPosition).getSyncTime()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getNoOfPlayers(), this.newItems.get(newItemPosition).getNoOfPlayers());
    }
}
