/*
 * Row holder for an ImageGalleryTileBinding; the view from getRoot() becomes itemView, and the
 * binding stays available to the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageGalleryTileBinding;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final ImageGalleryTileBinding binding;

    public GridViewHolder(ImageGalleryTileBinding imageTileBinding) {
        super(imageTileBinding.getRoot());
        this.binding = imageTileBinding;
    }
}
