/*
 * Row holder for a BookmarkDialogBinding, passing the view from getRoot() as itemView and keeping
 * the binding public for adapters.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookmarkDialogBinding;

public final class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkDialogBinding binding;

    public ToolbarViewHolder(BookmarkDialogBinding bookmarkDialogBinding) {
        super(bookmarkDialogBinding.getRoot());
        this.binding = bookmarkDialogBinding;
    }
}
