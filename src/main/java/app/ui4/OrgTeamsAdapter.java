package app.ui4;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TeamViewHolder;
import app.callbacks.TeamActionListener;
import app.download2.AppUtilKt;
import app.listeners.OrganizationSelectListener;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Teams of the teams screen. Position 0 is the organization row, every other position a team.
 * A row tap selects the team (SwitchClickListener 6, which tells listener.onTeamSelected); the
 * settings button opens the organization or team menu (ActionClickListener 2).
 */
public final class OrgTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final TeamActionListener listener;
    public final OrganizationSelectListener orgListener;
    public final ArrayList<TeamItem> teams = new ArrayList<>();
    public final Lazy<SharedPreferences> prefs;
    public TeamItem selectedTeam;

    public OrgTeamsAdapter(FragmentActivity activity, TeamActionListener listener, OrganizationSelectListener orgListener, Object host) {
        this.activity = activity;
        this.listener = listener;
        this.orgListener = orgListener;
        this.prefs = LazyKt.lazy(() -> AppUtilKt.getAppPreferences(activity));
    }

    /**
     * Replaces the rows and selects the team whose id is teamId (none when no row has it).
     */
    public final void updateTeams(int teamId, List<TeamItem> list) {
        teams.clear();
        teams.addAll(list);
        selectedTeam = null;
        for (TeamItem team : teams) {
            Integer id = team.getId();
            if (id != null && id == teamId) {
                selectedTeam = team;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the team as a row tap does and tells the listener (the teams screen picks the first
     * row, the organization's, when no team is stored: its games are fetched then).
     */
    public final void setSelectedTeam(TeamItem team) {
        selectedTeam = team;
        notifyDataSetChanged();
        listener.onTeamSelected(team);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_list_item, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamViewHolder viewHolder = (TeamViewHolder) holder;
        TeamItem team = teams.get(position);
        viewHolder.nameText.setText(team.getName());
        boolean selected = selectedTeam != null && Objects.equals(selectedTeam.getId(), team.getId());
        viewHolder.itemView.setBackgroundColor(activity.getColor(selected ? R.color.colorGreyE2E2E2 : R.color.colorWhite));
        viewHolder.indicator.setOnClickListener(new ActionClickListener(position, activity, this, team));
        viewHolder.itemView.setOnClickListener(new SwitchClickListener(this, team, position, 6));
    }
}
