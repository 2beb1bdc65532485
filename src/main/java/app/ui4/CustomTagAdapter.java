/*
 * Shows the tags list as one text row per CustomTag, with a rounded background that alternates
 * between rows. The list starts empty, and this class never adds to it. onCreateViewHolder
 * inflates the row layout and requires the name TextView inside it. onBindViewHolder then fills
 * that view with the tag's name and picks the background from the row position.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SimpleTextItemBinding;
import app.viewholder.PlainViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class CustomTagAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list backs both getItemCount and onBindViewHolder, so it must be changed together with
     * an adapter notification.
     */
    public final ArrayList tags;

    public CustomTagAdapter(FragmentActivity context) {
        this.context = context;
        LazyKt.lazy(new AdapterLazyInitializer(this, 2));
        this.tags = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlainViewHolder plainViewHolder = (PlainViewHolder) holder;
        Intrinsics.checkNotNullParameter(plainViewHolder, "holder");
        // Reads by the adapter position, so the position must be inside the list's current size.
        Object obj = this.tags.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        CustomTag customTag = (CustomTag) obj;
        SimpleTextItemBinding binding = plainViewHolder.binding;
        // A TextView only runs a marquee for ellipsized text while it is selected, so the row is
        // marked selected here.
        binding.itemNameText.setSelected(true);
        TextView itemNameText = binding.itemNameText;
        // Even positions get the grey background and odd positions the lighter one, so positions
        // 0, 1 and 2 come out grey, light, grey.
        if (position % 2 == 0) {
            itemNameText.setBackgroundResource(R.drawable.background_grey_round_edge);
        } else {
            itemNameText.setBackgroundResource(R.drawable.background_rectangle_round_edge_gray_lt);
        }
        itemNameText.setText(customTag.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateView(parent, "parent", R.layout.bookmarkitemcustomtagadapteritem, parent, false);
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_item_name);
        // If the layout has no txt_item_name child, this throws with the resource name of the
        // missing id and no holder is built.
        if (nameView == null) {
            String resourceName = view.getResources().getResourceName(R.id.txt_item_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SimpleTextItemBinding binding = new SimpleTextItemBinding((ConstraintLayout) view, nameView, 1);
        return new PlainViewHolder(binding);
    }
}
