/*
 * Lists SnipReelItem names in a RecyclerView, one TextView per row. The items list starts empty,
 * and this class only reads it. Each bound row gets a white or grey background by position and a
 * SwitchClickListener that carries its item, this adapter and its position. Stable ids come from
 * each item's custom tag id where one is set.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StandardEncrypterBinding;
import app.listeners.DrawListener;
import app.ui4.SwitchClickListener;
import app.viewholder.TextViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.room.AppHelpers;

public final class ReelAdapter extends RecyclerView.Adapter<TextViewHolder> {
    public final Activity activity;
    /**
     * A raw list of SnipReelItem objects; each read casts its element, so any other type fails
     * with a ClassCastException when the row is bound.
     */
    public final java.util.ArrayList items;
    public DrawListener listener;

    public ReelAdapter( Activity cxt) {
        this.activity = cxt;
        items = new java.util.ArrayList();
    }


    public final int getItemCount() {
        return this.items.size();
    }


    public final long getItemId(int position) {
        SnipReelItem item = (SnipReelItem) items.get(position);
        if (item != null) {
            String s = item.getCustomTagId();
            // The tag id must be a decimal long: "1042" gives the id 1042, while a non-numeric tag
            // makes Long.parseLong throw. A missing item or tag falls back to the position.
            if (s != null) return Long.parseLong(s);
        }
        return position;
    }

    public final void onBindViewHolder(TextViewHolder holder, int position) {
        SnipReelItem item = (SnipReelItem) items.get(position);
        ((TextView) holder.binding.secondary)
                .setTextColor(ResourcesCompat.getColorStateList(activity.getResources(), R.color.colorPrimary, null));
        if(!items.isEmpty()){
            // Even positions get colorWhite and odd ones get colorGreyE2E2E2, so positions 0, 1, 2
            // and 3 read white, grey, white, grey.
            if(position%2==0){
                ((TextView) holder.binding.secondary)
                        .setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorWhite, activity.getResources().newTheme()));
            }else{
                ((TextView) holder.binding.secondary)
                        .setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorGreyE2E2E2, activity.getResources().newTheme()));
            }
            ((TextView) holder.binding.secondary).setText(item!=null ? item.getName() : null);
            holder.itemView.setOnClickListener(new SwitchClickListener(item,this,position,7));
        }

    }

    public final TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of spinner_item1 must be a TextView, because the view is cast to one and passed
        // as both view arguments of the binding.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.spinner_item1, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        StandardEncrypterBinding companion = new StandardEncrypterBinding(textView, textView, 2);
        return new TextViewHolder(companion);
    }
}
