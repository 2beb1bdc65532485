/*
 * Binds game films in a RecyclerView using the same film-item layout and PlayerFilmViewHolder as
 * the highlight list. onBindViewHolder reads the PlayerFilmItem at the position and sets its name,
 * its Glide thumbnail and its game date. It also applies a background color that cycles every four
 * rows and routes row clicks to ActionClickListener. A null item yields an empty name and a zero
 * date.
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
import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem;

import app.ui4.AdapterCallback;

import app.viewholder.PlayerFilmViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import listeners.PlayerActionListener;

import app.player.AudioPreviewHolder;


public final class PlayerFilmAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public PlayerActionListener listener;
    /**
     * Row colors are chosen by position modulo 4; for example, position 5 gets the second color.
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
        PlayerFilmItem playerFilmItem;
        PlayerFilmViewHolder playerFilmViewHolder = (PlayerFilmViewHolder) viewHolder;
        playerFilmItem = (PlayerFilmItem) this.items.get(i);
        // Logs the color resource ID chosen for this row.
        Log.e("onBindViewHolder: ", "" + this.colors[i % 4]);
        AudioPreviewHolder audioPreviewHolder = playerFilmViewHolder.binding;
        // The name falls back to empty text when the item or its name is null, which also clears
        // text left on a recycled row.
        TextView textView = (TextView) audioPreviewHolder.state;
        String name = playerFilmItem != null ? playerFilmItem.getName() : null;
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        ((ConstraintLayout) audioPreviewHolder.tag).setBackgroundColor(this.context.getColor(this.colors[i % 4]));
        // The background and thumbnail views are used without null checks, so the inflated layout
        // must provide both.
        ShapeableImageView shapeableImageView = (ShapeableImageView) audioPreviewHolder.secondary;
        com.bumptech.glide.Glide.with(shapeableImageView.getContext()).load(playerFilmItem != null ? playerFilmItem.getGame_thumbnail() : null).into(shapeableImageView);
        TextView textView2 = (TextView) audioPreviewHolder.player;
        // The game date is in seconds; it is truncated to whole seconds before conversion to milliseconds.
        long gameDate = (long) (playerFilmItem != null ? playerFilmItem.getGameDate() : 0.0d) * 1000;
        // Example: a null item gives a date of 0 ms, so the row shows the epoch start date in the
        // device's default time zone.
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(gameDate);
        textView2.setText(String.valueOf(DateFormat.format("MM/dd/yyyy", instance).toString()));
        // Taps anywhere on the row are handled by ActionClickListener, which receives the item and
        // this adapter.
        audioPreviewHolder.getConstraintRoot().setOnClickListener(new ActionClickListener(23, playerFilmItem, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AudioPreviewHolder inflate = AudioPreviewHolder.inflateFilmItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new PlayerFilmViewHolder(inflate);
    }

    public PlayerFilmAdapter(FragmentActivity fragmentActivity) {

        // The activity is the Context used to resolve the row colors.
        this.context = fragmentActivity;
        LazyKt.lazy(new AdapterCallback(this, 24));
    }
}
