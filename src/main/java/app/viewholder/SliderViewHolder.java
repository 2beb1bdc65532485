/*
 * Row holder around an ItemCardBinding; its rootView field is handed up as itemView, and the
 * binding is kept.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public SliderViewHolder(ItemCardBinding cardViewBinding) {
        super(cardViewBinding.rootView);
        this.binding = cardViewBinding;
    }
}
