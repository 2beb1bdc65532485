/*
 * Row holder that keeps an AudioPreviewHolder as its binding and uses its getConstraintRoot() view
 * as itemView, where TabViewHolder uses the linear root instead.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioPreviewHolder;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreviewHolder binding;

    public ChipViewHolder(AudioPreviewHolder audioPreviewHolder) {
        super(audioPreviewHolder.getConstraintRoot());
        this.binding = audioPreviewHolder;
    }
}
