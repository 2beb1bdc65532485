/*
 * Row holder for an ImageTextBinding, using the view from getRootLayout() as itemView and storing
 * the binding for the adapter.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;

    public NotificationViewHolder(ImageTextBinding imageTextBinding) {
        super(imageTextBinding.getRootLayout());
        this.binding = imageTextBinding;
    }
}
