/*
 * Row holder whose itemView is the StandardEncrypterBinding's primary field cast to TextView; the
 * cast throws ClassCastException if primary is any other view type.
 */
package app.viewholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StandardEncrypterBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final StandardEncrypterBinding binding;

    public TextViewHolder(StandardEncrypterBinding standardEncrypterBinding) {
        super((TextView) standardEncrypterBinding.primary);
        this.binding = standardEncrypterBinding;
    }
}
