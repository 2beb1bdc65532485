/*
 * Lists team members from CustomTagPlayerSummary entries. Each row shows a jersey number, the
 * player name and a count, with a divider between rows. The constructor keeps the caller's list
 * reference, so the caller's later changes appear after a notify. onCreateViewHolder finds the
 * row's four views and wraps them in an AudioPreviewHolder, and onBindViewHolder fills them for
 * each position.
 */
package app.ui4;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.download2.CustomTagPlayerSummary;
import app.player.AudioPreviewHolder;
import app.viewholder.IconViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class MemberAdapter extends RecyclerView.Adapter {
    /**
     * The list given to the constructor, held by reference.
     */
    public final List members;

    public MemberAdapter(ArrayList arrayList) {
        this.members = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "holder");
        List list = this.members;
        // Numbers starting with "9999" are not shown
        if (!Intrinsics.areEqual(String.valueOf(((CustomTagPlayerSummary) list.get(i)).jersey_number), "null") && !StringsKt.equals(((CustomTagPlayerSummary) list.get(i)).jersey_number, "9999", false)) {
            AudioPreviewHolder audioPreviewHolder = iconViewHolder.binding;
            ((TextView) audioPreviewHolder.tag).setText("#" + ((CustomTagPlayerSummary) list.get(i)).jersey_number);
        } else {
            ((TextView) iconViewHolder.binding.tag).setText("");
        }
        if (((CustomTagPlayerSummary) list.get(i)).playerName != null) {
            // Logs only when a name is present.
            Log.d("onBindViewHolder: " , ((CustomTagPlayerSummary) list.get(i)).playerName);
        }
        AudioPreviewHolder audioPreviewHolder2 = iconViewHolder.binding;
        ((TextView) audioPreviewHolder2.state).setText(((CustomTagPlayerSummary) list.get(i)).playerName);
        ((TextView) audioPreviewHolder2.player).setText(String.valueOf(((CustomTagPlayerSummary) list.get(i)).count));
        // No divider after the last item
        ((View) audioPreviewHolder2.secondary).setVisibility(i == list.size() + -1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.custom_tag_team_member_item, viewGroup, false);
        // i2 records which id is being looked up, so the exception can name the first missing
        // view.
        int i2 = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(inflateView, R.id.divider);
        if (findChildViewById != null) {
            i2 = R.id.home_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.home_label);
            if (textView != null) {
                i2 = R.id.member_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.member_name);
                if (textView2 != null) {
                    i2 = R.id.member_number;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.member_number);
                    if (textView3 != null) {
                        AudioPreviewHolder audioPreviewHolder = new AudioPreviewHolder((ConstraintLayout) inflateView, findChildViewById, textView, textView2, textView3, 15);
                        return new IconViewHolder(audioPreviewHolder);
                    }
                }
            }
        }
        // Thrown only when the layout lacks one of the four views.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }
}
