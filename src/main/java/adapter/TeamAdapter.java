/*
 * Lists recruiter teams by name in a RecyclerView. setTeams replaces the backing list and redraws
 * it. onCreateViewHolder inflates the team row and requires its name view. onBindViewHolder shows
 * the RecruitersTeamItem name and routes row taps to ActionClickListener with the item and this
 * adapter.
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

import app.ui2.ActionClickListener;

import app.binding.SimpleTextItemBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;
import com.garlato.snipbackai.room.AppHelpers;

import app.ui4.AdapterCallback;

import app.viewholder.RecruiterTeamViewHolder;

import java.util.ArrayList;

import listeners.PlayerActionListener;


public final class TeamAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public PlayerActionListener listener;

    /**
     * Clears and then copies into the same list object, so later changes to the caller's list do
     * not show here until setTeams runs again; a full refresh follows because any row may have
     * changed.
     */
    public final void setTeams(ArrayList arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecruiterTeamViewHolder recruiterTeamViewHolder = (RecruiterTeamViewHolder) viewHolder;
        RecruitersTeamItem recruitersTeamItem = (RecruitersTeamItem) this.items.get(i);
        TextView textView = recruiterTeamViewHolder.binding.itemNameText;
        String name = recruitersTeamItem != null ? recruitersTeamItem.getName() : null;
        // A null item or name shows as empty text, which also clears what a recycled row showed
        // before.
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        recruiterTeamViewHolder.binding.getRootLayout().setOnClickListener(new ActionClickListener(25, recruitersTeamItem, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = AppHelpers.inflateView(viewGroup, "parent", R.layout.adapter_recruiter_teamlist_item, viewGroup, false);

        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.txt_team_name);

        // The name view is the only required child; if it is missing, creation stops with a
        // NullPointerException naming that ID.
        if (textView != null) {
            SimpleTextItemBinding simpleTextItemBinding = new SimpleTextItemBinding((ConstraintLayout) inflateView, textView, 0);

            return new RecruiterTeamViewHolder(simpleTextItemBinding);
        }

        String resourceName = inflateView.getResources().getResourceName(R.id.txt_team_name);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TeamAdapter(FragmentActivity fragmentActivity) {

        // The activity is kept as the adapter's Context.
        this.context = fragmentActivity;
        LazyKt.lazy(new AdapterCallback(this, 27));
    }
}
