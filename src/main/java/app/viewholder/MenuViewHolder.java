package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final TeamSearchBinding binding;

    /**
     * Same TeamSearchBinding wiring as RowViewHolder and SettingsViewHolder.
     */
    public MenuViewHolder(TeamSearchBinding teamSearchBinding) {
        super(teamSearchBinding.getRoot());
        this.binding = teamSearchBinding;
    }
}
