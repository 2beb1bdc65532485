/*
 * Keeps a SimpleTextItemBinding for one RecyclerView row, with the binding's root field passed to
 * the superclass as itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public HeaderViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
