/*
 * Keeps a SimpleTextItemBinding for one row, with the binding's root field as itemView and the
 * binding left public.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public PlainViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.root);
        this.binding = simpleTextItemBinding;
    }
}
