/*
 * Row holder for a TagItemBinding; getRoot() is the itemView, and the binding is stored for the
 * adapter to use.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TagItemBinding;

public final class HelpViewHolder extends RecyclerView.ViewHolder {
    public final TagItemBinding binding;

    public HelpViewHolder(TagItemBinding tagItemBinding) {
        super(tagItemBinding.getRoot());
        this.binding = tagItemBinding;
    }
}
