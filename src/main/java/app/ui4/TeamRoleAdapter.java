/*
 * Lists teams by name and, when the current user is one of a team's players, adds that user's role
 * in brackets. Each bind finds the user's player entry, takes a first role from its role id, then
 * lets the role stored for the user's organization replace it. Preferences, repository and user id
 * are resolved lazily through LazyServiceInitializer, and the bind copes with a null preferences
 * or repository.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleTextItemBinding;
import app.stats.RoleHelper;
import app.stats.UserRole;
import app.viewholder.ThumbnailViewHolder;

import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.Iterator;

public final class TeamRoleAdapter extends RecyclerView.Adapter {
    public final ArrayList teams;
    public final Lazy prefs;
    public final Lazy dbRepository;
    public final Lazy userId;
    /**
     * Taken from the first parent seen in onCreateViewHolder; later parents don't replace it.
     */
    public Context context;

    public TeamRoleAdapter() {
        this.teams = new ArrayList();
        // Each lazy is resolved on first getValue, during the first bind that needs it.
        this.prefs = LazyKt.lazy(new LazyServiceInitializer(this, 2));
        this.dbRepository = LazyKt.lazy(new LazyServiceInitializer(this, 1));
        this.userId = LazyKt.lazy(new LazyServiceInitializer(this, 0));
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder holder1 = (ThumbnailViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        Object obj = null;
        Iterable iterable = ((TeamItem) this.teams.get(position)).getPlayersList();
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            // Stops at the first player whose user id equals the current user's. A null player
            // list or no match leaves obj null.
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (Intrinsics.areEqual(((TeamPlayerItem) element).getUserId(), (Integer) this.userId.getValue())) {
                        obj = element;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        TeamPlayerItem teamPlayerItem = (TeamPlayerItem) obj;
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs.getValue();
        // Without preferences the org id is 0, the same as when none is stored.
        int storedOrgId = sharedPreferences != null ? sharedPreferences.getInt("org_id", 0) : 0;
        DBRepository dBRepository = (DBRepository) this.dbRepository.getValue();
        Organization userOrgDetails;
        if (dBRepository != null) {
            Integer currentUserId = (Integer) this.userId.getValue();
            // A missing user id is passed as 0.
            userOrgDetails = dBRepository.getOrganizationByUserId(currentUserId != null ? currentUserId.intValue() : 0, storedOrgId);
        } else {
            userOrgDetails = null;
        }
        String playerRole = null;
        // Uses the name() of the role that RoleHelper maps the player's role id to. With no role
        // id, the row can still get a role from the organization below.
        if (teamPlayerItem != null) {
            Number roleId = teamPlayerItem.getRoleId();
            if (roleId != null) {
                int roleId2 = roleId.intValue();
                UserRole.Companion.getClass();
                playerRole = RoleHelper.roleFromId(roleId2).name();
            }
        }
        // The organization role wins only when the user is also on this team. For example, a
        // player whose own role id maps to a coach role but whose organization role is FOLLOWER is
        // shown as "Follower".
        if (userOrgDetails != null && teamPlayerItem != null) {
            Integer roleId3 = userOrgDetails.getRoleId();
            int roleId4 = UserRole.PLAYER.getRoleId();
            if (roleId3 != null && roleId3.intValue() == roleId4) {
                playerRole = "Player";
            } else {
                int roleId5 = UserRole.FOLLOWER.getRoleId();
                if (roleId3 != null && roleId3.intValue() == roleId5) {
                    playerRole = "Follower";
                } else {
                    int roleId6 = UserRole.COACH.getRoleId();
                    if (roleId3 != null && roleId3.intValue() == roleId6) {
                        playerRole = "Coach";
                    } else {
                        int roleId7 = UserRole.SUPER_ADMIN.getRoleId();
                        if (roleId3 != null && roleId3.intValue() == roleId7) {
                            playerRole = "Admin";
                        } else {
                            int roleId8 = UserRole.HOME_USER.getRoleId();
                            if (roleId3 != null) {
                                roleId3.intValue();
                            }
                            // Any other organization role, including HOME_USER or a null role id,
                            // is shown as "Player".
                            playerRole = "Player";
                        }
                    }
                }
            }
        }
        TextView heading = holder1.binding.itemNameText;
        // With no role the row shows the plain team name; otherwise it shows, for example, "Hawks
        // (Coach)".
        if (playerRole == null) {
            heading.setText(((TeamItem) this.teams.get(position)).getName());
        } else {
            heading.setText((((TeamItem) this.teams.get(position)).getName() + " (" + playerRole + ")"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.context == null) {
            this.context = parent.getContext();
        }
        SimpleTextItemBinding teamItemBinding = SimpleTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ThumbnailViewHolder(teamItemBinding);
    }
}
