package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookmarkDialogBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkDialogBinding binding;

    /**
     * Uses getRoot() as itemView, so the binding and itemView share one hierarchy.
     */
    public ActionViewHolder(BookmarkDialogBinding bookmarkDialogBinding) {
        super(bookmarkDialogBinding.getRoot());
        this.binding = bookmarkDialogBinding;
    }
}
