/*
 * Row holder for an AdapterSelectTeamItemBinding; getRoot() becomes itemView, and the public final
 * binding gives adapters direct access to the row's child views.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterSelectTeamItemBinding;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final AdapterSelectTeamItemBinding binding;

    public AvatarViewHolder(AdapterSelectTeamItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
