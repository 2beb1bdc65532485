/*
 * Row holder for an AdapterSavedHighlightreelItemBinding, keeping the binding in a public final
 * field so adapters can set its child views after construction.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterSavedHighlightreelItemBinding;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final AdapterSavedHighlightreelItemBinding binding;

    /**
     * The binding's root view becomes itemView.
     */
    public DateViewHolder(AdapterSavedHighlightreelItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
