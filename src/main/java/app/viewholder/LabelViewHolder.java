/*
 * Row holder for a DialogRoomCameraSelectionItemBinding; getRoot() becomes itemView, and the
 * public binding lets adapters reach the row's child views.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogRoomCameraSelectionItemBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final DialogRoomCameraSelectionItemBinding binding;

    public LabelViewHolder(DialogRoomCameraSelectionItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
