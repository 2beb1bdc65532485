/*
 * Row holder for a ConstraintItemBinding that uses its rootView field as itemView;
 * ListItemViewHolder wires the same binding type the same way.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintItemBinding binding;

    public CardViewHolder(ConstraintItemBinding constraintItemBinding) {
        super(constraintItemBinding.rootView);
        this.binding = constraintItemBinding;
    }
}
