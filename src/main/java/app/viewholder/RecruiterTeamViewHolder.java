package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;

/**
 * Team row of the recruiter's TeamAdapter; the item is the binding's root.
 */
public final class RecruiterTeamViewHolder extends RecyclerView.ViewHolder {
    public final SimpleTextItemBinding binding;

    public RecruiterTeamViewHolder(SimpleTextItemBinding simpleTextItemBinding) {
        super(simpleTextItemBinding.getRoot());
        this.binding = simpleTextItemBinding;
    }
}
