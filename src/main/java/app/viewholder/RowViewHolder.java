/*
 * Row holder for a GameDownloadSessionItemBinding; getRoot() becomes itemView, and the binding is
 * kept public so adapters can fill the row.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameDownloadSessionItemBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final GameDownloadSessionItemBinding binding;

    public RowViewHolder(GameDownloadSessionItemBinding teamSearchBinding) {
        super(teamSearchBinding.getRoot());
        this.binding = teamSearchBinding;
    }
}
