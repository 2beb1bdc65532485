/*
 * Filters user lists as text is typed into a search field, and shows or hides the result views.
 * Kind 0 works in onTextChanged: it filters all users of a GamesTeamsFragment by e-mail,
 * optionally narrowed to the current team. Kind 1 works in afterTextChanged: it filters a
 * CreateTeamFragment's users and leaves out players already on its team. Any other kind stores the
 * query on a UsersFragment and asks it to refresh. The fragment and binding are cast per kind, so
 * each kind needs the matching pair. Kind 0 also reads and writes the fragment's searching flag.
 */
package app.ui.listeners;


import android.view.View;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;


import app.binding.LayoutAddNewUserBinding;
import app.binding.ProfileEditBinding;
import app.ui2.CreateTeamFragment;
import app.ui2.UsersFragment;
import app.ui4.SearchedUsersAdapter;


import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


// Shared text watcher for several search fields; kind selects the owning screen.
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Takes 0, 1 or any other value, and decides which callback does the work and how fragment and
     * binding are cast.
     */
    public final int kind;
    public final Fragment fragment;
    public final ViewBinding binding;

    public SearchTextWatcher(Fragment fragment, ViewBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                // Kind 1 runs after the edit is applied, so editable already holds the full new
                // text.
                String query = editable.toString();
                // An empty query skips filtering and only hides the list, which leaves the
                // adapter's previous contents in place.
                boolean hasQuery = query.length() > 0;
                ViewBinding viewBinding = this.binding;
                if (hasQuery) {
                    CreateTeamFragment createTeamFragment = (CreateTeamFragment) this.fragment;
                    // getClass() acts only as a null check on the cast fragment, so a null
                    // fragment throws here.
                    createTeamFragment.getClass();
                    if (query.length() > 0) {
                        // The first pass keeps users whose e-mail passes the StringsKt.contains check against
                        // the query. Users with a null e-mail never match.
                        Iterable iterable = createTeamFragment.userList;
                        Collection arrayList = new ArrayList();
                        for (Object next : iterable) {
                            String email = ((Players) next).getEmail();
                            // contains with ignoreCase false is case-sensitive: query "Ann"
                            // matches an e-mail starting "Anna" but not one starting "anna".
                            if (email != null && StringsKt.contains(email, query, false)) {
                                arrayList.add(next);
                            }
                        }
                        TeamItem teamItem = createTeamFragment.emptyTeam;
                        Iterable playersList;
                        ArrayList teamUserIds;
                        if (teamItem != null && (playersList = teamItem.getPlayersList()) != null) {
                            // Collects the user ids of emptyTeam's players. The list is presized
                            // to the player count, or to 10 when the iterable is not a Collection.
                            teamUserIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(playersList, 10));
                            for (TeamPlayerItem teamPlayerItem : (Iterable<TeamPlayerItem>) playersList) {
                                teamUserIds.add(teamPlayerItem.getUserId());
                            }
                        } else {
                            // Without a team or player list, the second pass excludes nothing.
                            teamUserIds = null;
                        }
                        // Leave out users that are already on the team.
                        Iterable iterable2 = (List) arrayList;
                        arrayList = new ArrayList();
                        for (Object next2 : iterable2) {
                            // Example: with matches [A, B] and team ids that include B's id, only
                            // A reaches the adapter.
                            if (!(teamUserIds != null && teamUserIds.contains(((Players) next2).getId()))) {
                                arrayList.add(next2);
                            }
                        }
                        SearchedUsersAdapter playersAdapter2 = createTeamFragment.teamListAdapter;
                        if (playersAdapter2 != null) {
                            // teamListAdapter must be initialized before the first edit, or an
                            // UninitializedPropertyAccessException is thrown.
                            playersAdapter2.setPlayers((List) arrayList);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchedUserListAdapter");
                            throw null;
                        }
                    }
                    ((LayoutAddNewUserBinding) viewBinding).searchedUserList.setVisibility(View.VISIBLE);
                    return;
                }
                ((LayoutAddNewUserBinding) viewBinding).searchedUserList.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No kind does any work before the change; kinds 0 and 1 only check the argument for null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        ViewBinding viewBinding = this.binding;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String query = charSequence.toString();
                // Empty text falls through to the reset below.
                if (query.length() > 0) {
                    // Kind 0 requires a GamesTeamsFragment and a LayoutAddNewUserBinding, or these
                    // casts fail.
                    GamesTeamsFragment gamesTeamsFragment = (GamesTeamsFragment) fragment;
                    // While the name details show, searching means fillUserForm is putting a picked
                    // player's address in; that change only hides the list below.
                    if (!gamesTeamsFragment.searching || ((LayoutAddNewUserBinding) viewBinding).nameDetailsContainer.getVisibility() != View.VISIBLE) {
                        if (query.length() > 0) {
                            gamesTeamsFragment.searching = true;
                            ArrayList arrayList = new ArrayList();
                            Iterable iterable = gamesTeamsFragment.allUsers;
                            Collection arrayList2 = new ArrayList();
                            for (Object next : iterable) {
                                String email = ((Players) next).getEmail();
                                if (email != null && StringsKt.contains(email, query, false)) {
                                    arrayList2.add(next);
                                }
                            }
                            // A positive team_id preference switches to team-only results. A value
                            // of 0 or a missing key keeps every e-mail match.
                            if (gamesTeamsFragment.getPrefs().getInt("team_id", 0) > 0) {
                                // Only keep users that belong to the current team.
                                TeamItem teamItem = gamesTeamsFragment.currentTeam;
                                Iterable playersList;
                                // Stays null when currentTeam or its player list is null. Then no
                                // match passes, so the result is empty.
                                List<Object> list = null;
                                if (!(teamItem == null || (playersList = teamItem.getPlayersList()) == null)) {
                                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playersList, 10));
                                    Iterator it = playersList.iterator();
                                    while (it.hasNext()) {
                                        list.add(((TeamPlayerItem) it.next()).getUserId());
                                    }
                                }
                                ArrayList teamMatches = new ArrayList();
                                for (Object next2 : arrayList2) {
                                    if (list != null && list.contains(((Players) next2).getId())) {
                                        teamMatches.add(next2);
                                    }
                                }
                                // Example: e-mail matches [A, B, C] with team ids for A and C give
                                // [A, C], in the original order.
                                arrayList.addAll(CollectionsKt.toMutableList(teamMatches));
                            } else {
                                Collection collection = (Collection) arrayList2;
                                arrayList.addAll(collection);
                            }
                            SearchedUsersAdapter playersAdapter2 = gamesTeamsFragment.searchUserAdapter;
                            if (playersAdapter2 != null) {
                                // The adapter gets a new list on each keystroke, so
                                // searchUserAdapter must be set before typing starts.
                                playersAdapter2.setPlayers(arrayList);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("searchedUserListAdapter");
                                throw null;
                            }
                        }
                        LayoutAddNewUserBinding layoutAddNewUserBinding = (LayoutAddNewUserBinding) viewBinding;
                        layoutAddNewUserBinding.searchedUserList.setVisibility(View.VISIBLE);
                        // Results and name details are shown one at a time: the list becomes
                        // visible and the details container gone.
                        layoutAddNewUserBinding.nameDetailsContainer.setVisibility(View.GONE);
                        return;
                    }
                }
                // Reached when the text is empty, or when searching is set while
                // nameDetailsContainer is visible. Both cases clear searching and hide the list,
                // so the next typed query filters again.
                GamesTeamsFragment gamesTeamsFragment2 = (GamesTeamsFragment) fragment;
                gamesTeamsFragment2.searching = false;
                ((LayoutAddNewUserBinding) viewBinding).searchedUserList.setVisibility(View.GONE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                UsersFragment usersFragment = (UsersFragment) fragment;
                // searchString keeps the raw text. String.valueOf turns a null sequence into
                // "null" rather than failing.
                usersFragment.searchString = String.valueOf(charSequence);
                boolean hasText = String.valueOf(charSequence).length() > 0;
                ProfileEditBinding profileEditBinding = (ProfileEditBinding) viewBinding;
                // Non-empty text shows txtGlobalSearch and imgSearchClose; empty text hides both.
                if (hasText) {
                    profileEditBinding.txtGlobalSearch.setVisibility(View.VISIBLE);
                    profileEditBinding.imgSearchClose.setVisibility(View.VISIBLE);
                } else {
                    // With empty text, updateUserList runs first with null and then again below
                    // with the empty searchString.
                    usersFragment.updateUserList((String) null);
                    profileEditBinding.txtGlobalSearch.setVisibility(View.GONE);
                    profileEditBinding.imgSearchClose.setVisibility(View.GONE);
                }
                usersFragment.updateUserList(usersFragment.searchString);
                return;
        }
    }
}
