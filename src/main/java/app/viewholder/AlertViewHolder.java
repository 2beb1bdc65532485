/*
 * Holds one TagItemBinding for a RecyclerView row, passing its getRoot() view up as itemView and
 * keeping the binding for data binding.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TagItemBinding;

public final class AlertViewHolder extends RecyclerView.ViewHolder {
    public final TagItemBinding binding;

    public AlertViewHolder(TagItemBinding tagItemBinding) {
        super(tagItemBinding.getRoot());
        this.binding = tagItemBinding;
    }
}
