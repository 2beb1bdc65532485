/*
 * Reacts to typing in a search box on GamesTeamsFragment by switching the box's icon between a
 * search glass and a close mark, then filtering content. With kind 0 the text goes to whichever
 * child fragment currentTab points at. Any other kind filters the fragment's own team list by name
 * and pushes the result into its OrgTeamsAdapter. Only afterTextChanged does real work; the other
 * two callbacks just assert a non-null argument. The binding and fragment belong to the owning
 * screen, so filtering reads and writes that fragment's fields directly.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.binding.GamesTeamsOrControlBarBinding;
import app.ui2.GamesDashboardFragment;
import app.ui2.UsersFragment;
import app.ui3.LibraryFragment;
import app.ui4.OrgTeamsAdapter;

import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GamesTeamsSearchWatcher implements TextWatcher {
    public final int kind;
    public final GamesTeamsOrControlBarBinding binding;
    public final GamesTeamsFragment teamsFragment;

    public GamesTeamsSearchWatcher(GamesTeamsOrControlBarBinding binding, GamesTeamsFragment teamsFragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.teamsFragment = teamsFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                // The icon changes before the empty check below, so clearing the box still brings
                // back the search icon.
                if (s.length() > 0) binding.iconViewThree.setImageResource(com.garlato.snipbackai.R.drawable.ic_close_mini_black);
                else binding.iconViewThree.setImageResource(com.garlato.snipbackai.R.drawable.ic_search);
                final String input = s.toString();
                // Empty text returns here, so deleting the query makes no filter call and each
                // child fragment keeps whatever filter it last received.
                if (input == null || input.length() == 0) return;
                // currentTab decides what currentFragment is cast to: GAME and SCHEDULE share the
                // dashboard's game filter, MEMBERS and FOLLOWERS share the user list update, and
                // any other tab is ignored.
                switch (teamsFragment.currentTab) {
                    case GAME:
                    case SCHEDULE: {
                        Fragment fragment = teamsFragment.currentFragment;
                        // A null currentFragment raises UninitializedPropertyAccessException
                        // naming "fragment" instead of skipping the filter.
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        ((GamesDashboardFragment) fragment).filterGames(input);
                    }
                    break;

                    case MEMBERS: {
                        Fragment fragment = teamsFragment.currentFragment;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        ((UsersFragment) fragment).updateUserList(input);

                    }
                    break;

                    case FOLLOWERS: {
                        Fragment fragment = teamsFragment.currentFragment;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        ((UsersFragment) fragment).updateUserList(input);
                    }
                    break;

                    case LIBRARY: {
                        Fragment fragment = teamsFragment.currentFragment;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        ((LibraryFragment) fragment).fetchList();
                    }
                    break;


                    default:
                }
            }
            break;
            default: {
                Intrinsics.checkNotNullParameter(s, "s");

                String query = s.toString();

                if (query.length() > 0) {
                    binding.iconViewFour.setImageResource(com.garlato.snipbackai.R.drawable.ic_close_mini_black);
                } else {
                    binding.iconViewFour.setImageResource(com.garlato.snipbackai.R.drawable.ic_search);
                }

                // This list starts with a synthetic "Org-All Teams" entry whose id is the saved
                // org_id (0 if the preference is missing), with its other fields empty or zero and
                // the current time as its timestamp. The list is used only when the query is
                // non-empty.
                ArrayList teams = new ArrayList();
                int orgId = teamsFragment.getPrefs().getInt("org_id", 0);
                teams.add(new TeamItem(Integer.valueOf(orgId), "Org-All Teams", null,
                        null, 0,
                        0, 0, null,
                        null, null,
                        null, null, null,
                        null, null,
                        System.currentTimeMillis()));

                if (query.length() > 0) {
                    List<TeamItem> filteredList;
                    Collection destination3;
                    Collection destination2;
                    Collection destination;
                    filteredList = new ArrayList();
                    destination3 = teamsFragment.teamItems;
                    destination2 = filteredList;
                    destination = destination3;
                    for (Object element : destination) {
                        TeamItem item = (TeamItem) element;
                        String name = item.getName();
                        // Matching is a case-insensitive substring test with Locale.ROOT on both
                        // sides, and teams with a null name never match. Example: the query "lio"
                        // matches a team named "Lions FC".
                        boolean contains2 = name != null && StringsKt.contains(name.toLowerCase(java.util.Locale.ROOT), query.toLowerCase(java.util.Locale.ROOT), false);
                        if (contains2) {
                            destination2.add(element);
                        }

                    }
                    // The matches go on as a mutable list (kotlin's cast check).
                    kotlin.jvm.internal.TypeIntrinsics.asMutableList((List) filteredList);
                    // pendingTeams holds only the matches, without the "Org-All Teams" entry that
                    // is put in front of the list the adapter shows.
                    teamsFragment.pendingTeams = (List) filteredList;

                    teams.addAll((List) filteredList);

                    OrgTeamsAdapter teamAdapter = teamsFragment.teamListAdapter;
                    if (teamAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("teamsAdapter");
                        throw null;
                    }
                    // The saved team_id preference, defaulting to 0, is passed along with the list
                    // on both branches.
                    teamAdapter.updateTeams(teamsFragment.getPrefs().getInt("team_id", 0), teams);
                } else {

                    OrgTeamsAdapter teamAdapter = teamsFragment.teamListAdapter;
                    if (teamAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("teamsAdapter");
                        throw null;
                    }
                    // With an empty query the full teamItems list is shown. No "Org-All Teams"
                    // entry is added and pendingTeams keeps its previous value.
                    teamAdapter.updateTeams(teamsFragment.getPrefs().getInt("team_id", 0), teamsFragment.teamItems);

                }
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // For both kinds this only enforces a non-null s; all the work waits for afterTextChanged.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
            }
            break;
            default: {
                Intrinsics.checkNotNullParameter(s, "s");
            }
            break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
            }
            break;
            default: {
                Intrinsics.checkNotNullParameter(s, "s");
            }
            break;
        }
    }
}
