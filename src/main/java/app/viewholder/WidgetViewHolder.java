package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTileBinding;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final ImageTileBinding binding;

    /**
     * Same ImageTileBinding wiring as CounterViewHolder and GridViewHolder.
     */
    public WidgetViewHolder(ImageTileBinding imageTileBinding) {
        super(imageTileBinding.getRoot());
        this.binding = imageTileBinding;
    }
}
