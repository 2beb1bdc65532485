package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    /**
     * The binding is stored after super(), once itemView already points at its root.
     */
    public TitleViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
