/*
 * Binds highlight reels in a RecyclerView. Each row shows a reel name, a thumbnail loaded through
 * Glide, a creation date and a background color that cycles with the position. onCreateViewHolder
 * inflates the shared film-item layout into a PlayerFilmViewHolder. onBindViewHolder reads the
 * PlayerHighlightItem at that position from items and fills the holder's binding views. A null
 * item is tolerated, falling back to an empty name and a zero timestamp.
 */
package adapter;

import kotlin.LazyKt;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ActionClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem;

import app.ui4.AdapterCallback;

import app.viewholder.PlayerFilmViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import listeners.PlayerActionListener;

import app.player.AudioPreviewHolder;


public final class HighlightAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Raw list read by getItemCount and onBindViewHolder; each element is cast to
     * PlayerHighlightItem, so only such items or null may be stored here, and nothing in this
     * class fills it.
     */
    public final ArrayList items = new ArrayList();
    public PlayerActionListener listener;
    /**
     * Four color resources chosen by position modulo 4, so position 6 uses the third one and the
     * pattern repeats every four rows.
     */
    public final Integer[] colors = new Integer[]{
            R.color.colorWhite,
            R.color.E7E7EA,
            R.color.FDF0BC,
            R.color.C9C9C9
    };

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlayerHighlightItem playerHighlightItem;
        PlayerFilmViewHolder playerHighlightViewHolder = (PlayerFilmViewHolder) viewHolder;
        playerHighlightItem = (PlayerHighlightItem) this.items.get(i);

        // Serves both as the log prefix and as the fallback text when the item or its reel name is
        // null.
        String str = "";
        Log.e("onBindViewHolder: ", str + (playerHighlightItem != null ? Double.valueOf(playerHighlightItem.getGameDate()) : null));
        AudioPreviewHolder audioPreviewHolder = playerHighlightViewHolder.binding;

        TextView textView = (TextView) audioPreviewHolder.state;

        String highlight_reel_name = playerHighlightItem != null ? playerHighlightItem.getHighlight_reel_name() : null;
        if (highlight_reel_name != null) {
            str = highlight_reel_name;
        }

        textView.setText(str);
        ConstraintLayout constraintLayout = (ConstraintLayout) audioPreviewHolder.tag;
        if (constraintLayout != null) {
            // Guarded because the binding view may be null; in that case the row keeps whatever
            // background it already had.
            constraintLayout.setBackgroundColor(this.context.getColor(this.colors[i % 4]));
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) audioPreviewHolder.secondary;

        // The thumbnail is only requested when the image view exists; with a null item the load is
        // given a null model.
        if (shapeableImageView != null) {
            com.bumptech.glide.Glide.with(shapeableImageView.getContext()).load(playerHighlightItem != null ? playerHighlightItem.getGame_thumbnail() : null).into(shapeableImageView);
        }

        TextView textView2 = (TextView) audioPreviewHolder.player;

        Number created_at_timestamp = playerHighlightItem != null ? playerHighlightItem.getCreated_at_timestamp() : null;
        if (created_at_timestamp == null) {
            // A missing timestamp becomes 0, so the row shows the epoch start date.
            created_at_timestamp = (double) 0;
        }

        // The timestamp is in seconds; it is truncated to whole seconds before conversion to milliseconds.
        long gameDate = created_at_timestamp.longValue() * 1000;
        // Calendar.getInstance with a locale still uses the device's default time zone, so the
        // shown date depends on it; the pattern is all digits. Example: a timestamp of 90061.7
        // becomes 90061000 ms.
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(gameDate);
        textView2.setText(String.valueOf(DateFormat.format("MM/dd/yyyy", instance).toString()));
        // Clicks anywhere on the row are handled by ActionClickListener, which receives the item
        // and this adapter.
        audioPreviewHolder.getConstraintRoot().setOnClickListener(new ActionClickListener(24, playerHighlightItem, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AudioPreviewHolder inflate = AudioPreviewHolder.inflateFilmItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new PlayerFilmViewHolder(inflate);
    }

    /**
     * The activity is kept as the Context used to resolve the row colors in onBindViewHolder.
     */
    public HighlightAdapter(FragmentActivity fragmentActivity) {

        this.context = fragmentActivity;
        LazyKt.lazy(new AdapterCallback(this, 25));
    }
}
