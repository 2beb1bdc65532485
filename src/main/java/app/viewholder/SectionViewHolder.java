/*
 * Row holder for a TagItemBinding; the view from getRoot() becomes itemView, and the binding is
 * stored alongside it.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TagItemBinding;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TagItemBinding binding;

    public SectionViewHolder(TagItemBinding tagItemBinding) {
        super(tagItemBinding.getRoot());
        this.binding = tagItemBinding;
    }
}
