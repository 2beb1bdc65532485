/*
 * Row holder keeping an AudioPreviewHolder as its binding, with the view from getLinearRoot(), not
 * the constraint root, as itemView.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioPreviewHolder;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreviewHolder binding;

    public TabViewHolder(AudioPreviewHolder audioPreviewHolder) {
        super(audioPreviewHolder.getLinearRoot());
        this.binding = audioPreviewHolder;
    }
}
