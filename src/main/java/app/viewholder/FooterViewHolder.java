/*
 * Row holder around a ListItemBinding, handing its rootView field to RecyclerView as itemView and
 * storing the binding.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public FooterViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
