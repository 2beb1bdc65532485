/*
 * Row holder for a DashboardItemBinding that takes getRoot() as itemView without the LinearLayout
 * cast that ContainerViewHolder applies.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    public SwitchViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
