/*
 * Row holder around a ListItemBinding, giving RecyclerView its rootView field as itemView and
 * keeping the binding.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public ProgressViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
