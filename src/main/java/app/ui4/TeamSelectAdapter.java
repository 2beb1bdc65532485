/*
 * Shows a list of teams and keeps a multi-selection of them, matched by team id. setTeams replaces
 * the list. toggleTeam adds or removes a team from selectedTeams and then redraws. When no team is
 * selected every row is drawn grey; otherwise rows whose id is in the selection get the red
 * background. Row clicks go to a ClickHandler with this adapter and the team.
 */
package app.ui4;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui5.ClickHandler;
import app.viewholder.AvatarViewHolder;
import app.binding.DashboardItemBinding;
import app.binding.AdapterSelectTeamItemBinding;
import app.listeners.TeamSelectListener;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.room.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TeamSelectAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final TeamSelectListener callbacks;
    /**
     * Set to the simple class name, "TeamSelectAdapter".
     */
    public final String tag;
    public final ArrayList<TeamItem> teams = new ArrayList<>();
    /**
     * Teams chosen by the user; membership is decided by id, not by object identity.
     */
    public final ArrayList<TeamItem> selectedTeams = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.teams.size();
    }

    public TeamSelectAdapter(FragmentActivity fragmentActivity, TeamSelectListener callbacks) {
        this.activity = fragmentActivity;
        this.callbacks = callbacks;
        this.tag = TeamSelectAdapter.class.getSimpleName();
        kotlin.LazyKt.lazy(new AdapterCallback(this, 11));
    }

    /** Selects the team if no selected team has its id, otherwise deselects the matching one. */
    public final void toggleTeam(TeamItem item) {
        ArrayList<TeamItem> arrayList = this.selectedTeams;
        ArrayList arrayList2 = new ArrayList();
        // Intrinsics.areEqual treats two null ids as equal, so a team without an id matches any
        // selected team whose id is also null.
        for (Object obj : arrayList) {
            TeamItem selected = (TeamItem) obj;
            if (Intrinsics.areEqual(selected != null ? selected.getId() : null, item.getId())) {
                arrayList2.add(obj);
            }
        }
        // Example: with selected teams of ids 3 and 5, toggling id 5 removes only the first team
        // with that id, while toggling id 8 appends the item.
        if (arrayList2.isEmpty()) {
            arrayList.add(item);
        } else {
            arrayList.remove(arrayList.indexOf(CollectionsKt.first(arrayList2)));
        }
        // Redraws every row, because the highlight of each row depends on the whole selection.
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents but keeps the same list object, so the final field stays valid;
     * selectedTeams is left unchanged.
     */
    public final void setTeams(List<TeamItem> teams) {
        this.teams.clear();
        this.teams.addAll(teams);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Uses the team's id as the stable id, and falls back to the position for a null team or a
        // null id.
        TeamItem teamItem = this.teams.get(i);
        if (teamItem != null) {
            Integer id = teamItem.getId();
            if (id != null) {
                return id.intValue();
            }
        }
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
        boolean z;
        TeamItem item = this.teams.get(i);
        String str = null;
        // With an empty selection the else branch draws every row grey, so the per-row search
        // below runs only when something is selected.
        if (true ^ this.selectedTeams.isEmpty()) {
            ((TextView) holder.binding.thirdView).setText(item != null ? item.getName() : null);
            AdapterSelectTeamItemBinding dashboardItemBinding = holder.binding;
            // The organisation line is hidden when the team or its org_name is null or empty, and
            // shown otherwise.
            if (item == null || (str = item.getOrg_name()) == null || str.length() == 0) {
                ((TextView) dashboardItemBinding.secondView).setVisibility(View.GONE);
            } else {
                ((TextView) dashboardItemBinding.secondView).setVisibility(View.VISIBLE);
            }
            ((TextView) dashboardItemBinding.secondView).setText(item != null ? item.getOrg_name() : null);
            // Marks a row selected when any selected team has the same id, nulls included.
            Iterator<TeamItem> it = this.selectedTeams.iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                }
                TeamItem next = it.next();
                if (Intrinsics.areEqual(next != null ? next.getId() : null, item != null ? item.getId() : null)) {
                    z = true;
                    break;
                }
            }
            // A new theme from the activity's resources is used to resolve the background
            // drawable.
            if (z) {
                ((TextView) dashboardItemBinding.firstView).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_ai_red_button, this.activity.getResources().newTheme()));
            } else {
                ((TextView) dashboardItemBinding.firstView).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme()));
            }
        } else {
            ((TextView) holder.binding.thirdView).setText(item != null ? item.getName() : null);
            AdapterSelectTeamItemBinding dashboardItemBinding2 = holder.binding;
            if (item == null || (str = item.getOrg_name()) == null || str.length() == 0) {
                ((TextView) dashboardItemBinding2.secondView).setVisibility(View.GONE);
            } else {
                ((TextView) dashboardItemBinding2.secondView).setVisibility(View.VISIBLE);
            }
            ((TextView) dashboardItemBinding2.secondView).setText(item != null ? item.getOrg_name() : null);
            ((TextView) dashboardItemBinding2.firstView).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.background_grey_round_edge, this.activity.getResources().newTheme()));
        }
        // The click handler gets code 13, this adapter and the team, which may be null.
        holder.itemView.setOnClickListener(new ClickHandler(13, this, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates the team row without attaching it to the parent.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.adapter_select_team_item, parent, false);
        // missingId follows the lookups checkbox, txt_organization_name, then txt_team_name, so
        // the exception names the first view that is absent.
        int missingId = R.id.checkbox;
        TextView checkbox = (TextView) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.txt_organization_name;
            TextView organizationName = (TextView) ViewBindings.findChildViewById(view, R.id.txt_organization_name);
            if (organizationName != null) {
                missingId = R.id.txt_team_name;
                TextView teamName = (TextView) ViewBindings.findChildViewById(view, R.id.txt_team_name);
                if (teamName != null) {
                    AdapterSelectTeamItemBinding dashboardItemBinding = new AdapterSelectTeamItemBinding((ConstraintLayout) view, checkbox, organizationName, teamName);
                    return new AvatarViewHolder(dashboardItemBinding);
                }
            }
        }
        // Reached only when one of the three views is missing from adapter_select_team_item.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
