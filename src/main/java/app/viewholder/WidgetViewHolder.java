/*
 * Row holder for a GameMenuItemBinding, keeping the binding in a final field that is set once in
 * the constructor after the superclass has taken getRoot() as itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameMenuItemBinding;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final GameMenuItemBinding binding;

    /**
     * Same GameMenuItemBinding wiring as CounterViewHolder and GridViewHolder.
     */
    public WidgetViewHolder(GameMenuItemBinding imageTileBinding) {
        super(imageTileBinding.getRoot());
        this.binding = imageTileBinding;
    }
}
