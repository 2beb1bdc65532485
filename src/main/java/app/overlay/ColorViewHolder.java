/*
 * Holds one swatch row's colour view and tick icon, looked up once when the holder is created. It
 * also holds the adapter that made it, whose callback and selected colour the bind step reads
 * through this holder. Each lookup throws if the layout lacks that id.
 */
package app.overlay;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final View colorView;
    public final ImageView iconTick;

    public ColorViewHolder(ColorAdapter adapter, ConstraintLayout constraintLayout) {
        super(constraintLayout);
        this.adapter = adapter;
        View findViewById = constraintLayout.findViewById(R.id.colorView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.colorView = findViewById;
        View findViewById2 = constraintLayout.findViewById(R.id.icon_tick);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconTick = (ImageView) findViewById2;
    }
}
