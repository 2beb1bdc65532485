/*
 * Row holder for a ConstraintItemBinding, passing its rootView field up as itemView and keeping
 * the binding public for the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintItemBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;

    public ListItemViewHolder(ConstraintItemBinding constraintItemBinding) {
        super(constraintItemBinding.rootView);
        this.binding = constraintItemBinding;
    }
}
