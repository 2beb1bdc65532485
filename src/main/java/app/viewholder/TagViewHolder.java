/*
 * Keeps a SimpleTextItemBinding for a RecyclerView row; the binding's root field is the itemView,
 * and the binding stays public.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public TagViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
