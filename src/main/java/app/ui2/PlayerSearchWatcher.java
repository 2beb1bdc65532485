/*
 * Filters a CreateTeamFragment's player lists as the user types, with the constructor's action
 * code choosing which list to filter and how. Code 0 matches organization players by name or
 * email, code 1 matches team players by name only, and any other code just records the text in
 * afterTextChanged. For codes 0 and 1, onTextChanged stores the query in searchTeamText, pushes
 * the result into the matching TeamMembersAdapter along with a team ID, and redraws the whole
 * adapter. The team ID is -1 with no team, 0 when the team has no ID, and the team's own ID
 * otherwise.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;

import app.ui4.TeamMembersAdapter;
import app.ui2.SortComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlayerSearchWatcher implements TextWatcher {
    public final int action;
    public final CreateTeamFragment owner;

    public PlayerSearchWatcher(CreateTeamFragment addPlayerFragment, int i) {
        this.action = i;
        this.owner = addPlayerFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            default:
                boolean z = false;
                // A null or empty Editable stores "" rather than calling toString on null.
                if (editable == null || editable.length() == 0) {
                    z = true;
                }
                String str = "";
                if (!z) {
                    str = editable.toString();
                }
                this.owner.searchTeamText = str;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // teamId starts at -1 so it stays -1 when there is no team, matching the -1 used in the
        // empty-query branches.
        int teamId = -1;
        CreateTeamFragment addPlayerFragment = this.owner;
        switch (this.action) {
            case 0: {
                addPlayerFragment.searchTeamText = String.valueOf(charSequence);
                // On an empty query the full organization list is set first; the loop below then
                // keeps every player as well, since every string contains "", and sets the same
                // list again.
                if (String.valueOf(charSequence).length() == 0) {
                    TeamMembersAdapter adapter = addPlayerFragment.orgMembersAdapter;
                    if (adapter != null) {
                        ArrayList players = addPlayerFragment.orgPlayers;
                        TeamItem team = addPlayerFragment.team;
                        int id;
                        if (team == null) {
                            id = -1;
                        } else {
                            Integer teamItemId = team.getId();
                            id = teamItemId != null ? teamItemId.intValue() : 0;
                        }
                        TeamMembersAdapter.setData(adapter, players, id);
                    }
                }
                ArrayList filtered = new ArrayList<>();
                for (Object item : addPlayerFragment.orgPlayers) {
                    Players player = (Players) item;
                    String name = player.getName();
                    if (name == null) {
                        name = "";
                    }
                    Locale locale = Locale.ROOT;
                    // Both strings are lowercased with Locale.ROOT, so matching ignores case
                    // regardless of the device language; "ann" finds a player named "Joanna"
                    // because "joanna" contains "ann".
                    String lowerName = name.toLowerCase(locale);
                    String lowerQuery = String.valueOf(charSequence).toLowerCase(locale);
                    boolean matches;
                    // The email is checked only when the name does not match, and a null name or
                    // email counts as "", which matches only an empty query.
                    if (!kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                        String email = player.getEmail();
                        if (email == null) {
                            email = "";
                        }
                        String lowerEmail = email.toLowerCase(locale);
                        String lowerQuery2 = String.valueOf(charSequence).toLowerCase(locale);
                        matches = kotlin.text.StringsKt.contains(lowerEmail, lowerQuery2, false);
                    } else {
                        matches = true;
                    }
                    if (matches) {
                        filtered.add(item);
                    }
                }
                TeamMembersAdapter filteredAdapter = addPlayerFragment.orgMembersAdapter;
                if (filteredAdapter != null) {
                    TeamItem team = addPlayerFragment.team;
                    if (team != null) {
                        Integer id = team.getId();
                        if (id != null) {
                            teamId = id;
                        } else {
                            teamId = 0;
                        }
                    }
                    TeamMembersAdapter.setData(filteredAdapter, filtered, teamId);
                }
                // The whole list is redrawn on every text change.
                TeamMembersAdapter refreshedAdapter = addPlayerFragment.orgMembersAdapter;
                if (refreshedAdapter != null) {
                    refreshedAdapter.indicatorHidden = false;
                    refreshedAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                addPlayerFragment.searchTeamText = String.valueOf(charSequence);
                if (String.valueOf(charSequence).length() == 0) {
                    TeamMembersAdapter adapter = addPlayerFragment.teamMembersAdapter;
                    if (adapter != null) {
                        ArrayList players = addPlayerFragment.teamPlayers;
                        // An empty query shows every team player sorted by SortComparator with
                        // code 23, rather than in stored order.
                        List sortedPlayers = kotlin.collections.CollectionsKt.sortedWith(players, new SortComparator(23));
                        TeamItem team = addPlayerFragment.team;
                        int id;
                        if (team == null) {
                            id = -1;
                        } else {
                            Integer teamItemId = team.getId();
                            id = teamItemId != null ? teamItemId.intValue() : 0;
                        }
                        TeamMembersAdapter.setData(adapter, sortedPlayers, id);
                    }
                }
                ArrayList filtered = new ArrayList<>();
                // Team players are matched by name only, case-insensitively as in the organization
                // branch; email plays no part here.
                for (Object item : addPlayerFragment.teamPlayers) {
                    String name = ((Players) item).getName();
                    if (name == null) {
                        name = "";
                    }
                    Locale locale = Locale.ROOT;
                    String lowerName = name.toLowerCase(locale);
                    String lowerQuery = String.valueOf(charSequence).toLowerCase(locale);
                    if (kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                        filtered.add(item);
                    }
                }
                TeamMembersAdapter filteredAdapter = addPlayerFragment.teamMembersAdapter;
                // The length check stops the filtered, unsorted list from replacing the sorted
                // full list just set for an empty query; for a query such as "jo", the filtered
                // list keeps teamPlayers order.
                if (filteredAdapter != null && String.valueOf(charSequence).length() != 0) {
                    TeamItem team = addPlayerFragment.team;
                    if (team != null) {
                        Integer id = team.getId();
                        if (id != null) {
                            teamId = id;
                        } else {
                            teamId = 0;
                        }
                    }
                    TeamMembersAdapter.setData(filteredAdapter, filtered, teamId);
                }
                TeamMembersAdapter refreshedAdapter = addPlayerFragment.teamMembersAdapter;
                if (refreshedAdapter != null) {
                    refreshedAdapter.indicatorHidden = false;
                    refreshedAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
