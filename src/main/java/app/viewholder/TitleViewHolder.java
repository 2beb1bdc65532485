/*
 * Row holder for an AiCameraListItemBinding; getRoot() becomes itemView, and the public binding
 * lets adapters set the row's child views.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AiCameraListItemBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final AiCameraListItemBinding binding;

    public TitleViewHolder(AiCameraListItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
