/*
 * Row holder for an ImageTileBinding; getRoot() supplies itemView, and the binding is kept for the
 * adapter to fill in.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTileBinding;

public final class CounterViewHolder extends RecyclerView.ViewHolder {
    public final ImageTileBinding binding;

    public CounterViewHolder(ImageTileBinding imageTileBinding) {
        super(imageTileBinding.getRoot());
        this.binding = imageTileBinding;
    }
}
