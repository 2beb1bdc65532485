/*
 * Row holder for a LargeImageItemBinding; the binding's root view is the itemView, and the binding
 * stays reachable afterwards.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LargeImageItemBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final LargeImageItemBinding binding;

    public MediaViewHolder(LargeImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
