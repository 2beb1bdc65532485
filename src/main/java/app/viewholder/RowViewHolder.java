package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final TeamSearchBinding binding;

    /**
     * The binding is fixed for the holder's life, across every recycled position.
     */
    public RowViewHolder(TeamSearchBinding teamSearchBinding) {
        super(teamSearchBinding.getRoot());
        this.binding = teamSearchBinding;
    }
}
