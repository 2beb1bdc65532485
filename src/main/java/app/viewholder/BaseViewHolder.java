/*
 * Abstract row holder whose constructor accepts only a ViewGroup, so every subclass must supply a
 * container view as itemView.
 */
package app.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
