/*
 * Row holder for a DashboardItemBinding whose rootLayout is cast to LinearLayout before it becomes
 * itemView; any other view type there throws ClassCastException during construction.
 */
package app.viewholder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardItemBinding;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final DashboardItemBinding binding;

    public ContainerViewHolder(DashboardItemBinding dashboardItemBinding) {
        super((LinearLayout) dashboardItemBinding.rootLayout);
        this.binding = dashboardItemBinding;
    }
}
