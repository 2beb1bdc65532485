/*
 * Shows a list of mount positions, each with its name, a highlight background and three tappable
 * views. setItems sorts the input with SortComparator(8), keeps the first entry for each id and
 * replaces the contents. Binding highlights the row whose position matches the number of the
 * selected camera preset and attaches MountPositionClickListener with codes 0, 1 and 2. Every
 * holder is created from one inflated layout, and the creation fails with an exception naming the
 * first required view that is missing.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.comparators.SortComparator;
import app.download2.AppUtilKt;
import app.player.AudioPreviewHolder;
import app.stats.CameraCommand;
import app.ui.MountPositionArgs;
import app.viewholder.StatusViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.MountPositionData;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one row type only. viewType is ignored, and every holder is a StatusViewHolder wrapping an
 * AudioPreviewHolder.
 */
public final class MountPositionAdapter extends RecyclerView.Adapter {
    /**
     * Used to load the row backgrounds with the current theme.
     */
    public final Context context;
    /**
     * Only setItems changes this list, and it always clears the list before refilling it.
     */
    public final ArrayList items = new ArrayList();
    public MountPositionArgs listener;
    /**
     * Compared with the CameraCommand preset values. An empty string means no row is highlighted.
     */
    public String selectedPreset;

    public MountPositionAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Starts empty, so rows bound before a preset is chosen all get the black background.
        this.selectedPreset = "";
    }

    /**
     * sortedWith returns a new sorted list, so the caller's list is not reordered.
     */
    public final void setItems(List items) {
        this.items.clear();
        Iterable sortedWith = CollectionsKt.sortedWith(items, new SortComparator(8));
        // Keep only the first entry for each id
        HashSet seen = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = sortedWith.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (seen.add(((MountPositionData) next).getId())) {
                arrayList.add(next);
            }
        }
        this.items.addAll(arrayList);
        // Every row is rebound, because both the order and the membership may have changed.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        final MountPositionData mountPositionData = (MountPositionData) obj;
        final AudioPreviewHolder audioPreviewHolder = ((StatusViewHolder) holder).binding;
        ((TextView) audioPreviewHolder.player).setText(String.valueOf(mountPositionData.getName()));
        // With no preset selected, the row takes the black background directly and skips the
        // comparisons.
        boolean hasPreset = this.selectedPreset.length() > 0;
        Context context = this.context;
        if (hasPreset) {
            // Preset N highlights only the row at adapter position N − 1. For example, PRESET_3
            // makes position 2 green. The highlight follows the position after sorting, not the
            // item's id. Every other row is set back to black, which resets recycled holders that
            // were green before.
            if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_1.getValue()) && position == 0) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_2.getValue()) && position == 1) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_3.getValue()) && position == 2) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_4.getValue()) && position == 3) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_5.getValue()) && position == 4) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_6.getValue()) && position == 5) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_7.getValue()) && position == 6) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_8.getValue()) && position == 7) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else if (Intrinsics.areEqual(this.selectedPreset, CameraCommand.PRESET_9.getValue()) && position == 8) {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_ai_green_button, context));
            } else {
                ((ConstraintLayout) audioPreviewHolder.state).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_ai_black_button, context.getTheme()));
            }
        } else {
            ((ConstraintLayout) audioPreviewHolder.state).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_ai_black_button, context.getTheme()));
        }
        ((TextView) audioPreviewHolder.player).setOnClickListener(new MountPositionClickListener(mountPositionData, this, 0));
        ((ImageView) audioPreviewHolder.tag).setOnClickListener(new MountPositionClickListener(mountPositionData, this, 1));
        ((ImageView) audioPreviewHolder.secondary).setOnClickListener(new MountPositionClickListener(mountPositionData, this, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without being attached to the parent, because RecyclerView
        // attaches the row itself.
        View inflateView = AppHelpers.inflateView(parent, "parent", R.layout.mount_position_item, parent, false);
        // i holds the id being looked up, so the exception names the first required view that is
        // missing.
        int i = R.id.img_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.img_delete);
        if (imageView != null) {
            i = R.id.img_edit;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.img_edit);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflateView;
                i = R.id.txt_position;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.txt_position);
                if (textView != null) {
                    return new StatusViewHolder(new AudioPreviewHolder(constraintLayout, imageView, imageView2, constraintLayout, textView, 23));
                }
            }
        }
        // This is reached when img_delete, img_edit or txt_position is absent from
        // mount_position_item.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i)));
    }
}
