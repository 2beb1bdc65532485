/*
 * Shows players as cards with name, email and avatar, and tracks which players have been selected.
 * setPlayers replaces the rows and rebinds them. toggleSelection adds a player to selectedPlayers
 * or removes one, then rebinds every row. Binding reads selectedPlayers to draw selected rows with
 * the red thumbnail background and the rest with grey, and each row's click handler receives this
 * adapter and the row's player.
 */
package app.ui4;

import kotlin.LazyKt;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemCardBinding;
import app.ui5.ClickHandler;
import app.viewholder.DividerViewHolder;

import app.listeners.TeamSelectListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class PlayerListAdapter extends RecyclerView.Adapter {
    public final TeamSelectListener listener;
    /**
     * Rows in adapter order; the adapter owns this list, and only setPlayers changes it.
     */
    public final ArrayList players;
    /**
     * Selected players in the order they were added; membership uses Players equality through
     * contains and remove. setPlayers never clears this list, so a selection outlasts a reload.
     */
    public final ArrayList selectedPlayers;
    public final Activity activity;

    public PlayerListAdapter(FragmentActivity activity, TeamSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        players = new ArrayList();
        selectedPlayers = new ArrayList();
        LazyKt.lazy(new AdapterCallback(this, 16));
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not appear until setPlayers runs again; an empty argument clears the rows.
     */
    public final void setPlayers(List players) {
        this.players.clear();
        this.players.addAll(players);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the player's id when present and falls back to the position otherwise. For example,
        // a player without an id at position 2 gets item id 2.
        Integer id = ((Players) players.get(position)).getId();
        return id != null ? id : position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
        Players player = (Players) players.get(position);
        ItemCardBinding binding = dividerViewHolder.binding;
        Utils.INSTANCE.setRandomPlayerAvatar(binding.avatarImage, player);
        // The status line is hidden on every bind, so a recycled row never shows one.
        binding.statusText.setVisibility(View.GONE);

        // With nothing selected, every row gets the grey background; once any player is selected,
        // the selected rows turn red. Both branches set the same name and email.
        if (!selectedPlayers.isEmpty()) {
            ((TextView) binding.titleText).setText(player.getName());
            ((TextView) binding.subtitleText).setText(player.getEmail());
            // newTheme() gives each drawable lookup a fresh, empty theme rather than the
            // activity's own.
            if (selectedPlayers.contains(player)) {
                ((ImageView) binding.thumbnailImage).setImageDrawable(ResourcesCompat.getDrawable(
                        activity.getResources(),
                        R.drawable.background_ai_red_button,
                        activity.getResources().newTheme()
                ));
            } else {
                ((ImageView) binding.thumbnailImage).setImageDrawable(ResourcesCompat.getDrawable(
                        activity.getResources(),
                        R.drawable.background_grey_round_edge,
                        activity.getResources().newTheme()
                ));
            }
        } else {
            ((TextView) binding.titleText).setText(player.getName());
            ((TextView) binding.subtitleText).setText(player.getEmail());
            ((ImageView) binding.thumbnailImage).setImageDrawable(ResourcesCompat.getDrawable(
                    activity.getResources(),
                    R.drawable.background_grey_round_edge,
                    activity.getResources().newTheme()
            ));
        }

        // The handler receives the bound player object rather than an index, so the row is
        // identified by object.
        dividerViewHolder.itemView.setOnClickListener(new ClickHandler(17, this, player));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated = AppHelpers.inflateView(parent, "parent", R.layout.adapter_share_user_list, parent, false);
        ConstraintLayout root = (ConstraintLayout) inflated;
        // id follows the lookup chain, so the exception names the first missing child in the order
        // indicator, jersey_number, player_email, player_name, player_position, separator,
        // user_profile_image.
        int id = R.id.indicator;
        ImageView indicator = (ImageView) ViewBindings.findChildViewById(inflated, id);
        if (indicator != null) {
            id = R.id.jersey_number;
            TextView jerseyNumber = (TextView) ViewBindings.findChildViewById(inflated, id);
            if (jerseyNumber != null) {
                id = R.id.player_email;
                TextView playerEmail = (TextView) ViewBindings.findChildViewById(inflated, id);
                if (playerEmail != null) {
                    id = R.id.player_name;
                    TextView playerName = (TextView) ViewBindings.findChildViewById(inflated, id);
                    if (playerName != null) {
                        id = R.id.player_position;
                        TextView playerPosition = (TextView) ViewBindings.findChildViewById(inflated, id);
                        if (playerPosition != null) {
                            id = R.id.separator;
                            View separator = ViewBindings.findChildViewById(inflated, id);
                            if (separator != null) {
                                id = R.id.user_profile_image;
                                ShapeableImageView userProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(inflated, id);
                                if (userProfileImage != null) {
                                    return new DividerViewHolder(
                                            new ItemCardBinding(
                                                    root,
                                                    indicator,
                                                    jerseyNumber,
                                                    playerEmail,
                                                    playerName,
                                                    playerPosition,
                                                    userProfileImage,
                                                    0
                                            )
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Flips membership: a player not yet in the list is appended, and one already in it is
     * removed. notifyDataSetChanged then rebinds every row, which is needed because the first
     * selection or the last deselection moves all rows between the grey-only branch and the
     * red/grey branch.
     */
    public final void toggleSelection(Players player) {
        if (!selectedPlayers.contains(player)) {
            selectedPlayers.add(player);
        } else {
            selectedPlayers.remove(player);
        }
        notifyDataSetChanged();
    }
}
