package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    /**
     * Passes getRoot() as the item view, not rootLayout as ContainerViewHolder does.
     */
    public AvatarViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
