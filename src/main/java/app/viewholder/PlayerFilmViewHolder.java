package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioPreviewHolder;

/**
 * Row of the recruiter's film and highlight lists (PlayerFilmAdapter, HighlightAdapter); the item
 * is the binding's constraint root.
 */
public final class PlayerFilmViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreviewHolder binding;

    public PlayerFilmViewHolder(AudioPreviewHolder audioPreviewHolder) {
        super(audioPreviewHolder.getConstraintRoot());
        this.binding = audioPreviewHolder;
    }
}
