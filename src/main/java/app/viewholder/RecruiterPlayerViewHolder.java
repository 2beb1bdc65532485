package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

/**
 * Player row of RecruiterPlayerAdapter; the item is the binding's root.
 */
public final class RecruiterPlayerViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    public RecruiterPlayerViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
