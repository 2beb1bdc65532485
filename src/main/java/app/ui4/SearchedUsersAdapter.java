/*
 * Shows a list of players found by a search, one card per player. The card shows email, name, a
 * random avatar and a role label. setPlayers replaces the whole list and redraws every row. Each
 * row holder is built in onCreateViewHolder only after every required child view is found, and
 * onBindViewHolder fills it from the player at that position. Clicking a card hands the player and
 * this adapter to a ClickHandler.
 */
package app.ui4;

import kotlin.LazyKt;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import app.binding.CardPairBinding;
import app.callbacks.PlayerClickListener;
import app.stats.UserRole;
import app.ui.listeners.PlayerSelectionListener;
import app.ui5.ClickHandler;
import app.viewholder.ToggleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data lives only in the players list, which is replaced through setPlayers.
 */
public final class SearchedUsersAdapter extends RecyclerView.Adapter {

    /**
     * Used to resolve the card background color while binding.
     */
    public final Activity activity;
    /**
     * Holds the selection listener given at construction.
     */
    public final PlayerClickListener callback;
    /**
     * Holds the current search results in display order.
     */
    public final ArrayList players;

    /**
     * The two lazy values are created but not stored, so construction does no repository work
     * through them.
     */
    public SearchedUsersAdapter(FragmentActivity fragmentActivity, PlayerSelectionListener playerSelectionListener) {
        this.activity = fragmentActivity;
        this.callback = playerSelectionListener;
        this.players = new ArrayList();
        LazyKt.lazy(new DbRepositoryLazy(this, 0));
        LazyKt.lazy(new DbRepositoryLazy(this, 1));
    }

    /**
     * Copies the given elements in after clearing. Later changes to the caller's list do not reach
     * the adapter until setPlayers is called again.
     */
    public final void setPlayers(List list) {
        this.players.clear();
        this.players.addAll(list);
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.players.size();
    }

    @Override
    public final long getItemId(int i) {
        Integer id = ((Players) this.players.get(i)).getId();
        return id != null ? id.intValue() : i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ToggleViewHolder viewHolder2 = (ToggleViewHolder) viewHolder;
        Object obj = this.players.get(i);
        Players players = (Players) obj;
        final CardPairBinding cardPairBinding = viewHolder2.binding;
        // Set on every bind, so a recycled card never keeps a color it had before.
        cardPairBinding.secondaryRoot.setBackgroundColor(this.activity.getColor(R.color.colorWhite));
        String email = players.getEmail();
        TextView textView = cardPairBinding.subtitleText;
        textView.setText(email);
        String name = players.getName();
        TextView textView2 = cardPairBinding.detailText;
        textView2.setText(name);
        Utils utils = Utils.INSTANCE;
        ShapeableImageView shapeableImageView = cardPairBinding.avatarImage;
        // The avatar is chosen by Utils from the player object rather than loaded from a stored
        // image.
        Utils.setRandomPlayerAvatar(shapeableImageView, players);
        int roleId = ((Players) this.players.get(i)).getRoleId();
        // Home users are shown as players; unknown roles fall back to "Other Organisation"
        String str = roleId == UserRole.PLAYER.getRoleId() ? "Player" : roleId == UserRole.COACH.getRoleId() ? "Coach" : roleId == UserRole.SUPER_ADMIN.getRoleId() ? "Admin" : roleId == UserRole.HOME_USER.getRoleId() ? "Player" : roleId == UserRole.FOLLOWER.getRoleId() ? "Follower" : null;
        TextView textView3 = cardPairBinding.statusText;
        // A null label means none of the five known roles matched the role id.
        if (str != null) {
            textView3.setText(str);
        } else {
            textView3.setText("Other Organisation");
        }
        // The handler is rebuilt on each bind, so a recycled card always acts on the player it
        // currently shows.
        cardPairBinding.rootView.setOnClickListener(new ClickHandler(12, players, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.searcheduserlistadapter, viewGroup, false);
        int i2 = R.id.jersey_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.jersey_number);
        if (textView != null) {
            i2 = R.id.player_email;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.player_email);
            if (textView2 != null) {
                i2 = R.id.player_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.player_name);
                if (textView3 != null) {
                    i2 = R.id.player_position;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.player_position);
                    if (textView4 != null) {
                        i2 = R.id.separator;
                        if (((View) ViewBindings.findChildViewById(inflateView, R.id.separator)) != null) {
                            i2 = R.id.user_profile_image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflateView, R.id.user_profile_image);
                            if (shapeableImageView != null) {
                                // The inflated root is passed twice, as both the root and the
                                // secondary layout of the binding.
                                return new ToggleViewHolder(new CardPairBinding((ConstraintLayout) inflateView, (ConstraintLayout) inflateView, textView, textView2, textView3, textView4, shapeableImageView, 1));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }
}
