/*
 * Row holder around a CardPairBinding, using its rootView field as itemView and storing the
 * binding for later updates.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPairBinding;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public final CardPairBinding binding;

    public ToggleViewHolder(CardPairBinding cardPairBinding) {
        super(cardPairBinding.rootView);
        this.binding = cardPairBinding;
    }
}
