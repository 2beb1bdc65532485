/*
 * Shows recruiter player rows with a name, a follow button and an avatar. onCreateViewHolder
 * inflates the row layout and checks its three required views before wrapping them in a binding
 * and a RecruiterPlayerViewHolder. onBindViewHolder fills those views from the
 * RecruitersPlayerItem at the position and attaches ItemClickListener instances that report back
 * through the listener field. hideFollowButton is read on every bind.
 */
package adapter;

import kotlin.LazyKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import app.binding.DashboardItemBinding;
import app.binding.AdapterRecruiterPlayerlistItemBinding;

import app.ui4.AdapterCallback;

import app.viewholder.RecruiterPlayerViewHolder;

import java.util.ArrayList;

import listeners.PlayerActionListener;


public final class RecruiterPlayerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();
    /**
     * Read by ItemClickListener at tap time, so it can be set or replaced after rows are bound.
     * Follow button taps arrive as onFollowClick, name and avatar taps as onPlayerClick, and while
     * it is null taps do nothing.
     */
    public PlayerActionListener listener;
    /**
     * When true, each bind makes the follow button invisible, which keeps its layout space.
     */
    public boolean hideFollowButton;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecruitersPlayerItem recruitersPlayerItem;
        RecruiterPlayerViewHolder recruiterPlayerViewHolder = (RecruiterPlayerViewHolder) viewHolder;
        recruitersPlayerItem = (RecruitersPlayerItem) this.items.get(i);
        // A jersey number of 9999 is shown as the name alone.
        Integer jerseyNumber = recruitersPlayerItem != null ? recruitersPlayerItem.getJersey_number() : null;
        boolean areEqual = jerseyNumber != null && jerseyNumber.equals(9999);
        AdapterRecruiterPlayerlistItemBinding dashboardItemBinding = recruiterPlayerViewHolder.binding;
        if (areEqual) {
            TextView textView = (TextView) dashboardItemBinding.nameText;
            String name = recruitersPlayerItem != null ? recruitersPlayerItem.getName() : null;
            if (name == null) {
                name = "";
            }

            textView.setText(name);
        } else {
            TextView textView2 = (TextView) dashboardItemBinding.nameText;
            // Other numbers show "#", the number, a space and the name; for example, jersey 23
            // gives "#23 " followed by the name.
            Integer jersey_number = recruitersPlayerItem != null ? recruitersPlayerItem.getJersey_number() : null;
            String name2 = recruitersPlayerItem != null ? recruitersPlayerItem.getName() : null;

            textView2.setText("#" + jersey_number + " " + name2);
        }
        // With a null item, the follow button and avatar keep whatever the recycled view showed;
        // only the name and the click listeners are set.
        if (recruitersPlayerItem != null) {
            Integer is_follow = recruitersPlayerItem.is_follow();
            // A null follow flag counts as following, so only an exact 0 gives the red Follow
            // button; 1 or any other value shows Unfollow on gray.
            if (is_follow == null || is_follow.intValue() != 0) {
                ((TextView) dashboardItemBinding.followButton).setBackgroundResource(R.drawable.background_gray_round_edge_15sdp);
                ((TextView) dashboardItemBinding.followButton).setText((CharSequence) "Unfollow");
            } else {
                ((TextView) dashboardItemBinding.followButton).setText((CharSequence) "Follow");
                ((TextView) dashboardItemBinding.followButton).setBackgroundResource(R.drawable.background_red_round_edge_15sdp);
            }

            // A null or empty avatar URL draws initials from the name, or from empty text when the
            // name is null; otherwise Glide loads the URL into the avatar view.
            if (recruitersPlayerItem.getAvatar() == null || recruitersPlayerItem.getAvatar() == null || recruitersPlayerItem.getAvatar().length() == 0) {
                ShapeableImageView shapeableImageView = (ShapeableImageView) dashboardItemBinding.avatar;
                String name3 = recruitersPlayerItem.getName();
                Utils.setInitialsAvatar(shapeableImageView, name3 != null ? name3 : "");
            } else {
                com.bumptech.glide.Glide.with(((ShapeableImageView) dashboardItemBinding.avatar).getContext()).load(recruitersPlayerItem.getAvatar()).into((ShapeableImageView) dashboardItemBinding.avatar);
            }
        }

        ((TextView) dashboardItemBinding.followButton).setOnClickListener(new ItemClickListener(recruitersPlayerItem, this, 0));
        ((TextView) dashboardItemBinding.nameText).setOnClickListener(new ItemClickListener(recruitersPlayerItem, this, 1));
        ((ShapeableImageView) dashboardItemBinding.avatar).setOnClickListener(new ItemClickListener(recruitersPlayerItem, this, 2));
        // INVISIBLE rather than GONE is used so the row keeps the same layout whether or not the
        // button shows.
        if (this.hideFollowButton) {
            ((TextView) dashboardItemBinding.followButton).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated into the parent's context without being attached, as RecyclerView
        // attaches holders itself.
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.adapter_recruiter_playerlist_item, viewGroup, false);
        // i2 tracks the ID being checked, so a failed lookup makes the exception name the first
        // missing view. For example, if txt_follow is found but txt_player_name is not, the
        // message names txt_player_name.
        int i2 = R.id.txt_follow;

        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.txt_follow);

        if (textView != null) {
            i2 = R.id.txt_player_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.txt_player_name);

            if (textView2 != null) {
                i2 = R.id.user_profile_image;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflateView, R.id.user_profile_image);

                if (shapeableImageView != null) {
                    // Reached only when all three views exist.
                    AdapterRecruiterPlayerlistItemBinding dashboardItemBinding = new AdapterRecruiterPlayerlistItemBinding((ConstraintLayout) inflateView, textView, textView2, shapeableImageView);

                    return new RecruiterPlayerViewHolder(dashboardItemBinding);
                }
            }
        }

        String resourceName = inflateView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RecruiterPlayerAdapter(FragmentActivity fragmentActivity) {

        // The activity is kept as the adapter's Context.
        this.context = fragmentActivity;
        LazyKt.lazy(new AdapterCallback(this, 26));
    }
}
