/*
 * Row holder around a CardPairBinding; its rootView field is handed to RecyclerView as itemView,
 * and the binding is kept for the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPairBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final CardPairBinding binding;

    public BannerViewHolder(CardPairBinding cardPairBinding) {
        super(cardPairBinding.rootView);
        this.binding = cardPairBinding;
    }
}
