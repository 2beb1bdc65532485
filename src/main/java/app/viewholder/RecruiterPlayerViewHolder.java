package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterRecruiterPlayerlistItemBinding;

/**
 * Player row of RecruiterPlayerAdapter; the item is the binding's root.
 */
public final class RecruiterPlayerViewHolder extends RecyclerView.ViewHolder {
    public final AdapterRecruiterPlayerlistItemBinding binding;

    public RecruiterPlayerViewHolder(AdapterRecruiterPlayerlistItemBinding dashboardItemBinding) {
        super(dashboardItemBinding.getRoot());
        this.binding = dashboardItemBinding;
    }
}
