package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final c binding;

    /**
     * The view returned by b() becomes itemView and must be non-null.
     */
    public DateViewHolder(c itemBinding) {
        super(itemBinding.b());
        this.binding = itemBinding;
    }
}
