/*
 * Row holder for an AudioOutItemBinding, passing getRoot() up as itemView and keeping the binding
 * for data binding.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioOutItemBinding;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final AudioOutItemBinding binding;

    public ScoreViewHolder(AudioOutItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
