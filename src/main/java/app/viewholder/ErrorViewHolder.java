/*
 * Wraps a SimpleTextItemBinding for a RecyclerView row, using the binding's root field as itemView
 * and keeping the binding public for updates.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public ErrorViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
