/*
 * Holds a team row's name text and indicator for ParentChildAdapter, found once by ID. Either is
 * null when the layout lacks that ID, so the adapter checks before use.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;

public final class TeamViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView indicator;

    public TeamViewHolder(View view) {
        super(view);
        nameText = (TextView) view.findViewById(R.id.txt_team_name);
        indicator = (ImageView) view.findViewById(R.id.img_indicator);
    }
}
