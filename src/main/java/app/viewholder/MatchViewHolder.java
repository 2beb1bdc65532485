/*
 * Row holder for a BookmarkHolder binding; getRoot() becomes itemView, and the binding is stored
 * for later updates.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookmarkHolder;

public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkHolder binding;

    public MatchViewHolder(BookmarkHolder bookmarkHolder) {
        super(bookmarkHolder.getRoot());
        this.binding = bookmarkHolder;
    }
}
