package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StandardEncrypterBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final StandardEncrypterBinding binding;

    /**
     * Roots on getRootLayout() instead of the primary view that ImageViewHolder and TextViewHolder
     * cast.
     */
    public MediaViewHolder(StandardEncrypterBinding standardEncrypterBinding) {
        super(standardEncrypterBinding.getRootLayout());
        this.binding = standardEncrypterBinding;
    }
}
