/*
 * Row holder for a SimpleTextItemBinding, taking the binding's root field as itemView and exposing
 * the binding itself to the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public EmptyViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
