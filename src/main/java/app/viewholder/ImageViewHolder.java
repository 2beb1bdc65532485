/*
 * Row holder whose itemView is the StandardEncrypterBinding's primary field cast to ImageView;
 * construction throws ClassCastException if primary holds any other view type.
 */
package app.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StandardEncrypterBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final StandardEncrypterBinding binding;

    public ImageViewHolder(StandardEncrypterBinding standardEncrypterBinding) {
        super((ImageView) standardEncrypterBinding.primary);
        this.binding = standardEncrypterBinding;
    }
}
