package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    /**
     * The binding is stored after super(), so itemView is set first.
     */
    public LabelViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
