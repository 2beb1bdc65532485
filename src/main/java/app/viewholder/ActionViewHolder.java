/*
 * Adapts a RowBinding to a RecyclerView row: the binding's root view becomes itemView, and the
 * binding stays public for later updates.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public ActionViewHolder(RowBinding bookmarkDialogBinding) {
        super(bookmarkDialogBinding.getRoot());
        this.binding = bookmarkDialogBinding;
    }
}
