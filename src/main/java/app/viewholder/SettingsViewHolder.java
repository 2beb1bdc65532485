/*
 * Row holder for a TeamSearchBinding, whose getRoot() view becomes itemView while the binding
 * stays public for the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final TeamSearchBinding binding;

    public SettingsViewHolder(TeamSearchBinding teamSearchBinding) {
        super(teamSearchBinding.getRoot());
        this.binding = teamSearchBinding;
    }
}
