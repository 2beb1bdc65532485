/*
 * Shows a two-level list of teams and players in one RecyclerView. Each element of items is a
 * DataList whose viewType picks the row kind: 0 gives a team row and any other value gives a
 * player row. getItemViewType returns that viewType, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder to the same kind, so the three must stay in step.
 * The selection indices decide which rows are drawn highlighted, and setItems clears them whenever
 * the data is replaced.
 */
package adapter;


import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;
import com.garlato.snipbackai.utils.Utils;

import app.ui4.ActionClickListener;
import app.ui4.SwitchClickListener;

import java.util.ArrayList;
import java.util.List;

import listeners.PlayerActionListener;

import app.model.DataList;

public final class ParentChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public PlayerActionListener listener;
    /**
     * Positions start at -1 to mean no selection, since -1 can never equal a bound position.
     */
    public int selectedParentIndex = -1;
    /**
     * Position of the team row drawn as selected; it is compared with the bound position in the
     * team branch.
     */
    public int selectedIndex = -1;
    /**
     * Position of the player row drawn with the red outline; it is compared with the bound
     * position in the player branch.
     */
    public int selectedChildIndex = -1;
    public final ArrayList extraItems = new ArrayList();

    public ParentChildAdapter(FragmentActivity fragmentActivity) {

        this.context = fragmentActivity;
    }

    /**
     * Replaces the contents in place so the list object stays the same. It then resets all three
     * selections, because old positions would point at different rows in the new data, and redraws
     * every row.
     */
    public final void setItems(ArrayList arrayList) {
        this.items.clear();
        if (this.items != null) {
            this.items.addAll(arrayList);
        }
        this.selectedParentIndex = -1;
        this.selectedIndex = -1;
        this.selectedChildIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position is used as the ID, so row 3 always has ID 3 and an item's ID changes
        // whenever rows shift.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        int type = ((DataList) this.items.get(i)).viewType;

        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataList dataList = (DataList) this.items.get(i);
        String str = "";

        // Team branch; viewType 0 is exactly the case for which onCreateViewHolder builds a
        // TeamViewHolder.
        if (dataList.viewType == 0) {

            TeamViewHolder teamViewHolder = (TeamViewHolder) viewHolder;
            TextView textView = teamViewHolder.nameText;
            if (textView != null) {
                RecruitersTeamItem team = dataList.team;
                String name = team != null ? team.getName() : null;
                if (name != null) {
                    str = name;
                }
                textView.setText(str);
            }

            // Both branches set the background, the chevron and the text color, so a recycled row
            // never keeps the look of the row it last showed.
            if (this.selectedIndex == i) {
                viewHolder.itemView.setBackgroundResource(R.drawable.background_ai_black_button);
                ImageView imageView = teamViewHolder.indicator;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.chevron_right_white_up);
                }
                TextView textView2 = teamViewHolder.nameText;
                if (textView2 != null) {
                    textView2.setTextColor(this.context.getColor(R.color.colorWhite));
                }
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.background_gray_rounded_outline);
                ImageView imageView2 = teamViewHolder.indicator;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.chevron_right_black);
                }
                TextView textView3 = teamViewHolder.nameText;
                if (textView3 != null) {
                    textView3.setTextColor(this.context.getColor(R.color.colorBlack));
                }
            }

            View itemView = viewHolder.itemView;
            if (itemView != null) {
                // Row taps go to SwitchClickListener, which receives this adapter, the position
                // and the row data.
                itemView.setOnClickListener(new SwitchClickListener(this, i, dataList, 11));
            }

        } else {

            PlayerViewHolder playerViewHolder = (PlayerViewHolder) viewHolder;
            List players = dataList.players;
            // Only the first player of the row is shown. A non-null players list must hold at
            // least one element, because Kotlin's first throws on an empty list.
            RecruitersPlayerItem recruitersPlayerItem = players != null ? (RecruitersPlayerItem) CollectionsKt.first(players) : null;
            // A jersey number of 9999 is shown as the name alone.
            Integer jerseyNumber = recruitersPlayerItem != null ? recruitersPlayerItem.getJersey_number() : null;
            boolean areEqual = jerseyNumber != null && jerseyNumber.equals(9999);


            TextView textView4 = playerViewHolder.nameText;
            if (areEqual) {
                if (textView4 != null) {
                    String name2 = recruitersPlayerItem != null ? recruitersPlayerItem.getName() : null;
                    if (name2 == null) {
                        name2 = "";
                    }
                    textView4.setText((CharSequence) name2);
                }
            } else if (textView4 != null) {

                // Any other number gets a "#" prefix: jersey 12 gives "#12 " followed by the name.
                Integer jersey_number = recruitersPlayerItem != null ? recruitersPlayerItem.getJersey_number() : null;
                String name3 = recruitersPlayerItem != null ? recruitersPlayerItem.getName() : null;

                String str2 = "#" + jersey_number + " " + name3;
                if (str2 == null) {
                    str2 = "";
                }
                textView4.setText((CharSequence) str2);
            }


            Integer is_follow = recruitersPlayerItem != null ? recruitersPlayerItem.is_follow() : null;
            // A null follow flag counts as 0, so the star is visible only for a positive value and
            // is removed from the layout otherwise.
            if ((is_follow != null ? is_follow.intValue() : 0) > 0) {
                ImageView imageView3 = playerViewHolder.followStar;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView imageView4 = playerViewHolder.followStar;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                }
            }
            ShapeableImageView shapeableImageView = playerViewHolder.avatar;

            String avatar = recruitersPlayerItem != null ? recruitersPlayerItem.getAvatar() : null;
            // A null or empty avatar URL falls back to initials drawn from the name, or from empty
            // text when the name is null; only a non-empty URL is loaded with Glide.
            if (avatar != null) {
                String avatar2 = recruitersPlayerItem != null ? recruitersPlayerItem.getAvatar() : null;
                if (avatar2 == null || avatar2.length() == 0) {
                    if (shapeableImageView != null) {
                        if (recruitersPlayerItem != null) {
                            String name4 = recruitersPlayerItem.getName();
                            if (name4 != null) {
                                str = name4;
                            }
                        }
                        Utils.setInitialsAvatar(shapeableImageView, str);
                    }
                } else if (shapeableImageView != null) {
                    Context context2 = shapeableImageView.getContext();
                    if (context2 != null) {
                        com.bumptech.glide.Glide.with(context2).load(recruitersPlayerItem != null ? recruitersPlayerItem.getAvatar() : null).into(shapeableImageView);
                    }
                }
            } else if (shapeableImageView != null) {

                if (recruitersPlayerItem != null) {
                    String name5 = recruitersPlayerItem.getName();
                    if (name5 != null) {
                        str = name5;
                    }
                }
                Utils.setInitialsAvatar(shapeableImageView, str);
            }

            // Defaults are applied first and the selected styling is drawn over them, so a
            // deselected player row returns to the gray outline and black chevron on rebind.
            viewHolder.itemView.setBackgroundResource(R.drawable.background_gray_rounded_outline);
            ImageView imageView5 = playerViewHolder.indicator;
            if (imageView5 != null) {
                imageView5.setImageResource(R.drawable.chevron_right_black);
            }
            if (imageView5 != null) {
                // Resource 0 clears any red background left on a recycled indicator.
                imageView5.setBackgroundResource(0);
            }
            if (playerViewHolder.nameText != null) {
                playerViewHolder.nameText.setTextColor(this.context.getColor(R.color.colorBlack));
            }
            // Example: with selectedChildIndex 3, row 3 gets the red outline and a white chevron
            // on a red end-rounded shape, while every other player row keeps the defaults.
            if (i == this.selectedChildIndex) {
                viewHolder.itemView.setBackgroundResource(R.drawable.background_outline_red_1sp);
                if (imageView5 != null) {
                    imageView5.setImageResource(R.drawable.chevron_right_white);
                }
                if (imageView5 != null) {
                    imageView5.setBackgroundResource(R.drawable.rectangle_red_end_round);
                }
            }
            // The number 6 is passed as-is to ActionClickListener, together with the position, the
            // holder and the row.
            viewHolder.itemView.setOnClickListener(new ActionClickListener(this, i, viewHolder, dataList, 6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 inflates parent_row for a TeamViewHolder; every other type inflates
        // child_row for a PlayerViewHolder, matching the branch test in onBindViewHolder.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.parent_row, viewGroup, false);

            return new TeamViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_row, viewGroup, false);

        return new PlayerViewHolder(inflate2);
    }
}
