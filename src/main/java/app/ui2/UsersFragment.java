/*
 * Lists the users of the current organization in a two-column grid, narrowed to the roster of the
 * team saved under the team_id preference, then by a role filter and a search text, and opens a
 * modal profile editor when the adapter reports a user. onCreateView binds the layout and reads
 * the followers flag. onResume reads the ids, wires the listeners, builds fresh adapters, observes
 * team or user LiveData and registers four local broadcast receivers. onPause removes those
 * receivers, observers and the search watcher, so the next resume does not add duplicates.
 * updateUserList rebuilds the grid, the no-data banner and the count label from the database.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.DefaultSetting;
import com.garlato.snipbackai.data.Highlights;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import app.binding.ProfileEditBinding;
import app.binding.ProfileFormBinding;
import app.binding.UpdateUserProfileBinding;
import app.callbacks.PlayerClickListener;
import app.listeners.TeamSelectListener;
import app.download2.AppUtilKt;
import app.listener.FocusChangeListener;
import app.stats.UserRole;
import app.ui.FullScreenProgressDialog;
import app.ui.GetContentCallback;
import app.ui.RadioCheckedHandler;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.LazyDependencyFactory;
import app.ui.listeners.OwnerDialogShowListener;
import app.ui.listeners.SearchTextWatcher;
import app.ui3.CancelDialogClickListener;
import app.ui3.LiveDataObserver;
import app.ui4.PlayersAdapter;
import app.ui4.TeamSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as the click target for both list adapters: player callbacks arrive through
 * showUserProfileDialog and team toggles through onTeamToggled. The remaining callbacks of the two
 * interfaces have empty bodies, so those events change nothing here. Most methods use binding
 * without a null check, so they may only run after onCreateView has built it.
 */
public final class UsersFragment extends Fragment implements PlayerClickListener, TeamSelectListener {
    public static final int UNSET_ID = 0;
    /**
     * Replaced each time showUserProfileDialog opens a dialog, so it always refers to the most
     * recent profile dialog. The views of any earlier dialog can no longer be reached through this
     * field.
     */
    public UpdateUserProfileBinding updateUserProfileBinding;
    /**
     * Created anew in each onResume and attached to the user grid there. updateUserList writes
     * players and the team roster into whichever instance is current, so it needs a resume to have
     * run first.
     */
    public PlayersAdapter userAdapter;
    /**
     * Also recreated in each onResume, so onTeamToggled reads and changes the selection of the
     * instance built by the latest resume.
     */
    public TeamSelectAdapter chooseTeamsAdapter;
    /**
     * Both ids are refreshed from the user_id and org_id preferences on every resume, defaulting
     * to 0 when a key is absent. orgId decides which users updateUserList loads and which live
     * user query is observed.
     */
    public int userId;
    public int orgId;
    public boolean needsRefresh;
    /**
     * The player whose dialog was opened last. The dialog code rereads this field rather than the
     * method parameter, so every step works from the value set at the start of
     * showUserProfileDialog.
     */
    public Players currentPlayer;
    /** S3 key of the profile image uploaded for the edited player; empty while none was uploaded. */
    public String imagePath = "";
    /**
     * Read once from the fragment arguments in onCreateView. When true, the role radio group is
     * hidden, roleFilter is forced to FOLLOWER, the ALL filter keeps followers, and the count
     * label says FOLLOWERS instead of MEMBERS.
     */
    public boolean isFollowers;
    /**
     * Dismissed only through dismissDialog, which tolerates the field still being null.
     */
    public FullScreenProgressDialog dialog;
    /**
     * Assigned in onCreateView only after every required view was found, so any non-null binding
     * has all of its views present.
     */
    public ProfileEditBinding binding;
    /**
     * The canonical class name, used both as the debug log tag and as the screen class in the
     * analytics screen-view event.
     */
    public final String TAG = UsersFragment.class.getCanonicalName();
    /**
     * Role id chosen for the user being edited. showUserProfileDialog sets it from the player's
     * role and maps a home user to the player id. Any other role leaves it unchanged, so it can
     * still hold the value from an earlier dialog or the initial ALL id.
     */
    public int roleId = UserRole.ALL.getRoleId();
    public List selectedMembers = new ArrayList<>();
    /**
     * Holds every user of the current organization, sorted. updateUserList clears and refills it
     * on each call. When no team is found, the role filters read straight from this same list
     * object.
     */
    public final ArrayList allPlayers = new ArrayList<>();
    public String searchString = "";
    public String selectedItems = "";
    /**
     * Each Lazy in this group is built on its first getValue call and then returns that same
     * object. Their providers receive the fragment, so nothing is built while the constructor
     * runs.
     */
    public final kotlin.Lazy nameInputFilters = kotlin.LazyKt.lazy(LazyDependencyFactory.INPUT_FILTERS_26);
    public final kotlin.Lazy restClient = kotlin.LazyKt.lazy(new ProviderLambda(this, 3));
    public final kotlin.Lazy dbRepository = kotlin.LazyKt.lazy(new ProviderLambda(this, 2));
    public final kotlin.Lazy prefs = kotlin.LazyKt.lazy(new ProviderLambda(this, 1));
    public UserRole roleFilter = UserRole.ALL;
    /**
     * The receivers live in Lazy fields so that onResume registers and onPause unregisters the
     * identical objects. unregisterReceiver looks up the exact receiver it is given, so a newly
     * built object could not remove the one that was registered.
     */
    public final kotlin.Lazy addPlayerReceiver = kotlin.LazyKt.lazy(new ProviderLambda(this, 0));
    public final kotlin.Lazy teamUpdateReceiver = kotlin.LazyKt.lazy(new ProviderLambda(this, 4));
    public final kotlin.Lazy teamsUpdateReceiver = kotlin.LazyKt.lazy(new ProviderLambda(this, 5));
    public final kotlin.Lazy playerProfileUpdateReceiver = kotlin.LazyKt.lazy(new ProviderLambda(this, 6));
    /**
     * The LiveData observed during the current resume, either the team query or the organization
     * user query. onPause uses it to detach the observers and then sets it back to null.
     */
    private LiveData liveUpdates;
    /**
     * Kept so onPause can remove exactly the watcher that onResume added. addTextChangedListener
     * appends rather than replaces, so without that removal each resume would stack one more
     * watcher on the search field.
     */
    private SearchTextWatcher searchTextWatcher;
    public final ActivityResultLauncher imagePickerLauncher;

    public UsersFragment() {
        super();
        // registerForActivityResult must run before the fragment reaches the CREATED state. That
        // is why the content-picker launcher is registered in the constructor and kept in a final
        // field, not registered when the picker is opened. Its result goes to a GetContentCallback
        // built with this fragment.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new GetContentCallback(this, 11));
        this.imagePickerLauncher = launcher;
    }

    /**
     * The last four fields (type and the facility camera fields) keep their null defaults.
     */
    public static final TeamDefaultSetting toTeamDefaultSetting(UsersFragment fragment, DefaultSetting setting) {
        // Passes eight DefaultSetting values by position, so their order must follow the
        // TeamDefaultSetting constructor. Two same-typed arguments swapped here would still
        // compile but store each setting under the other's name.
        return new TeamDefaultSetting(setting.getBalltracking(), setting.getGame_type(), setting.isLiveBroadcasting(),
                setting.getPost_to_website(), setting.getPublic_sniping(), setting.getStatreport_visibility(),
                setting.getTeam_id(), setting.getCategory(), null, null, null, null);
    }

    /**
     * Static, so code that holds only the fragment can close its progress dialog. Nothing happens
     * when no dialog was created.
     */
    public static final void dismissDialog(UsersFragment fragment) {
        Dialog progressDialog = fragment.dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The three getters unwrap their Lazy fields with a cast. The first call to each builds the
     * object, and every later call returns that same instance.
     */
    public final SharedPreferences getSharedPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final DBRepository getDbRepository() {
        return (DBRepository) this.dbRepository.getValue();
    }

    public final RestClientController getRestClient() {
        return (RestClientController) this.restClient.getValue();
    }

    /**
     * Resets the inline user form: the name and email fields are emptied, the team and role texts
     * blanked, and the photo set back to the camera icon. imagePath, roleId and the team adapter's
     * selection are left as they are.
     */
    public final void clearForm() {
        ProfileEditBinding formBinding = this.binding;
        formBinding.edtName.getText().clear();
        formBinding.edtLastName.getText().clear();
        EditText emailInput = formBinding.edtEmail;
        emailInput.getText().clear();
        // The email field is re-enabled as part of the reset, so it accepts typing again whatever
        // state it was in before.
        emailInput.setEnabled(true);
        formBinding.txtTeams.setText("");
        formBinding.txtPlayerType.setText("");
        // requireContext throws IllegalStateException when the fragment is detached, so clearing
        // the form needs an attached fragment.
        Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_camera);
        formBinding.userProfileImage.setImageDrawable(drawable);
    }

    /**
     * Snip reel taps from the shared listener interface have no effect on this screen.
     */
    @Override
    public final void onSnipReelClick(SnipReelItem snipReel) {
    }

    /**
     * Runs on every resume. Both calls replace what was set before, so repeating them does not
     * stack focus listeners or filters.
     */
    public final void setupFilters() {
        ProfileEditBinding formBinding = this.binding;
        formBinding.spnrSelectTeam.setOnFocusChangeListener(new FocusChangeListener(this, 3));
        // setFilters replaces the whole filter array, so any filter the layout declared for this
        // view is dropped and only Utils.DEFAULT_OPTION applies.
        InputFilter[] filters = {Utils.DEFAULT_OPTION};
        formBinding.txtGlobalSearch.setFilters(filters);
    }

    /**
     * Rebuilds the grid from the database in five steps. It loads and sorts all organization
     * users, keeps only the saved team's members when such a team exists, applies roleFilter,
     * applies the optional search text, then copies the team roster into the adapter and sets the
     * count label. A null or empty query shows every user that passed the role filter.
     */
    public final void updateUserList(String query) {
        // The banner is hidden and the list shown first. A role branch below reverses this only
        // when its result is empty, so a non-empty result leaves the list visible.
        this.binding.nodataBanner.setVisibility(View.GONE);
        this.binding.rvUserlist.setVisibility(View.VISIBLE);
        ArrayList members = new ArrayList<>();
        new ArrayList<>();
        ArrayList players = this.allPlayers;
        // allPlayers is cleared before it is refilled, so repeated calls never duplicate entries.
        players.clear();
        List<Players> organizationUsers = getDbRepository().getAllUsersInCurrentOrganization(orgId);
        // Users are fetched for orgId and sorted with SortComparator(23) before they are stored.
        // The no-search path below sorts the filtered list again with SortComparator(24).
        players.addAll(kotlin.collections.CollectionsKt.sortedWith(organizationUsers, new SortComparator(23)));
        // A team_id of 0, the default when nothing is saved, is looked up like any other id. Only
        // a null team from the repository takes the no-team path below.
        TeamItem team = getDbRepository().getTeamById(getSharedPrefs().getInt("team_id", 0));
        if (team != null) {
            List<TeamPlayerItem> teamPlayers = team.getPlayersList();
            if (teamPlayers != null) {
                // Keep only the organization users that belong to the selected team
                members = new ArrayList<>();
                // A user is kept when any roster entry has an equal user id. Objects.equals treats
                // two null ids as equal and a null against a number as unequal. Example: users 3,
                // 5 and 8 with a roster of 5 and 8 give members 5 and 8. If the team exists but
                // its roster is null, members stays the empty list created above, so every role
                // filter yields nothing.
                for (Object element : players) {
                    Players player = (Players) element;
                    boolean inTeam = false;
                    for (TeamPlayerItem teamPlayer : teamPlayers) {
                        if (Objects.equals(teamPlayer.getUserId(), player.getId())) {
                            inTeam = true;
                            break;
                        }
                    }
                    if (inTeam) {
                        members.add(element);
                    }
                }
            }
        } else {
            // Without a team, members is the allPlayers list itself rather than a copy. The
            // branches below only read from it.
            members = players;
        }
        ArrayList filtered;
        // Each branch keeps users whose role id equals the chosen role and shows its own no-data
        // text when nothing remains. PLAYER and the default branch apply the same test, so a
        // roleFilter value without its own case, such as HOME_USER, lists players.
        switch (roleFilter) {
            case PLAYER: {
                filtered = new ArrayList<>();
                for (Object element : members) {
                    if (((Players) element).getRoleId() == UserRole.PLAYER.getRoleId()) {
                        filtered.add(element);
                    }
                }
                // The banner depends only on this role-filtered list, not on the search matches
                // computed afterwards.
                if (filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No players/Users found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            }
            case SUPER_ADMIN: {
                filtered = new ArrayList<>();
                for (Object element : members) {
                    if (((Players) element).getRoleId() == UserRole.SUPER_ADMIN.getRoleId()) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No Admins found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            }
            case COACH: {
                filtered = new ArrayList<>();
                for (Object element : members) {
                    if (((Players) element).getRoleId() == UserRole.COACH.getRoleId()) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No coaches found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            }
            // In the members view, ALL keeps every role except followers; in the followers view
            // the whole member list passes. Example: two coaches, three players and four followers
            // give five users in the members view.
            case ALL:
                if (!isFollowers) {
                    filtered = new ArrayList<>();
                    for (Object element : members) {
                        if (((Players) element).getRoleId() != UserRole.FOLLOWER.getRoleId()) {
                            filtered.add(element);
                        }
                    }
                } else {
                    filtered = members;
                }
                if (filtered == null || filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No users found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            case FOLLOWER: {
                filtered = new ArrayList<>();
                for (Object element : members) {
                    if (((Players) element).getRoleId() == UserRole.FOLLOWER.getRoleId()) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No followers found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            }
            // Reached for any roleFilter value without its own case, and it filters and labels
            // exactly like PLAYER.
            default: {
                filtered = new ArrayList<>();
                for (Object element : members) {
                    if (((Players) element).getRoleId() == UserRole.PLAYER.getRoleId()) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    ProfileEditBinding listBinding = this.binding;
                    TextView banner = listBinding.nodataBanner;
                    banner.setText("No players/Users found");
                    banner.setVisibility(View.VISIBLE);
                    listBinding.rvUserlist.setVisibility(View.GONE);
                }
                break;
            }
        }
        // Search is a case-insensitive substring test on the full name. For example, the query LI
        // matches Alice and Olivia. A user with no name is compared as an empty string, so it
        // never matches a non-empty query.
        if (query != null && query.length() != 0) {
            PlayersAdapter adapter = this.userAdapter;
            ArrayList matches = new ArrayList<>();
            for (Object element : filtered) {
                String name = ((Players) element).getName();
                String lowerName;
                if (name != null) {
                    lowerName = name.toLowerCase(Locale.ROOT);
                } else {
                    lowerName = "";
                }
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device language.
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                if (kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                    matches.add(element);
                }
            }
            // Matches keep the order from the first sort; the second comparator is applied only on
            // the no-search path.
            adapter.setPlayers(matches);
        } else {
            PlayersAdapter adapter = this.userAdapter;
            adapter.setPlayers(kotlin.collections.CollectionsKt.sortedWith(filtered, new SortComparator(24)));
        }
        // The saved team's roster replaces the adapter's own roster list. notifyDataSetChanged
        // comes after setPlayers, so the redraw uses both the new players and the new roster.
        // Without a team or roster, the adapter keeps whatever roster it already held.
        if (team != null) {
            List teamPlayers = team.getPlayersList();
            if (teamPlayers != null) {
                PlayersAdapter adapter = this.userAdapter;
                ArrayList adapterTeamPlayers = adapter.teamPlayers;
                adapterTeamPlayers.clear();
                adapterTeamPlayers.addAll(teamPlayers);
                adapter.notifyDataSetChanged();
                String message = "updateUserList: " + teamPlayers;
                Log.d(TAG, message);
            }
        }
        // The count is the size of the role-filtered list, not of the search matches. Example:
        // five users after the role filter and a query matching two still give LIST OF MEMBERS
        // (5). An empty result drops the count from the label.
        if (!filtered.isEmpty()) {
            if (isFollowers) {
                String label = "LIST OF FOLLOWERS (" + filtered.size() + ")";
                this.binding.membersLabel.setText(label);
            } else {
                String label = "LIST OF MEMBERS (" + filtered.size() + ")";
                this.binding.membersLabel.setText(label);
            }
        } else if (isFollowers) {
            this.binding.membersLabel.setText("LIST OF FOLLOWERS");
        } else {
            this.binding.membersLabel.setText("LIST OF MEMBERS");
        }
    }

    @Override
    public final void onTeamToggled(TeamItem team) {
        if (team != null) {
            TeamSelectAdapter adapter = this.chooseTeamsAdapter;
            ArrayList selectedTeams = adapter.selectedTeams;
            if (!selectedTeams.contains(team)) {
                selectedTeams.add(team);
            } else {
                selectedTeams.remove(team);
            }
            adapter.notifyDataSetChanged();
            // Comma-separated names of the selected teams
            CharSequence teamNames = "";
            // Names are joined in selection order. While the text is still empty, a null name adds
            // nothing and the next name is treated as the first. After that, a null name is
            // appended as the word null. Example: Lions then Bears gives Lions,Bears, while Lions
            // then a null name gives Lions,null.
            for (Object element : this.chooseTeamsAdapter.selectedTeams) {
                TeamItem item = (TeamItem) element;
                if (teamNames.length() == 0) {
                    String name = item != null ? item.getName() : null;
                    teamNames = name != null ? name : "";
                } else {
                    String name = item != null ? item.getName() : null;
                    teamNames = teamNames + "," + name;
                }
            }
            this.binding.txtTeams.setText(teamNames);
        }
    }

    /**
     * The player-selected and team-selected callbacks below have empty bodies, so they change
     * nothing on this screen.
     */
    @Override
    public final void onPlayerSelected(Players player) {
    }

    @Override
    public final void onTeamSelected(TeamItem team) {
    }

    /**
     * Opens a modal editor for the given player. It marks the player as selected in the grid,
     * inflates and checks the dialog layout, sizes the dialog to two thirds of the screen, fills
     * the fields from the player and the saved team, and wires the cancel, delete, role, photo and
     * save actions.
     */
    @Override
    public final void showUserProfileDialog(Players player) {
        this.currentPlayer = player;
        PlayersAdapter adapter = this.userAdapter;
        adapter.selectedPlayer = player;
        adapter.notifyDataSetChanged();
        View userProfileDetailsLayout = getLayoutInflater().inflate(R.layout.update_user_profile, null, false);
        // The variable holds the id of the view about to be looked up. When any lookup returns
        // null, control falls through to the end of the method, and the exception names that first
        // missing view. Each nested check sets the id before its lookup so that message stays
        // accurate.
        int updateUserProfileDialogView = R.id.btn_cancel;
        Button updateUserProfileDialogCancel = (Button) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.btn_cancel);
        if (updateUserProfileDialogCancel != null) {
            updateUserProfileDialogView = R.id.btn_save;
            Button updateUserProfileDialogUpdate = (Button) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.btn_save);
            if (updateUserProfileDialogUpdate != null) {
                updateUserProfileDialogView = R.id.delete_user;
                ImageView updateProfileDialogDeleteUser = (ImageView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.delete_user);
                if (updateProfileDialogDeleteUser != null) {
                    updateUserProfileDialogView = R.id.edit_jersey_number;
                    EditText updateDialogJerseyNumber = (EditText) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.edit_jersey_number);
                    if (updateDialogJerseyNumber != null) {
                        updateUserProfileDialogView = R.id.edt_email;
                        EditText updateUserProfileDialogEmail = (EditText) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.edt_email);
                        if (updateUserProfileDialogEmail != null) {
                            updateUserProfileDialogView = R.id.edt_last_name;
                            EditText updateUserProfileDialogLastname = (EditText) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.edt_last_name);
                            if (updateUserProfileDialogLastname != null) {
                                updateUserProfileDialogView = R.id.edt_name;
                                EditText updateUserProfileDialogFirstname = (EditText) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.edt_name);
                                if (updateUserProfileDialogFirstname != null) {
                                    updateUserProfileDialogView = R.id.guideline;
                                    if ((Guideline) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.guideline) != null) {
                                        updateUserProfileDialogView = R.id.label;
                                        if ((TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.label) != null) {
                                            // The root of the inflated layout must be a
                                            // ConstraintLayout; otherwise this cast throws
                                            // ClassCastException.
                                            ConstraintLayout updateUserProfileDialogParent = (ConstraintLayout) userProfileDetailsLayout;
                                            updateUserProfileDialogView = R.id.txt_label_add_photo;
                                            TextView updateUserProfileDialogAddPhoto = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_add_photo);
                                            if (updateUserProfileDialogAddPhoto != null) {
                                                updateUserProfileDialogView = R.id.txt_label_email;
                                                TextView updateUserProfileDialogEmailLabel = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_email);
                                                if (updateUserProfileDialogEmailLabel != null) {
                                                    updateUserProfileDialogView = R.id.txt_label_firstname;
                                                    TextView updateUserProfileDialogFirstnameLabel = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_firstname);
                                                    if (updateUserProfileDialogFirstnameLabel != null) {
                                                        updateUserProfileDialogView = R.id.txt_label_jersey_number;
                                                        TextView updateUserProfileDialogJerseyNumberLabel = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_jersey_number);
                                                        if (updateUserProfileDialogJerseyNumberLabel != null) {
                                                            updateUserProfileDialogView = R.id.txt_label_lastname;
                                                            if ((TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_lastname) != null) {
                                                                updateUserProfileDialogView = R.id.txt_label_role;
                                                                if ((TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_role) != null) {
                                                                    updateUserProfileDialogView = R.id.txt_label_team;
                                                                    TextView updateUserProfileDialogTeamLabel = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_label_team);
                                                                    if (updateUserProfileDialogTeamLabel != null) {
                                                                        updateUserProfileDialogView = R.id.txt_organization;
                                                                        TextView updateUserProfileDialogOrganizationName = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_organization);
                                                                        if (updateUserProfileDialogOrganizationName != null) {
                                                                            updateUserProfileDialogView = R.id.txt_player_type;
                                                                            TextView updateUserProfileDialogPlayerType = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_player_type);
                                                                            if (updateUserProfileDialogPlayerType != null) {
                                                                                updateUserProfileDialogView = R.id.txt_teams;
                                                                                TextView updateUserProfileDialogTeam = (TextView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.txt_teams);
                                                                                if (updateUserProfileDialogTeam != null) {
                                                                                    updateUserProfileDialogView = R.id.user_profile_image;
                                                                                    ShapeableImageView updateUserProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.user_profile_image);
                                                                                    if (updateUserProfileImage != null) {
                                                                                        updateUserProfileDialogView = R.id.view_underline;
                                                                                        if (ViewBindings.findChildViewById(userProfileDetailsLayout, R.id.view_underline) != null) {
                                                                                            // Arguments are positional, so their order must
                                                                                            // follow the UpdateUserProfileBinding constructor.
                                                                                            // The root layout fills two of the slots.
                                                                                            this.updateUserProfileBinding = new UpdateUserProfileBinding(updateUserProfileDialogParent, updateUserProfileDialogCancel, updateUserProfileDialogUpdate, updateProfileDialogDeleteUser, updateDialogJerseyNumber, updateUserProfileDialogEmail, updateUserProfileDialogLastname, updateUserProfileDialogFirstname, updateUserProfileDialogParent, updateUserProfileDialogAddPhoto, updateUserProfileDialogEmailLabel, updateUserProfileDialogFirstnameLabel, updateUserProfileDialogJerseyNumberLabel, updateUserProfileDialogTeamLabel, updateUserProfileDialogOrganizationName, updateUserProfileDialogPlayerType, updateUserProfileDialogTeam, updateUserProfileImage);
                                                                                            Dialog playerRoleDialog = new Dialog(requireActivity());
                                                                                            // Feature id 1 is Window.FEATURE_NO_TITLE. It has to
                                                                                            // be requested before setContentView, or the
                                                                                            // platform throws.
                                                                                            playerRoleDialog.requestWindowFeature(1);
                                                                                            // With cancelling turned off, back presses and taps
                                                                                            // outside do not close the dialog.
                                                                                            playerRoleDialog.setCancelable(false);
                                                                                            playerRoleDialog.setContentView(this.updateUserProfileBinding.rootView);
                                                                                            playerRoleDialog.setOnShowListener(new OwnerDialogShowListener(playerRoleDialog, 4));
                                                                                            playerRoleDialog.show();
                                                                                            // getWindow may return null, so gravity is set only
                                                                                            // when a window exists. This runs after show.
                                                                                            Window dialogWindow = playerRoleDialog.getWindow();
                                                                                            if (dialogWindow != null) {
                                                                                                dialogWindow.setGravity(Gravity.CENTER);
                                                                                            }
                                                                                            playerRoleDialog.getWindow();
                                                                                            // A fresh DisplayMetrics has every size at zero. It
                                                                                            // is filled only when the fragment still has an
                                                                                            // activity with a window manager and a display;
                                                                                            // otherwise the dialog size below becomes 0 by 0.
                                                                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                            Activity activity = getActivity();
                                                                                            if (activity != null) {
                                                                                                WindowManager windowManager = activity.getWindowManager();
                                                                                                if (windowManager != null) {
                                                                                                    Display display = windowManager.getDefaultDisplay();
                                                                                                    if (display != null) {
                                                                                                        display.getMetrics(displayMetrics);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Dividing by 1.5 gives two thirds of the screen,
                                                                                            // truncated to whole pixels. A 1920 by 1080 display
                                                                                            // yields 1280 by 720, and a 2000 pixel width yields
                                                                                            // 1333.
                                                                                            int windowWidth = (int) (displayMetrics.widthPixels / 1.5);
                                                                                            int windowHeight = (int) (displayMetrics.heightPixels / 1.5);
                                                                                            ViewGroup.LayoutParams layoutParams = this.updateUserProfileBinding.dialogLayout.getLayoutParams();
                                                                                            // Width and height are applied only when the content
                                                                                            // view already has layout params.
                                                                                            if (layoutParams != null) {
                                                                                                layoutParams.width = windowWidth;
                                                                                            }
                                                                                            if (layoutParams != null) {
                                                                                                layoutParams.height = windowHeight;
                                                                                            }
                                                                                            this.updateUserProfileBinding.dialogLayout.setLayoutParams(layoutParams);
                                                                                            UpdateUserProfileBinding form = this.updateUserProfileBinding;
                                                                                            TextView firstNameInput = (EditText) form.edtName;
                                                                                            kotlin.Lazy filters = this.nameInputFilters;
                                                                                            // First name, last name and email all get the same
                                                                                            // lazily built filter array.
                                                                                            firstNameInput.setFilters((InputFilter[]) filters.getValue());
                                                                                            TextView lastNameInput = (EditText) form.edtLastName;
                                                                                            lastNameInput.setFilters((InputFilter[]) filters.getValue());
                                                                                            EditText emailInput = (EditText) form.edtEmail;
                                                                                            emailInput.setFilters((InputFilter[]) filters.getValue());
                                                                                            Players namePlayer = this.currentPlayer;
                                                                                            String teamName = "";
                                                                                            String fullName;
                                                                                            String firstName;
                                                                                            // The first name is the text before the first space.
                                                                                            // Kotlin's split returns at least one element for a
                                                                                            // non-null string, so get(0) stays in range. A
                                                                                            // missing player or name leaves the field empty.
                                                                                            if (namePlayer == null || (fullName = namePlayer.getName()) == null
                                                                                                    || (firstName = (String) kotlin.text.StringsKt.split(fullName, new String[]{" "}, false, 0).get(0)) == null) {
                                                                                                firstName = "";
                                                                                            }
                                                                                            firstNameInput.setText(firstName);
                                                                                            lastNameInput.setText("");
                                                                                            Players partsPlayer = this.currentPlayer;
                                                                                            String partsName;
                                                                                            int nameParts;
                                                                                            if (partsPlayer != null && (partsName = partsPlayer.getName()) != null) {
                                                                                                nameParts = kotlin.text.StringsKt.split(partsName, new String[]{" "}, false, 0).size();
                                                                                            } else {
                                                                                                nameParts = 0;
                                                                                            }
                                                                                            // A last name is filled in only when the name has at
                                                                                            // least two space-separated parts; it is everything
                                                                                            // after the first word and its space. For Ana Maria
                                                                                            // Lopez the first word has length 3, so substring(4)
                                                                                            // gives Maria Lopez. For Ana alone the field keeps
                                                                                            // the empty text set above.
                                                                                            if (nameParts > 1) {
                                                                                                Players lastNamePlayer = this.currentPlayer;
                                                                                                String playerName;
                                                                                                String lastName;
                                                                                                if (lastNamePlayer != null && (playerName = lastNamePlayer.getName()) != null) {
                                                                                                    Players firstNamePlayer = this.currentPlayer;
                                                                                                    String nameForSplit = firstNamePlayer != null ? firstNamePlayer.getName() : null;
                                                                                                    // Everything after the first word is the last name
                                                                                                    lastName = playerName.substring(((String) kotlin.text.StringsKt.split(nameForSplit, new String[]{" "}, false, 0).get(0)).length() + 1);
                                                                                                } else {
                                                                                                    lastName = null;
                                                                                                }
                                                                                                lastNameInput.setText(lastName);
                                                                                            }
                                                                                            // A team_id of 0 or below hides the jersey field,
                                                                                            // the team field and their labels. Otherwise they
                                                                                            // stay as the freshly inflated layout shows them.
                                                                                            int teamId = getSharedPrefs().getInt("team_id", 0);
                                                                                            View teamsView = form.txtTeams;
                                                                                            View jerseyView = form.editJerseyNumber;
                                                                                            if (teamId <= 0) {
                                                                                                ((EditText) jerseyView).setVisibility(View.GONE);
                                                                                                form.txtLabelJerseyNumber.setVisibility(View.GONE);
                                                                                                ((TextView) form.txtLabelTeam).setVisibility(View.GONE);
                                                                                                ((TextView) teamsView).setVisibility(View.GONE);
                                                                                            }
                                                                                            // The email is shown but disabled, so this dialog
                                                                                            // cannot change it. A null email leaves the field
                                                                                            // empty.
                                                                                            Players emailPlayer = this.currentPlayer;
                                                                                            emailInput.setText(emailPlayer != null ? emailPlayer.getEmail() : null);
                                                                                            emailInput.setEnabled(false);
                                                                                            Players avatarPlayer = this.currentPlayer;
                                                                                            if (avatarPlayer != null) {
                                                                                                Utils utils = Utils.INSTANCE;
                                                                                                ShapeableImageView profileImage = (ShapeableImageView) this.updateUserProfileBinding.userProfileImage;
                                                                                                Utils.setRandomPlayerAvatar(profileImage, avatarPlayer);
                                                                                            }
                                                                                            ((TextView) form.txtOrganization).setText("");
                                                                                            Button saveButton = (Button) form.btnSave;
                                                                                            saveButton.setText("Update");
                                                                                            // The role label and roleId come from the player's
                                                                                            // role id. Coach, admin, player and follower each
                                                                                            // get their own label and id, and a home user is
                                                                                            // shown and stored as Player with the player id. A
                                                                                            // null or unhandled role id leaves the label as the
                                                                                            // layout set it and roleId untouched.
                                                                                            Players rolePlayer = this.currentPlayer;
                                                                                            Integer playerRoleId;
                                                                                            if (rolePlayer != null) {
                                                                                                playerRoleId = rolePlayer.getRoleId();
                                                                                            } else {
                                                                                                playerRoleId = null;
                                                                                            }
                                                                                            TextView roleView = form.txtPlayerType;
                                                                                            if (playerRoleId != null && playerRoleId.intValue() == UserRole.COACH.getRoleId()) {
                                                                                                roleView.setText("Coach");
                                                                                                this.roleId = UserRole.COACH.getRoleId();
                                                                                            } else if (playerRoleId != null && playerRoleId.intValue() == UserRole.SUPER_ADMIN.getRoleId()) {
                                                                                                roleView.setText("Admin");
                                                                                                this.roleId = UserRole.SUPER_ADMIN.getRoleId();
                                                                                            } else if (playerRoleId != null && playerRoleId.intValue() == UserRole.PLAYER.getRoleId()) {
                                                                                                roleView.setText("Player");
                                                                                                this.roleId = UserRole.PLAYER.getRoleId();
                                                                                            } else if (playerRoleId != null && playerRoleId.intValue() == UserRole.HOME_USER.getRoleId()) {
                                                                                                roleView.setText("Player");
                                                                                                this.roleId = UserRole.PLAYER.getRoleId();
                                                                                            } else if (playerRoleId != null && playerRoleId.intValue() == UserRole.FOLLOWER.getRoleId()) {
                                                                                                roleView.setText("Follower");
                                                                                                this.roleId = UserRole.FOLLOWER.getRoleId();
                                                                                            }
                                                                                            ((ShapeableImageView) form.userProfileImage).setOnClickListener(new FragmentClickListener(this, 7));
                                                                                            // The delete icon starts visible only when the
                                                                                            // is_coach preference is true, defaulting to false.
                                                                                            // The self check below decides its visibility again
                                                                                            // and has the final say.
                                                                                            boolean isCoach = getSharedPrefs().getBoolean("is_coach", false);
                                                                                            ImageView deleteUser = form.deleteUser;
                                                                                            if (isCoach) {
                                                                                                deleteUser.setVisibility(View.VISIBLE);
                                                                                            } else {
                                                                                                deleteUser.setVisibility(View.GONE);
                                                                                            }
                                                                                            // The delete icon's listener is given this dialog,
                                                                                            // and the role label's listener is given the whole
                                                                                            // form.
                                                                                            deleteUser.setOnClickListener(new ActionClickListener(11, this, playerRoleDialog));
                                                                                            roleView.setOnClickListener(new ActionClickListener(12, this, form));
                                                                                            // The saved team is looked up again. When it has a
                                                                                            // roster, the entries whose user id equals the
                                                                                            // edited player's id are collected. With no team or
                                                                                            // roster, playerEntries stays null and the jersey
                                                                                            // field keeps its layout text.
                                                                                            TeamItem defaultTeam = getDbRepository().getTeamById(getSharedPrefs().getInt("team_id", 0));
                                                                                            Iterable teamPlayers;
                                                                                            ArrayList playerEntries;
                                                                                            if (defaultTeam != null && (teamPlayers = defaultTeam.getPlayersList()) != null) {
                                                                                                playerEntries = new ArrayList<>();
                                                                                                for (Object element : teamPlayers) {
                                                                                                    Integer entryUserId = ((TeamPlayerItem) element).getUserId();
                                                                                                    Players entryPlayer = this.currentPlayer;
                                                                                                    if (Objects.equals(entryUserId, entryPlayer != null ? entryPlayer.getId() : null)) {
                                                                                                        playerEntries.add(element);
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                playerEntries = null;
                                                                                            }
                                                                                            // Only the first matching roster entry supplies the
                                                                                            // jersey number, turned into text with
                                                                                            // String.valueOf; any further entries for the same
                                                                                            // user are ignored.
                                                                                            if (playerEntries != null && !playerEntries.isEmpty()) {
                                                                                                ((EditText) jerseyView).setText(String.valueOf(((TeamPlayerItem) kotlin.collections.CollectionsKt.first(playerEntries)).getJerseyNumber()));
                                                                                            }
                                                                                            // The teams field shows the saved team's name, or an
                                                                                            // empty string when there is no team or it has no
                                                                                            // name.
                                                                                            if (defaultTeam != null) {
                                                                                                String defaultTeamName = defaultTeam.getName();
                                                                                                if (defaultTeamName != null) {
                                                                                                    teamName = defaultTeamName;
                                                                                                }
                                                                                            }
                                                                                            ((TextView) teamsView).setText(teamName);
                                                                                            // The player counts as self when the user_id
                                                                                            // preference, defaulting to 0, equals the player's
                                                                                            // id. A null id never counts as self.
                                                                                            Players selfPlayer = this.currentPlayer;
                                                                                            boolean isSelf;
                                                                                            if (selfPlayer != null) {
                                                                                                int loggedInUserId = getSharedPrefs().getInt("user_id", 0);
                                                                                                Integer id = selfPlayer.getId();
                                                                                                isSelf = id != null && loggedInUserId == id.intValue();
                                                                                            } else {
                                                                                                isSelf = false;
                                                                                            }
                                                                                            // Users cannot delete or edit themselves from this dialog
                                                                                            if (isSelf) {
                                                                                                deleteUser.setVisibility(View.GONE);
                                                                                                saveButton.setEnabled(false);
                                                                                                saveButton.setAlpha(0.5F);
                                                                                            } else {
                                                                                                // For other users, delete visibility again follows
                                                                                                // is_coach, and save is enabled at full opacity. The
                                                                                                // self branch above both disables save and dims it
                                                                                                // to half opacity.
                                                                                                deleteUser.setVisibility(isCoach ? View.VISIBLE : View.GONE);
                                                                                                saveButton.setEnabled(true);
                                                                                                saveButton.setAlpha(1.0F);
                                                                                            }
                                                                                            // Cancel receives the dialog itself. Save receives
                                                                                            // the form, this fragment, the saved team (which may
                                                                                            // be null) and the dialog.
                                                                                            CancelDialogClickListener cancelListener = new CancelDialogClickListener(playerRoleDialog, 15);
                                                                                            form.btnCancel.setOnClickListener(cancelListener);
                                                                                            saveButton.setOnClickListener(new DialogActionListener(form, this, defaultTeam, playerRoleDialog, 17));
                                                                                            // Returning here is what skips the missing-view
                                                                                            // exception at the end of the method.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the tracked id
        // into its resource name, so the NullPointerException message says which view the layout
        // lacks.
        String resourceName = userProfileDetailsLayout.getResources().getResourceName(updateUserProfileDialogView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtils.INSTANCE.logScreenView("UsersDashboardScreen", this.TAG);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_users, container, false);
        int userDashboardLayout = R.id.btn_cancel;
        Button userDashboardCancel = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (userDashboardCancel != null) {
            userDashboardLayout = R.id.btn_save;
            Button userDashboardSave = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (userDashboardSave != null) {
                userDashboardLayout = R.id.edt_email;
                EditText userDashboardEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edt_email);
                if (userDashboardEmail != null) {
                    userDashboardLayout = R.id.edt_last_name;
                    EditText userDashboardLastName = (EditText) ViewBindings.findChildViewById(view, R.id.edt_last_name);
                    if (userDashboardLastName != null) {
                        userDashboardLayout = R.id.edt_name;
                        EditText userDashboardFirstName = (EditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                        if (userDashboardFirstName != null) {
                            userDashboardLayout = R.id.edt_search;
                            EditText userDashboardSearch = (EditText) ViewBindings.findChildViewById(view, R.id.edt_search);
                            if (userDashboardSearch != null) {
                                userDashboardLayout = R.id.edt_search_container;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edt_search_container) != null) {
                                    userDashboardLayout = R.id.image_back;
                                    ImageView userDashboardImageBack = (ImageView) ViewBindings.findChildViewById(view, R.id.image_back);
                                    if (userDashboardImageBack != null) {
                                        userDashboardLayout = R.id.imgSearchClose;
                                        ImageView userDashboardImageSearchClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSearchClose);
                                        if (userDashboardImageSearchClose != null) {
                                            userDashboardLayout = R.id.members_group_button;
                                            RadioGroup userDashboardRoleFilter = (RadioGroup) ViewBindings.findChildViewById(view, R.id.members_group_button);
                                            if (userDashboardRoleFilter != null) {
                                                userDashboardLayout = R.id.members_label;
                                                TextView userDashboardRoleFilterLabel = (TextView) ViewBindings.findChildViewById(view, R.id.members_label);
                                                if (userDashboardRoleFilterLabel != null) {
                                                    userDashboardLayout = R.id.members_show;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.members_show) != null) {
                                                        userDashboardLayout = R.id.new_user_details_container;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.new_user_details_container) != null) {
                                                            userDashboardLayout = R.id.nodata_banner;
                                                            TextView userDashboardNoDataBanner = (TextView) ViewBindings.findChildViewById(view, R.id.nodata_banner);
                                                            if (userDashboardNoDataBanner != null) {
                                                                userDashboardLayout = R.id.rb_admin;
                                                                if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_admin) != null) {
                                                                    userDashboardLayout = R.id.rb_all;
                                                                    if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_all) != null) {
                                                                        userDashboardLayout = R.id.rb_coaches;
                                                                        if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_coaches) != null) {
                                                                            userDashboardLayout = R.id.rb_players_users;
                                                                            if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rb_players_users) != null) {
                                                                                userDashboardLayout = R.id.rv_userlist;
                                                                                RecyclerView userDashboardUserList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_userlist);
                                                                                if (userDashboardUserList != null) {
                                                                                    userDashboardLayout = R.id.selected_organization;
                                                                                    TextView userDashboardSelectedOrganization = (TextView) ViewBindings.findChildViewById(view, R.id.selected_organization);
                                                                                    if (userDashboardSelectedOrganization != null) {
                                                                                        userDashboardLayout = R.id.seperator1;
                                                                                        if (ViewBindings.findChildViewById(view, R.id.seperator1) != null) {
                                                                                            userDashboardLayout = R.id.spnr_select_team;
                                                                                            AppCompatSpinner userDashboardSpnrSelectTeam = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.spnr_select_team);
                                                                                            if (userDashboardSpnrSelectTeam != null) {
                                                                                                userDashboardLayout = R.id.top_container;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_container) != null) {
                                                                                                    userDashboardLayout = R.id.txt_game_label;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_game_label) != null) {
                                                                                                        userDashboardLayout = R.id.txt_global_search;
                                                                                                        TextView userDashboardGlobalSearchLabel = (TextView) ViewBindings.findChildViewById(view, R.id.txt_global_search);
                                                                                                        if (userDashboardGlobalSearchLabel != null) {
                                                                                                            userDashboardLayout = R.id.txt_label_add_photo;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_label_add_photo) != null) {
                                                                                                                userDashboardLayout = R.id.txt_organization;
                                                                                                                TextView userDashboardUserOrganization = (TextView) ViewBindings.findChildViewById(view, R.id.txt_organization);
                                                                                                                if (userDashboardUserOrganization != null) {
                                                                                                                    userDashboardLayout = R.id.txt_player_type;
                                                                                                                    TextView userDashboardUserPlayerType = (TextView) ViewBindings.findChildViewById(view, R.id.txt_player_type);
                                                                                                                    if (userDashboardUserPlayerType != null) {
                                                                                                                        userDashboardLayout = R.id.txt_teams;
                                                                                                                        TextView userDashboardUserTeam = (TextView) ViewBindings.findChildViewById(view, R.id.txt_teams);
                                                                                                                        if (userDashboardUserTeam != null) {
                                                                                                                            ConstraintLayout userDashboardParent = (ConstraintLayout) view;
                                                                                                                            userDashboardLayout = R.id.user_profile_image;
                                                                                                                            ShapeableImageView userDashboardUserProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.user_profile_image);
                                                                                                                            if (userDashboardUserProfileImage != null) {
                                                                                                                                this.binding = new ProfileEditBinding(userDashboardParent, userDashboardCancel, userDashboardSave, userDashboardEmail, userDashboardLastName, userDashboardFirstName, userDashboardSearch, userDashboardImageBack, userDashboardImageSearchClose, userDashboardRoleFilter, userDashboardRoleFilterLabel, userDashboardNoDataBanner, userDashboardUserList, userDashboardSelectedOrganization, userDashboardSpnrSelectTeam, userDashboardGlobalSearchLabel, userDashboardUserOrganization, userDashboardUserPlayerType, userDashboardUserTeam, userDashboardParent, userDashboardUserProfileImage);
                                                                                                                                // Orientation 0 is
                                                                                                                                // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE. It is
                                                                                                                                // requested on the host activity, so it applies to
                                                                                                                                // the whole activity, not just this fragment.
                                                                                                                                requireActivity().setRequestedOrientation(0);
                                                                                                                                // requireArguments throws IllegalStateException when
                                                                                                                                // the fragment was created without arguments. With
                                                                                                                                // arguments but no isFollowers key, the members view
                                                                                                                                // is shown.
                                                                                                                                this.isFollowers = requireArguments().getBoolean("isFollowers", false);
                                                                                                                                ConstraintLayout root = this.binding.rootView;
                                                                                                                                return root;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(userDashboardLayout);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.addPlayerReceiver.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.playerProfileUpdateReceiver.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.teamUpdateReceiver.getValue());
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.teamsUpdateReceiver.getValue());
        // The list observer added in onResume is removed here, as each resume adds a new one.
        if (this.liveUpdates != null) {
            // removeObservers detaches only the observers tied to the given owner. onResume
            // observes with the view lifecycle owner when a team is saved and with the fragment
            // otherwise, so calling both covers either case.
            this.liveUpdates.removeObservers(getViewLifecycleOwner());
            this.liveUpdates.removeObservers(this);
            this.liveUpdates = null;
        }
        // removeTextChangedListener ignores a watcher that is not registered, so this call is
        // harmless if the watcher was never added.
        this.binding.edtSearch.removeTextChangedListener(this.searchTextWatcher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ids are read before anything uses them, because updateUserList and the organization
        // lookup both depend on orgId.
        this.userId = getSharedPrefs().getInt("user_id", 0);
        this.orgId = getSharedPrefs().getInt("org_id", 0);
        setupFilters();
        ProfileEditBinding usersBinding = this.binding;
        usersBinding.usersLayout.setOnClickListener(new FragmentClickListener(this, 1));
        usersBinding.rvUserlist.setOnScrollChangeListener(new ScrollNoOpListener(0));
        usersBinding.imageBack.setOnClickListener(new FragmentClickListener(this, 3));
        // The close icon of the search field clears the search text; the text watcher then reloads
        // the list.
        usersBinding.imgSearchClose.setOnClickListener(v -> usersBinding.edtSearch.getText().clear());
        usersBinding.membersGroupButton.setOnCheckedChangeListener(new RadioCheckedHandler(this, 2));
        // The organization is looked up by user id and organization id. A missing row or a null
        // name puts an empty string in both organization views.
        Organization currentOrganization = getDbRepository().getOrganizationByUserId(this.userId, this.orgId);
        String selectedOrganizationName = "";
        String organizationName;
        if (currentOrganization == null || (organizationName = currentOrganization.getName()) == null) {
            organizationName = "";
        }
        usersBinding.txtOrganization.setText(organizationName);
        if (currentOrganization != null) {
            String name = currentOrganization.getName();
            if (name != null) {
                selectedOrganizationName = name;
            }
        }
        usersBinding.selectedOrganization.setText(selectedOrganizationName);
        usersBinding.btnCancel.setOnClickListener(new FragmentClickListener(this, 4));
        usersBinding.txtTeams.setOnClickListener(new FragmentClickListener(this, 5));
        usersBinding.txtPlayerType.setOnClickListener(new PlayerFormClickListener(this, usersBinding, 0));
        usersBinding.btnSave.setOnClickListener(new PlayerFormClickListener(this, usersBinding, 1));
        this.searchTextWatcher = new SearchTextWatcher(this, usersBinding, 2);
        usersBinding.edtSearch.addTextChangedListener(this.searchTextWatcher);
        usersBinding.userProfileImage.setOnClickListener(new FragmentClickListener(this, 6));
        usersBinding.txtGlobalSearch.setOnClickListener(new FragmentClickListener(this, 2));
        FragmentActivity activity = requireActivity();
        // The adapter is created before either updateUserList call below, because that method
        // writes into userAdapter directly.
        this.userAdapter = new PlayersAdapter(activity, this);
        // In the followers view, the role filter is fixed to FOLLOWER, the role radio group is
        // hidden, and the list is filled here once. It is filled again below after the adapter is
        // attached to the grid.
        if (this.isFollowers) {
            this.binding.membersLabel.setText("LIST OF FOLLOWERS");
            this.binding.membersGroupButton.setVisibility(View.GONE);
            this.roleFilter = UserRole.FOLLOWER;
            updateUserList(null);
        }
        ProfileEditBinding listBinding = this.binding;
        // The banner is made visible before loading. updateUserList hides it at its start, so it
        // stays visible only when the role-filtered result is empty.
        listBinding.nodataBanner.setVisibility(View.VISIBLE);
        Context context = requireContext();
        // Two columns with orientation 1, which is RecyclerView.VERTICAL, and no reversed layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, 1, false);
        RecyclerView userList = listBinding.rvUserlist;
        userList.setLayoutManager(gridLayoutManager);
        userList.setAdapter(this.userAdapter);
        updateUserList(null);
        // With a saved team, the team's LiveData is observed with the view lifecycle owner, so
        // observation ends when the view is destroyed. Otherwise all users of the organization are
        // observed with the fragment itself as owner. Either way, the LiveData is kept in
        // liveUpdates for onPause.
        if (getSharedPrefs().getInt("team_id", 0) > 0) {
            LiveData liveTeamUpdates = getDbRepository().getLiveTeamUpdatesById(getSharedPrefs().getInt("team_id", 0));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            UserListProgressLambda onTeamUpdate = new UserListProgressLambda(this, 0);
            liveTeamUpdates.observe(viewLifecycleOwner, new LiveDataObserver(16, onTeamUpdate));
            this.liveUpdates = liveTeamUpdates;
        } else {
            LiveData liveUserUpdates = getDbRepository().getAllLiveUserUpdates(this.orgId);
            UserListProgressLambda onUserUpdate = new UserListProgressLambda(this, 1);
            liveUserUpdates.observe(this, new LiveDataObserver(16, onUserUpdate));
            this.liveUpdates = liveUserUpdates;
        }
        FragmentActivity teamsActivity = requireActivity();
        this.chooseTeamsAdapter = new TeamSelectAdapter(teamsActivity, this);
        // Each receiver is registered under its name string through AppHelpers.registerReceiver.
        // getInstance returns one manager per application, so onPause unregisters the same four
        // objects from the same manager.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        AppHelpers.registerReceiver("add_player_receiver", localBroadcastManager, (BroadcastReceiver) this.addPlayerReceiver.getValue());
        AppHelpers.registerReceiver("teams_update_receiver", localBroadcastManager, (BroadcastReceiver) this.teamsUpdateReceiver.getValue());
        AppHelpers.registerReceiver("team_update_receiver", localBroadcastManager, (BroadcastReceiver) this.teamUpdateReceiver.getValue());
        AppHelpers.registerReceiver("player_profile_update_receiver", localBroadcastManager, (BroadcastReceiver) this.playerProfileUpdateReceiver.getValue());
        this.binding.rootView.setOnClickListener(new FragmentClickListener(this, 0));
        FragmentActivity barsActivity = requireActivity();
        // System bars are hidden on each resume, after all other wiring is done.
        AppUtilKt.hideSystemBars(barsActivity);
    }

    @Override
    public final void onHighlightsSelected(Highlights highlights) {
    }
}
