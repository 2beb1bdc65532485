/*
 * Row holder around a ListItemBinding; the binding's rootView field, read directly rather than
 * through a getter, becomes itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public BadgeViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
