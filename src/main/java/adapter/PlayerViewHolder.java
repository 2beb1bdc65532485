/*
 * Holds the player row views for ParentChildAdapter. They are looked up once by ID when the holder
 * is created, so binding does not search the view tree again. Any field is null when the inflated
 * layout lacks its ID, which is why the adapter checks each one before use.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ShapeableImageView avatar;
    public final ImageView indicator;
    public final ImageView followStar;

    public PlayerViewHolder(View view) {
        super(view);
        nameText = (TextView) view.findViewById(R.id.txt_player_name);
        avatar = (ShapeableImageView) view.findViewById(R.id.user_profile_image);
        indicator = (ImageView) view.findViewById(R.id.img_indicator);
        followStar = (ImageView) view.findViewById(R.id.img_star_follow);
    }
}
