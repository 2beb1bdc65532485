/*
 * Row holder for an AdapterSnipstatusItemBinding: getRoot() is passed to RecyclerView.ViewHolder
 * as itemView, and the binding is then kept in a public final field for adapters.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterSnipstatusItemBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final AdapterSnipstatusItemBinding binding;

    /**
     * Same AdapterSnipstatusItemBinding wiring as RowViewHolder and SettingsViewHolder.
     */
    public MenuViewHolder(AdapterSnipstatusItemBinding teamSearchBinding) {
        super(teamSearchBinding.getRoot());
        this.binding = teamSearchBinding;
    }
}
