/*
 * Row holder keeping an AudioPreviewHolder as its binding, with the view from getConstraintRoot()
 * used as the row's itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioPreviewHolder;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreviewHolder binding;

    public StatusViewHolder(AudioPreviewHolder audioPreviewHolder) {
        super(audioPreviewHolder.getConstraintRoot());
        this.binding = audioPreviewHolder;
    }
}
