/*
 * Handles clicks on the team form of CreateTeamFragment, with the branch fixed by the variant
 * given at construction. Variant 0 requires a team name, stores it in the fragment's searchText
 * and opens the team default popup menu, whose item clicks go to TeamMenuClickListener. Any other
 * variant saves: it turns the players selected in the fragment's TeamMembersAdapter into
 * TeamPlayerEntry records. It then either sends an update for the fragment's existing team, built
 * from the difference against that team's members plus its stored default settings, or sends a
 * create request, both through the fragment's rest client.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import app.binding.SettingsFormBinding;
import app.download2.AppUtilKt;
import app.download2.TeamPlayerEntry;
import app.stats.UserRole;
import app.ui4.TeamMembersAdapter;

import com.garlato.snipbackai.data.DefaultSetting;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.rest.ApiParamsModel.CreateTeamParams;
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting;
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateTeamParams;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Team form click handler: opens the team default menu or saves the team */
public final class TeamSaveClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the menu, any other value runs the save.
     */
    public final int variant;
    public final CreateTeamFragment fragment;
    /**
     * Form binding captured at construction; the save branch reads the name from it, while the
     * menu branch reads fragment.binding instead.
     */
    public final SettingsFormBinding binding;

    public TeamSaveClickListener(final CreateTeamFragment fragment, final SettingsFormBinding binding, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        int variant = this.variant;
        final SettingsFormBinding settingsFormBinding = this.binding;
        final CreateTeamFragment addPlayerFragment = this.fragment;
        switch (variant) {
            case 0: {
                int noOpCode = CreateTeamFragment.NO_OP_CODE;
                // These checks throw if the fragment or the captured binding is null, before any
                // other work.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFormBinding, "$this_with");
                SettingsFormBinding binding = addPlayerFragment.binding;
                // fragment.binding must be set, meaning the fragment's view exists, or
                // checkNotNull throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                String text = binding.searchInput.getText().toString();
                // An empty name shows a toast and stops; the text is not trimmed, so a name made
                // only of spaces passes.
                if (text == null || text.length() == 0) {
                    FragmentActivity activity = addPlayerFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    AppUtilKt.showToastAsync(activity, "Enter team name", false);
                    return;
                }
                SettingsFormBinding currentBinding = addPlayerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
                // The name is stored on the fragment before the menu opens; the menu listener
                // receives the fragment and binding, not the text itself.
                addPlayerFragment.searchText = currentBinding.searchInput.getText().toString();
                FragmentActivity menuActivity = addPlayerFragment.requireActivity();
                // Anchored to the clicked view with no gravity and appcompat's overflow menu style
                // attribute, then filled from team_default_menu.
                PopupMenu popupMenu = new PopupMenu(menuActivity, view, 0, R.attr.actionOverflowMenuStyle, 0);
                popupMenu.inflate(com.garlato.snipbackai.R.menu.team_default_menu);
                // The menu listener gets the same fragment and binding this listener holds.
                popupMenu.setOnMenuItemClickListener(new TeamMenuClickListener(addPlayerFragment, settingsFormBinding));
                popupMenu.show();
                return;
            }
            default: {
                int noOpCode = CreateTeamFragment.NO_OP_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFormBinding, "$this_with");
                // searchText is overwritten from the captured binding on every save click, so it
                // reflects the field at this moment.
                addPlayerFragment.searchText = settingsFormBinding.searchInput.getText().toString();
                if (addPlayerFragment.searchText.length() == 0) {
                    Context context = addPlayerFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtilKt.showToastAsync(context, "Please enter a team name", false);
                    return;
                }
                // Progress is shown before any lookup; when the adapter is null the method reaches
                // its end without sending a request.
                addPlayerFragment.showProgress();
                // org_id falls back to -1 here and filters the membership lookups below; the
                // create path reads it again with fallback 0.
                int orgId = addPlayerFragment.getPrefs().getInt("org_id", -1);
                // Holds one TeamPlayerEntry per selected player that has an organization record in
                // this org; players without one are left out. Both the update and the create path
                // start from this list.
                final ArrayList<TeamPlayerEntry> entries = new ArrayList<>();
                TeamMembersAdapter teamMembersAdapter = addPlayerFragment.teamMembersAdapter;
                if (teamMembersAdapter != null) {
                    List localPlayers = teamMembersAdapter.players;
                    // With no selected players entries stays empty: an update then lists every
                    // current member as removed, and a create sends empty joined strings.
                    if (localPlayers != null && !localPlayers.isEmpty()) {
                        DBRepository dbRepository = addPlayerFragment.getDbRepository();
                        TeamMembersAdapter currentAdapter = addPlayerFragment.teamMembersAdapter;
                        List<Players> localPlayers2 = currentAdapter != null ? currentAdapter.players : null;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(localPlayers2);
                        // collectionSizeOrDefault only sets the initial capacity: the collection's
                        // size, or 10 for a plain Iterable.
                        ArrayList<String> playerIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(localPlayers2, 10));
                        for (Players player : localPlayers2) {
                            Integer id = player.getId();
                            // A null player id is sent to the lookup as "0".
                            playerIds.add(String.valueOf(id != null ? id.intValue() : 0));
                        }
                        // Players are re-read from the local database by these id strings, so the
                        // result set and order come from getUsersByIds, not from the adapter.
                        for (Players player : dbRepository.getUsersByIds(playerIds)) {
                            Integer id = player.getId();
                            Organization organization = addPlayerFragment.getDbRepository()
                                    .getOrganizationByUserId(id != null ? id.intValue() : 0, orgId);
                            // A player is added only with a membership record in this org and a
                            // non-null id.
                            if (organization != null && player.getId() != null) {
                                Integer playerId = player.getId();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(playerId);
                                int userId = playerId;
                                Integer roleId = organization.getRoleId();
                                // A null role on the membership falls back to the PLAYER role id.
                                int role = roleId != null ? roleId.intValue() : UserRole.PLAYER.getRoleId();
                                TeamMembersAdapter jerseyAdapter = addPlayerFragment.teamMembersAdapter;
                                LinkedHashMap jerseyNumbers;
                                String jerseyNumber;
                                // The jersey comes from the adapter's jerseyNumbers map, keyed by
                                // the player's id; a missing adapter, map or entry gives "9999".
                                // Example: player 42 with no map entry becomes TeamPlayerEntry(42,
                                // role, "9999").
                                if (jerseyAdapter == null || (jerseyNumbers = jerseyAdapter.jerseyNumbers) == null
                                        || (jerseyNumber = (String) jerseyNumbers.get(player.getId())) == null) {
                                    jerseyNumber = "9999";
                                }
                                entries.add(new TeamPlayerEntry(userId, role, jerseyNumber));
                            }
                        }
                    }
                    // A non-null team means an existing team is being edited, so the update
                    // request is sent and the method returns; otherwise the create path below
                    // runs.
                    TeamItem teamItem = addPlayerFragment.team;
                    if (teamItem != null) {
                        List<TeamPlayerItem> playersList = teamItem.getPlayersList();
                        // Current team members that are no longer in the selection
                        ArrayList<TeamPlayerEntry> removedEntries;
                        // removedEntries stays null only when the team has no players list; in
                        // that case no selected entry can match a member either.
                        if (playersList != null) {
                            ArrayList<TeamPlayerItem> players = new ArrayList<>();
                            for (TeamPlayerItem teamPlayerItem : playersList) {
                                // The same list of selected user ids is rebuilt for each member;
                                // only its contents matter for the check below.
                                ArrayList<Integer> entryIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                                for (TeamPlayerEntry entry : entries) {
                                    entryIds.add(Integer.valueOf(entry.userId));
                                }
                                // A member whose user id is null never matches a selected id, so
                                // it always lands in the removed set.
                                if (!kotlin.collections.CollectionsKt.contains(entryIds, teamPlayerItem.getUserId())) {
                                    players.add(teamPlayerItem);
                                }
                            }
                            removedEntries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10));
                            for (TeamPlayerItem teamPlayerItem : players) {
                                Integer userId = teamPlayerItem.getUserId();
                                // A null user id becomes 0 and a null role falls back to PLAYER.
                                // Example: member 7 with no role or jersey, not selected, becomes
                                // TeamPlayerEntry(7, PLAYER role id, "9999").
                                int memberId = userId != null ? userId.intValue() : 0;
                                Integer roleId = teamPlayerItem.getRoleId();
                                int role = roleId != null ? roleId.intValue() : UserRole.PLAYER.getRoleId();
                                String jerseyNumber = teamPlayerItem.getJerseyNumber();
                                if (jerseyNumber == null) {
                                    jerseyNumber = "9999";
                                }
                                removedEntries.add(new TeamPlayerEntry(memberId, role, jerseyNumber));
                            }
                        } else {
                            removedEntries = null;
                        }
                        // Selected players that are not yet on the team
                        ArrayList<TeamPlayerEntry> addedEntries = new ArrayList<>();
                        // An entry is new when no member has its user id; with a null or empty
                        // members list every entry is new.
                        for (TeamPlayerEntry teamPlayerEntry : entries) {
                            TeamItem teamItem2 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem2);
                            List<TeamPlayerItem> playersList2 = teamItem2.getPlayersList();
                            boolean notInTeam = true;
                            if (playersList2 != null && !playersList2.isEmpty()) {
                                for (TeamPlayerItem teamPlayerItem : playersList2) {
                                    Integer userId = teamPlayerItem.getUserId();
                                    if (userId != null && userId.intValue() == teamPlayerEntry.userId) {
                                        notInTeam = false;
                                        break;
                                    }
                                }
                            }
                            if (notInTeam) {
                                addedEntries.add(teamPlayerEntry);
                            }
                        }
                        // Retained entries are the selected ones whose user id is among the
                        // members; together with addedEntries they split entries in two.
                        ArrayList<TeamPlayerEntry> retainedEntries = new ArrayList<>();
                        for (TeamPlayerEntry teamPlayerEntry2 : entries) {
                            TeamItem teamItem3 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem3);
                            Iterable<TeamPlayerItem> playersList3 = teamItem3.getPlayersList();
                            if (playersList3 == null) {
                                playersList3 = new ArrayList<>();
                            }
                            ArrayList<Integer> teamUserIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playersList3, 10));
                            for (TeamPlayerItem teamPlayerItem2 : playersList3) {
                                // Null user ids are listed here too, but they cannot equal an
                                // entry's int id.
                                teamUserIds.add(teamPlayerItem2.getUserId());
                            }
                            if (teamUserIds.contains(Integer.valueOf(teamPlayerEntry2.userId))) {
                                retainedEntries.add(teamPlayerEntry2);
                            }
                        }
                        ArrayList<TeamPlayerEntry> keptEntries = new ArrayList<>();
                        // An entry is kept only when removedEntries is non-null and holds no entry
                        // with the same user id; a null removedEntries keeps none.
                        for (final TeamPlayerEntry teamPlayerEntry3 : retainedEntries) {
                            boolean notRemoved = false;
                            if (removedEntries != null) {
                                notRemoved = true;
                                for (TeamPlayerEntry removedEntry : removedEntries) {
                                    if (removedEntry.userId == teamPlayerEntry3.userId) {
                                        notRemoved = false;
                                        break;
                                    }
                                }
                            }
                            if (notRemoved) {
                                keptEntries.add(teamPlayerEntry3);
                            }
                        }
                        // Team members whose jersey number changed
                        ArrayList<TeamPlayerEntry> changedEntries = new ArrayList<>();
                        // An entry counts as changed unless some member has the same user id and
                        // an equal jersey number, with areEqual handling nulls; a null members
                        // list marks nothing changed. Example: member 5 stored with "10" and
                        // selected with "12" is changed; selected with "10" it is not.
                        for (TeamPlayerEntry teamPlayerEntry4 : keptEntries) {
                            TeamItem teamItem4 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem4);
                            List<TeamPlayerItem> playersList4 = teamItem4.getPlayersList();
                            boolean changed = false;
                            if (playersList4 != null) {
                                changed = true;
                                for (TeamPlayerItem next : playersList4) {
                                    Integer userId = next.getUserId();
                                    if (userId != null && userId.intValue() == teamPlayerEntry4.userId
                                            && kotlin.jvm.internal.Intrinsics.areEqual(next.getJerseyNumber(), teamPlayerEntry4.jerseyNumber)) {
                                        changed = false;
                                        break;
                                    }
                                }
                            }
                            if (changed) {
                                changedEntries.add(teamPlayerEntry4);
                            }
                        }
                        java.util.List userIdList;
                        java.util.List roleIdList;
                        java.util.List jerseyNumberList;
                        // When anything was added or changed, only those entries are sent, changed
                        // before added, as three lists aligned by index. Example: changed [5] and
                        // added [8] give user ids 5,8, with their roles and jerseys in that same
                        // order.
                        if ((addedEntries.isEmpty() && changedEntries.isEmpty()) ? false : true) {
                            ArrayList<Integer> addedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(addedEntries, 10));
                            for (TeamPlayerEntry entry : addedEntries) {
                                addedIds.add(Integer.valueOf(entry.userId));
                            }
                            ArrayList<Integer> changedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(changedEntries, 10));
                            for (TeamPlayerEntry entry : changedEntries) {
                                changedIds.add(Integer.valueOf(entry.userId));
                            }
                            // plus puts changed ids first, then added ids; the role and jersey
                            // lists below use the same order, so index i describes one player.
                            userIdList = kotlin.collections.CollectionsKt.plus(changedIds, addedIds);
                            ArrayList<Integer> addedRoles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(addedEntries, 10));
                            for (TeamPlayerEntry entry : addedEntries) {
                                addedRoles.add(Integer.valueOf(entry.roleId));
                            }
                            ArrayList<Integer> changedRoles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(changedEntries, 10));
                            for (TeamPlayerEntry entry : changedEntries) {
                                changedRoles.add(Integer.valueOf(entry.roleId));
                            }
                            roleIdList = kotlin.collections.CollectionsKt.plus(changedRoles, addedRoles);
                            ArrayList<String> addedJerseys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(addedEntries, 10));
                            for (TeamPlayerEntry entry : addedEntries) {
                                addedJerseys.add(entry.jerseyNumber);
                            }
                            ArrayList<String> changedJerseys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(changedEntries, 10));
                            for (TeamPlayerEntry entry : changedEntries) {
                                changedJerseys.add(entry.jerseyNumber);
                            }
                            jerseyNumberList = kotlin.collections.CollectionsKt.plus(changedJerseys, addedJerseys);
                        } else {
                            // With nothing added or changed, the team's current members are sent
                            // back unchanged, one value per member in the stored order, nulls
                            // included.
                            TeamItem teamItem5 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem5);
                            Iterable<TeamPlayerItem> playersList5 = teamItem5.getPlayersList();
                            if (playersList5 == null) {
                                playersList5 = new ArrayList<>();
                            }
                            userIdList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playersList5, 10));
                            for (TeamPlayerItem teamPlayerItem3 : playersList5) {
                                userIdList.add(teamPlayerItem3.getUserId());
                            }
                            TeamItem teamItem6 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem6);
                            Iterable<TeamPlayerItem> playersList6 = teamItem6.getPlayersList();
                            if (playersList6 == null) {
                                playersList6 = new ArrayList<>();
                            }
                            roleIdList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playersList6, 10));
                            for (TeamPlayerItem teamPlayerItem4 : playersList6) {
                                roleIdList.add(teamPlayerItem4.getRoleId());
                            }
                            TeamItem teamItem7 = addPlayerFragment.team;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(teamItem7);
                            Iterable<TeamPlayerItem> playersList7 = teamItem7.getPlayersList();
                            if (playersList7 == null) {
                                playersList7 = new ArrayList<>();
                            }
                            jerseyNumberList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playersList7, 10));
                            for (TeamPlayerItem teamPlayerItem5 : playersList7) {
                                jerseyNumberList.add(teamPlayerItem5.getJerseyNumber());
                            }
                        }
                        // Type 1 carries the facility cam ids, duration and room id. Type 2 passes
                        // none (an empty id list, the setting's non-null default) and zeros for them.
                        DefaultSetting typeOneSetting = new DefaultSetting(0, Integer.valueOf(addPlayerFragment.ballTrackingSetting), Integer.valueOf(addPlayerFragment.gameTypeSetting), Integer.valueOf(addPlayerFragment.liveStreamingSetting), Integer.valueOf(addPlayerFragment.postToWebsiteSetting), Integer.valueOf(addPlayerFragment.publicSnipingSetting), Integer.valueOf(addPlayerFragment.statVisibilitySetting), null, addPlayerFragment.setupType, 1, addPlayerFragment.facilityCamIds, addPlayerFragment.facilityCamDuration, addPlayerFragment.facilityCamRoomId, null, null);
                        DefaultSetting typeTwoSetting = new DefaultSetting(0, Integer.valueOf(addPlayerFragment.ballTrackingSetting), Integer.valueOf(addPlayerFragment.gameTypeSetting), Integer.valueOf(addPlayerFragment.liveStreamingSetting), Integer.valueOf(addPlayerFragment.postToWebsiteSetting), Integer.valueOf(addPlayerFragment.publicSnipingSetting), Integer.valueOf(addPlayerFragment.statVisibilitySetting), null, addPlayerFragment.setupType, 2, "", 0L, 0L, null, null);
                        DBRepository dbRepository2 = addPlayerFragment.getDbRepository();
                        TeamItem teamItem8 = addPlayerFragment.team;
                        Integer teamId;
                        // The team id, or 0 when the team or its id is null, keys the stored
                        // default settings lookup.
                        int teamIdValue = (teamItem8 == null || (teamId = teamItem8.getId()) == null) ? 0 : teamId.intValue();
                        List<DefaultSetting> defaultSetting = dbRepository2.getDefaultSetting(teamIdValue);
                        List<DefaultSetting> list = defaultSetting;
                        // A null or empty result keeps both form-built settings.
                        if (!(list == null || list.isEmpty())) {
                            // Stored settings override the form values per type
                            DefaultSetting storedTypeOne;
                            if (defaultSetting != null) {
                                ArrayList<DefaultSetting> typeOneSettings = new ArrayList<>();
                                for (DefaultSetting setting : defaultSetting) {
                                    Integer type = setting.getType();
                                    if (type != null && type.intValue() == 1) {
                                        typeOneSettings.add(setting);
                                    }
                                }
                                // When several stored rows have type 1 the first one is used; if
                                // there are none, the form-built setting stays.
                                storedTypeOne = (DefaultSetting) kotlin.collections.CollectionsKt.firstOrNull(typeOneSettings);
                            } else {
                                storedTypeOne = null;
                            }
                            if (storedTypeOne != null) {
                                // The copy of the stored row replaces the form-built one, so the
                                // form values for this type are not sent when a stored row exists.
                                typeOneSetting = addPlayerFragment.copySettings(storedTypeOne);
                            }
                            DefaultSetting storedTypeTwo;
                            if (defaultSetting != null) {
                                ArrayList<DefaultSetting> typeTwoSettings = new ArrayList<>();
                                for (DefaultSetting setting : defaultSetting) {
                                    Integer type = setting.getType();
                                    if (type != null && type.intValue() == 2) {
                                        typeTwoSettings.add(setting);
                                    }
                                }
                                // Same rule as for type 1: the first stored type 2 row, if any.
                                storedTypeTwo = (DefaultSetting) kotlin.collections.CollectionsKt.firstOrNull(typeTwoSettings);
                            } else {
                                storedTypeTwo = null;
                            }
                            if (storedTypeTwo != null) {
                                typeTwoSetting = addPlayerFragment.copySettings(storedTypeTwo);
                            }
                        }
                        String teamName = addPlayerFragment.searchText;
                        // Joined with commas, for example "5,8"; an empty list gives an empty
                        // string.
                        String userIdsJoined = TextUtils.join(",", userIdList);
                        ArrayList<Integer> removedIds;
                        // Removed ids form their own list, separate from the user, role and jersey
                        // lists; with no removed entries the text is empty.
                        if (removedEntries != null) {
                            removedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(removedEntries, 10));
                            for (TeamPlayerEntry removedEntry : removedEntries) {
                                removedIds.add(Integer.valueOf(removedEntry.userId));
                            }
                        } else {
                            removedIds = new ArrayList<>();
                        }
                        String removedIdsJoined = TextUtils.join(",", removedIds);
                        String roleIdsJoined = TextUtils.join(",", roleIdList);
                        TeamItem currentTeam = addPlayerFragment.team;
                        // String.valueOf on a null team id gives the text "null".
                        String teamIdText = String.valueOf(currentTeam != null ? currentTeam.getId() : null);
                        String jerseysJoined = TextUtils.join(",", jerseyNumberList);
                        UpdateTeamParams updateTeamParams = new UpdateTeamParams(teamName, userIdsJoined, removedIdsJoined, roleIdsJoined, teamIdText, jerseysJoined, addPlayerFragment.statEnabledSetting);
                        // Both settings go through toTeamDefaultSetting before the update call;
                        // returning here keeps the create path from running for an existing team.
                        addPlayerFragment.getRestClient().updateTeam(updateTeamParams, AppUtilKt.toTeamDefaultSetting(typeOneSetting), AppUtilKt.toTeamDefaultSetting(typeTwoSetting));
                        return;
                    }
                    // Create path: every entry is sent, in entries order, as three parallel lists
                    // of user ids, roles and jerseys.
                    ArrayList<Integer> userIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (TeamPlayerEntry entry : entries) {
                        userIds.add(Integer.valueOf(entry.userId));
                    }
                    ArrayList<Integer> roleIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (TeamPlayerEntry entry : entries) {
                        roleIds.add(Integer.valueOf(entry.roleId));
                    }
                    ArrayList<String> jerseyNumbers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (TeamPlayerEntry entry : entries) {
                        jerseyNumbers.add(entry.jerseyNumber);
                    }
                    // The first setting uses defaultsType and the facility cam fields. The second
                    // is always type 2 and carries none of them.
                    // The category is the settings' default (1): the compiled call left it to the
                    // constructor's default (its mask named it), it was not 0.
                    TeamDefaultSetting defaultsTeamSetting = new TeamDefaultSetting(Integer.valueOf(addPlayerFragment.ballTrackingSetting), addPlayerFragment.setupType, Integer.valueOf(addPlayerFragment.liveStreamingSetting), Integer.valueOf(addPlayerFragment.postToWebsiteSetting), Integer.valueOf(addPlayerFragment.publicSnipingSetting), Integer.valueOf(addPlayerFragment.statVisibilitySetting), null, 1, addPlayerFragment.defaultsType, addPlayerFragment.facilityCamDuration, addPlayerFragment.facilityCamIds, addPlayerFragment.facilityCamRoomId);
                    TeamDefaultSetting typeTwoTeamSetting = new TeamDefaultSetting(Integer.valueOf(addPlayerFragment.ballTrackingSetting), addPlayerFragment.setupType, Integer.valueOf(addPlayerFragment.liveStreamingSetting), Integer.valueOf(addPlayerFragment.postToWebsiteSetting), Integer.valueOf(addPlayerFragment.publicSnipingSetting), Integer.valueOf(addPlayerFragment.statVisibilitySetting), null, 1, 2, null, null, null);
                    // The creating user and the org come from prefs, each with fallback 0.
                    String userId = String.valueOf(addPlayerFragment.getPrefs().getInt("user_id", 0));
                    String teamName = addPlayerFragment.searchText;
                    String orgIdValue = String.valueOf(addPlayerFragment.getPrefs().getInt("org_id", 0));
                    int statEnabled = addPlayerFragment.statEnabledSetting;
                    String userIdsJoined = TextUtils.join(",", userIds);
                    String jerseysJoined = TextUtils.join(",", jerseyNumbers);
                    String roleIdsJoined = TextUtils.join(",", roleIds);
                    // These checks cover the joined strings passed to CreateTeamParams;
                    // TextUtils.join returns a string even for an empty list.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(userIdsJoined);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(roleIdsJoined);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jerseysJoined);
                    CreateTeamParams createTeamParams = new CreateTeamParams(userId, teamName, orgIdValue, statEnabled, userIdsJoined, roleIdsJoined, jerseysJoined);
                    // Sends the create request with both settings; nothing else in this method
                    // runs after it.
                    addPlayerFragment.getRestClient().createTeam(createTeamParams, defaultsTeamSetting, typeTwoTeamSetting);
                    return;
                }
                // Reached only when the fragment has no TeamMembersAdapter, so no request is
                // built.
                return;
            }
        }
    }
}
