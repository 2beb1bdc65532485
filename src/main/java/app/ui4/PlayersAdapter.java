/*
 * Lists players as cards showing jersey number, name, email, a generated avatar and a role label,
 * and marks the selected player in red. setPlayers replaces the list and refreshes every row.
 * onBindViewHolder finds the player's jersey in teamPlayers by user id and maps the role id to a
 * label. onCreateViewHolder inflates adapterusers_followers and checks each required child view.
 * Card clicks go to a ClickHandler built with kind 20, the player and this adapter.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CardPairBinding;
import app.callbacks.PlayerClickListener;
import app.stats.UserRole;
import app.ui5.ClickHandler;
import app.viewholder.BannerViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayersAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final PlayerClickListener listener;
    public final ArrayList items;
    /**
     * Searched on every bind for records whose user id equals the player's id. A player with no
     * matching record has the jersey number hidden.
     */
    public final ArrayList teamPlayers;
    public final Lazy lazyLoader;
    /**
     * Compared with Intrinsics.areEqual, so Players.equals decides which card gets the red
     * background. Null leaves every card white.
     */
    public Players selectedPlayer;

    public PlayersAdapter(FragmentActivity activity, PlayerClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.items = new ArrayList();
        this.teamPlayers = new ArrayList();
        LazyKt.lazy(new AdapterLazyInitializer(this, 0));
        this.lazyLoader = LazyKt.lazy(new AdapterLazyInitializer(this, 1));
    }

    /**
     * The given elements are copied into items, so later changes to the caller's list are not seen
     * until setPlayers runs again.
     */
    public final void setPlayers(List list) {
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        Integer id = ((Players) this.items.get(i)).getId();
        // Falls back to the position when the player has no id. Example: id 17 gives 17, and a
        // null id at position 4 gives 4.
        return id != null ? id.intValue() : i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
        Players players = (Players) this.items.get(i);
        Activity activity = this.activity;
        CardPairBinding cardPairBinding = bannerViewHolder.binding;
        // Both the null-selection branch and the non-matching branch set white again, which a
        // recycled card needs after it showed the red selection background.
        if (this.selectedPlayer == null) {
            cardPairBinding.secondaryRoot.setBackgroundColor(activity.getColor(R.color.colorWhite));
        } else if (Intrinsics.areEqual(this.selectedPlayer, players)) {
            ConstraintLayout constraintLayout = cardPairBinding.secondaryRoot;
            constraintLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.background_ai_red_button, activity.getResources().newTheme()));
        } else {
            cardPairBinding.secondaryRoot.setBackgroundColor(activity.getColor(R.color.colorWhite));
        }
        ArrayList arrayList = this.teamPlayers;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // areEqual compares the two Integer ids by value, so separate boxed objects holding
            // the same number still match.
            if (Intrinsics.areEqual(((TeamPlayerItem) next).getUserId(), players.getId())) {
                arrayList2.add(next);
            }
        }
        if (!arrayList2.isEmpty()) {
            cardPairBinding.titleText.setVisibility(View.VISIBLE);
            // When a player has several matching records, only the first one supplies the number.
            String jerseyNumber = ((TeamPlayerItem) CollectionsKt.first(arrayList2)).getJerseyNumber();
            // The value 9999 hides the number; any other value is written into the title.
            if (jerseyNumber == null || !jerseyNumber.equals("9999")) {
                cardPairBinding.titleText.setText(String.valueOf(((TeamPlayerItem) CollectionsKt.first(arrayList2)).getJerseyNumber()));
            } else {
                cardPairBinding.titleText.setVisibility(View.GONE);
            }
        } else {
            cardPairBinding.titleText.setVisibility(View.GONE);
        }
        cardPairBinding.detailText.setText(players.getName());
        cardPairBinding.subtitleText.setText(players.getEmail());
        Utils utils = Utils.INSTANCE;
        ShapeableImageView shapeableImageView = cardPairBinding.avatarImage;
        Utils.setRandomPlayerAvatar(shapeableImageView, players);
        // Reads the role from the same item again. getRoleId returns an int here, so there is no
        // null case. Home users read "Player", and an id matching none of the roles reads "Other
        // Organisation".
        int roleId = ((Players) this.items.get(i)).getRoleId();
        String str;
        if (roleId == UserRole.PLAYER.getRoleId()) {
            str = "Player";
        } else if (roleId == UserRole.COACH.getRoleId()) {
            str = "Coach";
        } else if (roleId == UserRole.SUPER_ADMIN.getRoleId()) {
            str = "Admin";
        } else if (roleId == UserRole.HOME_USER.getRoleId()) {
            str = "Player";
        } else if (roleId == UserRole.FOLLOWER.getRoleId()) {
            str = "Follower";
        } else {
            str = null;
        }
        TextView textView = cardPairBinding.statusText;
        if (str != null) {
            textView.setText(str);
        } else {
            textView.setText("Other Organisation");
        }
        // A new handler on each bind keeps a recycled card reporting the player it now shows.
        cardPairBinding.rootView.setOnClickListener(new ClickHandler(20, players, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View viewInflateView = AppHelpers.inflateView(parent, "parent", R.layout.adapterusers_followers, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflateView;
        // i2 tracks the id being looked up, so the exception below names the first missing view,
        // checked in the order jersey_number, player_email, player_name, player_position,
        // separator, user_profile_image.
        int i2 = R.id.jersey_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.jersey_number);
        if (textView != null) {
            i2 = R.id.player_email;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.player_email);
            if (textView2 != null) {
                i2 = R.id.player_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.player_name);
                if (textView3 != null) {
                    i2 = R.id.player_position;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflateView, R.id.player_position);
                    if (textView4 != null) {
                        i2 = R.id.separator;
                        // The separator only has to exist; it is not passed to the binding.
                        if (ViewBindings.findChildViewById(viewInflateView, R.id.separator) != null) {
                            i2 = R.id.user_profile_image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(viewInflateView, R.id.user_profile_image);
                            if (shapeableImageView != null) {
                                // Reached only when all six lookups succeed. The inflated root is
                                // passed as both of the first two arguments.
                                return new BannerViewHolder(new CardPairBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4, shapeableImageView, 0));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflateView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
