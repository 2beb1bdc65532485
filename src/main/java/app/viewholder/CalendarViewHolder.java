/*
 * Row holder for a GalleryAdapterItemBinding; getRoot() is passed up as itemView, and adapters
 * reach child views through the binding field, which is set once and never reassigned.
 */
package app.viewholder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GalleryAdapterItemBinding;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapterItemBinding binding;

    public CalendarViewHolder(GalleryAdapterItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
