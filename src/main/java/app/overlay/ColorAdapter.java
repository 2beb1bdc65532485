/*
 * Shows one swatch per colour string in a RecyclerView and reports taps through the callback given
 * to the constructor. onCreateViewHolder inflates the row layout and checks that both required
 * child views exist. onBindViewHolder paints the swatch from the string at that position, wires
 * the tap, and sets the tick from a case-insensitive match against the selected colour. The list,
 * the selection and the callback are fixed when the adapter is built.
 */
package app.overlay;

import kotlin.text.StringsKt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ColorItemBinding;
import app.ui.listeners.DispatchCallback;
import app.ui2.ActionClickListener;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists colour swatches; the swatch matching the selected colour shows a tick.
 */
public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Each entry must be a string that Color.parseColor accepts, such as "#FF0000"; any other
     * string makes binding that row throw.
     */
    public final ArrayList colors;
    public final Function1 onColorSelected;
    public final String selectedColor;

    public ColorAdapter(AppMainActivity appMainActivity, ArrayList arrayList, String str, DispatchCallback dispatchCallback) {
        this.colors = arrayList;
        this.selectedColor = str;
        this.onColorSelected = dispatchCallback;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        String str = (String) this.colors.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        String str2 = str;
        colorViewHolder.colorView.setBackground(new ColorDrawable(Color.parseColor(str2)));
        // The tap passes this row's colour string to the callback. selectedColor is final, so the
        // tick moves only if a new adapter is built.
        colorViewHolder.itemView.setOnClickListener(v -> colorViewHolder.adapter.onColorSelected.invoke(str2));
        // Case is ignored, so a selected "#ff0000" ticks a "#FF0000" swatch. A null selection
        // ticks no swatch.
        if (StringsKt.equals(colorViewHolder.adapter.selectedColor, str2, true)) {
            colorViewHolder.iconTick.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.iconTick.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.color_item, viewGroup, false);
        // Tracks which id is being looked up, so the exception below names the first missing view.
        // For example, it names icon_tick when only the tick is absent.
        int i2 = R.id.colorView;
        View findChildViewById = ViewBindings.findChildViewById(inflateView, R.id.colorView);
        if (findChildViewById != null) {
            i2 = R.id.icon_tick;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.icon_tick);
            if (imageView != null) {
                ColorItemBinding panelBinding = new ColorItemBinding((ConstraintLayout) inflateView, findChildViewById, imageView);
                ConstraintLayout root = panelBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return new ColorViewHolder(this, root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }
}
