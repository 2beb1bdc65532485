package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import b4.k_2;

import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;

public final class TeamDiffCallback extends DiffUtil.Callback {
    public final List<TeamItem> newItems;
    public final List<TeamItem> oldItems;

    public TeamDiffCallback(ArrayList<TeamItem> oldList, List<TeamItem> newList) {
        k_2.j(oldList, "oldList");
        k_2.j(newList, "newList");
        // Both lists are kept by reference, not copied.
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
        // Teams are matched by id, so a renamed team keeps its row and is reported as changed
        // rather than replaced.
        return k_2.e(this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Player count and sync time are compared too, so a change in either one reports the row
        // as changed.
        return k_2.e(this.oldItems.get(oldItemPosition).getName(), this.newItems.get(newItemPosition).getName()) && k_2.e(this.oldItems.get(oldItemPosition).getOrganizationId(), this.newItems.get(newItemPosition).getOrganizationId()) && k_2.e(this.oldItems.get(oldItemPosition).getSyncTime(), this.newItems.get(newItemPosition).getSyncTime()) && k_2.e(this.oldItems.get(oldItemPosition).getNoOfPlayers(), this.newItems.get(newItemPosition).getNoOfPlayers());
    }
}
