/*
 * Lists SnipReelItem names as a selectable filter list. Rows alternate between two backgrounds,
 * and the item equal to selectedItem is drawn with white text on a red button background. Taps go
 * to a SwitchClickListener built with the item, this adapter and the position. The hosting
 * VideoPlayerFragment is kept as the listener. items starts empty and is filled by other code
 * through the public field.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SimpleTextItemBinding;
import app.listeners.DrawListener;
import app.ui2.VideoPlayerFragment;
import app.viewholder.EmptyViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class SnipReelFilterAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The fragment passed to the constructor, held under the DrawListener type.
     */
    public final DrawListener listener;
    public final ArrayList items = new ArrayList();
    /**
     * Matched against rows with equals; while it is null, no row is highlighted.
     */
    public SnipReelItem selectedItem;

    public SnipReelFilterAdapter(FragmentActivity activity, VideoPlayerFragment videoPlayerFragment) {
        this.activity = activity;
        this.listener = videoPlayerFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        SnipReelItem snipReelItem = (SnipReelItem) this.items.get(i);
        if (snipReelItem != null) {
            String customTagId = snipReelItem.getCustomTagId();
            if (customTagId != null) {
                return Long.parseLong(customTagId);
            }
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z;
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(emptyViewHolder, "holder");
        SnipReelItem snipReelItem = (SnipReelItem) this.items.get(i);
        SimpleTextItemBinding simpleTextItemBinding = emptyViewHolder.binding;
        TextView textView = simpleTextItemBinding.itemNameText;
        Activity activity = this.activity;
        // Reset on every bind so a recycled row that was once selected doesn't keep white text.
        textView.setTextColor(ResourcesCompat.getColorStateList(activity.getResources(), R.color.colorPrimary, null));
        boolean isEmpty = this.items.isEmpty();
        if (!isEmpty) {
            // Alternate row backgrounds
            if (i % 2 == 0) {
                TextView textView2 = simpleTextItemBinding.itemNameText;
                Resources resources = activity.getResources();
                textView2.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorWhite, activity.getResources().newTheme()));
            } else {
                TextView textView3 = simpleTextItemBinding.itemNameText;
                Resources resources2 = activity.getResources();
                textView3.setBackgroundColor(ResourcesCompat.getColor(resources2, R.color.colorGreyE2E2E2, activity.getResources().newTheme()));
            }
            TextView textView4 = simpleTextItemBinding.itemNameText;
            // A null item shows no text.
            textView4.setText(snipReelItem != null ? snipReelItem.getName() : null);
            SnipReelItem snipReelItem2 = this.selectedItem;
            if (snipReelItem2 != null) {
                // Uses equals, so an equal but different SnipReelItem instance also counts as
                // selected.
                z = snipReelItem2.equals(snipReelItem);
            } else {
                z = false;
            }
            // Highlight the selected item
            if (z) {
                textView4.setTextColor(activity.getResources().getColor(R.color.colorWhite, activity.getTheme()));
                Resources resources3 = activity.getResources();
                textView4.setBackground(ResourcesCompat.getDrawable(resources3, R.drawable.background_ai_red_button, activity.getTheme()));
            }
            // A new listener is attached on every bind, with 4 as its last argument and the
            // position captured at this bind.
            emptyViewHolder.itemView.setOnClickListener(new SwitchClickListener(snipReelItem, this, i, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.snipreelitem, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.txt_itemname);
        // The row layout must contain txt_itemname; otherwise the exception names the missing id.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.txt_itemname)));
        }
        SimpleTextItemBinding simpleTextItemBinding = new SimpleTextItemBinding((ConstraintLayout) inflateView, textView, 6);
        return new EmptyViewHolder(simpleTextItemBinding);
    }
}
