/*
 * Row holder for a SimpleTextItemBinding, handing its root field to RecyclerView.ViewHolder as
 * itemView and keeping the binding for the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public ThumbnailViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
