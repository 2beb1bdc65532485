/*
 * Row holder keeping an AudioPreviewHolder as its binding, with the view returned by
 * getConstraintRoot() serving as itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioPreviewHolder;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreviewHolder binding;

    public IconViewHolder(AudioPreviewHolder audioPreviewHolder) {
        super(audioPreviewHolder.getConstraintRoot());
        this.binding = audioPreviewHolder;
    }
}
