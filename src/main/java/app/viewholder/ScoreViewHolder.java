package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    /**
     * The binding's root becomes itemView; RecyclerView rejects a null root here.
     */
    public ScoreViewHolder(DashboardItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
