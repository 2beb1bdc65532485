/*
 * Row holder for an ImageTextBinding; the view from getRootLayout() serves as itemView, and the
 * binding is stored once.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;

    public ProfileViewHolder(ImageTextBinding imageTextBinding) {
        super(imageTextBinding.getRootLayout());
        this.binding = imageTextBinding;
    }
}
