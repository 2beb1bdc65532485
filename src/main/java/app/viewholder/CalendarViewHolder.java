package app.viewholder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final c binding;

    public CalendarViewHolder(c itemBinding) {
        // Field b must hold a LinearLayout, or construction throws ClassCastException.
        super((LinearLayout) itemBinding.b);
        this.binding = itemBinding;
    }
}
