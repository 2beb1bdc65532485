/*
 * Row holder for an ItemCardBinding; its rootView field is the itemView, and SliderViewHolder
 * wraps the same binding type the same way.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public DividerViewHolder(ItemCardBinding cardViewBinding) {
        super(cardViewBinding.rootView);
        this.binding = cardViewBinding;
    }
}
