package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTileBinding;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final ImageTileBinding binding;

    /**
     * getRoot() becomes itemView, and the binding is stored afterwards.
     */
    public GridViewHolder(ImageTileBinding imageTileBinding) {
        super(imageTileBinding.getRoot());
        this.binding = imageTileBinding;
    }
}
