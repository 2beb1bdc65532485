/*
 * Builds a profile-editing screen. When its view is created, it inflates the profile layout, looks
 * up each child view by ID, and fills the name, username, email, role and avatar from shared
 * preferences and the player record. Four lazy properties supply the preferences, a repository,
 * the player record and one more service; each value is created on first use and then reused. The
 * repository provides the user's organizations and all teams, and the teams are narrowed to the
 * organization saved in preferences before going into a second list. Clicks go to small listener
 * objects built with this fragment and an index, and onResume recomputes whether the new-team
 * button shows.
 */
package app.ui2;

import app.listener.FocusChangeListener;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import app.binding.LayoutProfileBinding;
import app.callback.ScreenCallback;
import app.ui.FullScreenProgressDialog;
import app.ui.GetContentCallback;
import app.ui4.OrganizationAdapter;
import app.ui4.TeamRoleAdapter;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being a Fragment, the class answers ScreenCallback through showProgress, so other code
 * holding it as a callback can show or hide the blocking dialog without knowing the concrete
 * fragment type.
 */
public final class UpdateProfileFragment extends Fragment implements ScreenCallback, app.contract.PasswordResetListener {
    public static final int ZERO = 0;
    /**
     * The canonical class name is passed alongside the screen name when the view is logged in
     * onCreate, so analytics can tie the event to this class.
     */
    public final String tag = UpdateProfileFragment.class.getCanonicalName();
    /**
     * Created lazily on the first showProgress(true) and kept afterwards, so repeated calls reuse
     * one dialog instead of stacking several on top of each other.
     */
    public FullScreenProgressDialog progressDialog;
    /**
     * Assigned in onCreateView only after every required child view was found; the later null
     * checks guard against reading it before that point.
     */
    public LayoutProfileBinding binding;
    /**
     * Reset to false every time the view is rebuilt; no code in this class sets it back to true.
     */
    public boolean loaded;
    public String pendingText = "";
    /**
     * Final and assigned in the constructor, because an activity-result launcher has to be
     * registered before the fragment reaches its created state; registering it later, for example
     * in a click handler, makes the fragment library throw an IllegalStateException.
     */
    public final ActivityResultLauncher imagePickerLauncher;
    public OrganizationAdapter orgAdapter;
    public TeamRoleAdapter teamsAdapter;

    /**
     * Returns the cached SharedPreferences; the first call runs the ServiceProvider with index 1
     * and later calls hand back the same object.
     */
    public final SharedPreferences getPrefs()
    {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }


    /**
     * Can return null, and callers here check for that before reading the username or drawing the
     * avatar.
     */
    public final Players getPlayers()
    {
        return (Players) this.players$delegate.getValue();
    }


    /**
     * Java runs the field initializers, including the four lazy delegates, right after super() and
     * before the launcher registration below, so every delegate already exists once any lifecycle
     * method runs.
     */
    public UpdateProfileFragment() {
        super();
        ActivityResultLauncher launcher = this.registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new GetContentCallback(this, 10));
        // Kotlin-style guard that throws if the registration returned null, so the final field is
        // never left holding null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.imagePickerLauncher = launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, not in onCreateView, so the screen view is recorded once per
        // fragment instance even when the view is torn down and rebuilt from the back stack.
        AnalyticsUtils.INSTANCE.logScreenView("UpdateProfileScreen", this.tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        FullScreenProgressDialog dialog;
        if (show) {
            // requireActivity throws if the fragment is not attached, so showing progress is only
            // valid while the fragment has a host activity.
            if (this.progressDialog == null) {
                FragmentActivity activity = this.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                this.progressDialog = new FullScreenProgressDialog(activity);
            }

            dialog = this.progressDialog;
            if (dialog != null) {
                dialog.setMessage("Please wait...");
                // A non-cancelable dialog stops the back button from closing it, so it stays up
                // until showProgress(false) dismisses it.
                dialog.setCancelable(false);
            }

            FullScreenProgressDialog dialogToShow = this.progressDialog;
            if (dialogToShow != null) {
                dialogToShow.show();
            }
        } else {
            // The dialog is dismissed but not set back to null, so a later show reuses the same
            // instance with its message reset.
            Dialog shownDialog = this.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }

    }

    /**
     * Each delegate wraps a ServiceProvider with a distinct index, and kotlin.Lazy runs it only on
     * the first getValue call. The index chooses which dependency the provider yields: 3 here, 2
     * for the repository, 1 for preferences and 0 for the player record.
     */
    public final kotlin.Lazy dataStore$delegate = kotlin.LazyKt.lazy(new ServiceProvider(this, 3));
    public final kotlin.Lazy dbRepository$delegate = kotlin.LazyKt.lazy(new ServiceProvider(this, 2));
    public final kotlin.Lazy prefs$delegate = kotlin.LazyKt.lazy(new ServiceProvider(this, 1));
    public final kotlin.Lazy players$delegate = kotlin.LazyKt.lazy(new ServiceProvider(this, 0));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.layout_profile, container, false);
        // The order of lookups matters only for which missing view gets reported. For example, if
        // edt_name is absent, id still holds R.id.edt_name when the nested ifs give up, and that
        // resource name goes into the message.
        int id = R.id.btn_save;
        Button btnSave = (Button) ViewBindings.findChildViewById(view, id);
        if (btnSave != null) {
            id = R.id.create_new_team;
            ImageView newTeam = (ImageView) ViewBindings.findChildViewById(view, id);
            if (newTeam != null) {
                id = R.id.edt_name;
                EditText edtName = (EditText) ViewBindings.findChildViewById(view, id);
                if (edtName != null) {
                    id = R.id.edt_username;
                    EditText edtUsername = (EditText) ViewBindings.findChildViewById(view, id);
                    if (edtUsername != null) {
                        id = R.id.image_back;
                        ImageView imageBack = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageBack != null) {
                            id = R.id.name_email_container;
                            LinearLayout nameEmailContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (nameEmailContainer != null) {
                                id = R.id.radio_button_coach;
                                RadioButton radioButtonCoach = (RadioButton) ViewBindings.findChildViewById(view, id);
                                if (radioButtonCoach != null) {
                                    id = R.id.radio_button_player;
                                    RadioButton radioButtonPlayer = (RadioButton) ViewBindings.findChildViewById(view, id);
                                    if (radioButtonPlayer != null) {
                                        id = R.id.radio_group_role;
                                        RadioGroup radioGroupRole = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                        if (radioGroupRole != null) {
                                            id = R.id.recycler_view_org;
                                            RecyclerView rvOrgList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (rvOrgList != null) {
                                                id = R.id.recycler_view_teams;
                                                RecyclerView rvWorkers = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (rvWorkers != null) {
                                                    id = R.id.team_label;
                                                    // The team label, the team/organization container
                                                    // and the role label are required in the layout even
                                                    // though they are not passed into the binding; a
                                                    // layout without them fails here just like one
                                                    // missing any bound view.
                                                    TextView teamLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (teamLabel != null) {
                                                        id = R.id.team_org_container;
                                                        LinearLayout teamOrgContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (teamOrgContainer != null) {
                                                            id = R.id.txt_email;
                                                            TextView txtEmail = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtEmail != null) {
                                                                id = R.id.txt_game_label;
                                                                TextView txtGameLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtGameLabel != null) {
                                                                    id = R.id.txt_logout;
                                                                    TextView txtLogout = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtLogout != null) {
                                                                        id = R.id.txt_myrole_label;
                                                                        TextView txtMyRoleLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtMyRoleLabel != null) {
                                                                            id = R.id.txt_resetpassword;
                                                                            TextView txtResetPassword = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtResetPassword != null) {
                                                                                id = R.id.update_dp;
                                                                                TextView txtUpdateDp = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtUpdateDp != null) {
                                                                                    id = R.id.user_profile_image;
                                                                                    ShapeableImageView ivUserProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (ivUserProfileImage != null) {
                                                                                        id = R.id.user_profile_image_dummy;
                                                                                        ImageView ivUserProfileImageDummy = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (ivUserProfileImageDummy != null) {
                                                                                            this.binding = new LayoutProfileBinding(view, btnSave, newTeam, edtName, edtUsername, imageBack, nameEmailContainer, radioButtonCoach, radioButtonPlayer, radioGroupRole, rvOrgList, rvWorkers, txtEmail, txtGameLabel, txtLogout, txtResetPassword, txtUpdateDp, ivUserProfileImage, ivUserProfileImageDummy);
                                                                                            this.loaded = false;
                                                                                            // The checked state is cleared before it is set, so
                                                                                            // exactly one role button ends up checked: coach
                                                                                            // when the is_coach preference is true, player
                                                                                            // otherwise, including on a first run with no stored
                                                                                            // value.
                                                                                            radioGroupRole.clearCheck();
                                                                                            if(getPrefs().getBoolean("is_coach",false)){
                                                                                                radioGroupRole.check(R.id.radio_button_coach);
                                                                                            }else{
                                                                                                radioGroupRole.check(R.id.radio_button_player);
                                                                                            }

                                                                                            // The same filter instance goes into both edit
                                                                                            // texts, so the name and the username obey identical
                                                                                            // input rules.
                                                                                            InputFilter textFormatter = (InputFilter)Utils.DEFAULT_OPTION;
                                                                                            InputFilter[] filters = new InputFilter[1];
                                                                                            filters[0] = textFormatter;
                                                                                            edtName.setFilters(filters);
                                                                                            edtUsername.setFilters(new InputFilter[]{textFormatter});
                                                                                            // Name and email fall back to an empty string when
                                                                                            // never stored, while the username comes from the
                                                                                            // player record and is null when there is no player.
                                                                                            edtName.setText(getPrefs().getString("user_name", ""));
                                                                                            Players players = this.getPlayers();
                                                                                            String username;
                                                                                            if (players == null) {
                                                                                                username = null;
                                                                                            } else {
                                                                                                username = players.getUsername();
                                                                                            }

                                                                                            edtUsername.setText(username);
                                                                                            txtEmail.setText(getPrefs().getString("user_email", ""));

                                                                                            // binding was assigned a few lines above, so this
                                                                                            // check, like the ones that follow it in this
                                                                                            // method, cannot fire here; it mirrors Kotlin's
                                                                                            // lateinit access guard.
                                                                                            LayoutProfileBinding focusBinding = this.binding;
                                                                                            if (focusBinding == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            focusBinding.edtUsername.setOnFocusChangeListener(new FocusChangeListener(this, 2));

                                                                                            // The organizations are read for the user_id in
                                                                                            // preferences, with 0 used when none is stored. A
                                                                                            // null list leaves orgAdapter null and the
                                                                                            // organization list without an adapter.
                                                                                            DBRepository repository = (DBRepository)this.dbRepository$delegate.getValue();
                                                                                            List<Organization> organizationList = repository.getOrganizationListByUserId(this.getPrefs().getInt("user_id", 0));

                                                                                            // Every team comes back from the repository, and the
                                                                                            // filtering happens in memory below, not in the
                                                                                            // query.
                                                                                            Iterable workerList = ((DBRepository)this.dbRepository$delegate.getValue()).getAllTeams();
                                                                                            ArrayList teamList = new ArrayList<>();
                                                                                            if (organizationList != null) {
                                                                                                Context context = this.requireContext();
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                                                this.orgAdapter = new OrganizationAdapter(context, this);
                                                                                                OrganizationAdapter adapter = this.orgAdapter;

                                                                                                // The adapter was just built, so clearing it first
                                                                                                // changes nothing now, but it leaves the list
                                                                                                // holding exactly the organizations returned for
                                                                                                // this user.
                                                                                                adapter.items.clear();
                                                                                                adapter.items.addAll(organizationList);
                                                                                                adapter.notifyDataSetChanged();
                                                                                                context = this.requireContext();
                                                                                                // Orientation 1 is LinearLayoutManager.VERTICAL, and
                                                                                                // false means the items are not laid out in reverse,
                                                                                                // so organizations appear top to bottom in query
                                                                                                // order.
                                                                                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
                                                                                                rvOrgList.setLayoutManager(layoutManager);
                                                                                                adapter = this.orgAdapter;

                                                                                                rvOrgList.setAdapter(adapter);
                                                                                            }

                                                                                            // Only the teams of the organization stored in the preferences
                                                                                            ArrayList orgTeams = new ArrayList<>();
                                                                                            for (Object item : workerList) {
                                                                                                Integer orgId = ((TeamItem) item).getOrganizationId();
                                                                                                // The org_id preference is read again for each team,
                                                                                                // with 0 used when none is stored. Teams whose
                                                                                                // organization ID is null never match.
                                                                                                int currentOrgId = this.getPrefs().getInt("org_id", 0);
                                                                                                if (orgId != null && orgId.intValue() == currentOrgId) {
                                                                                                    orgTeams.add(item);
                                                                                                }
                                                                                            }

                                                                                            // Teams matched by the "-superAdmin" name marker are left out
                                                                                            ArrayList visibleTeams = new ArrayList<>();
                                                                                            // Worked example: with org_id 5 and teams A (org 5),
                                                                                            // B (org 3), C (no org) and "X-superAdmin" (org 5),
                                                                                            // the first loop keeps A and "X-superAdmin". This
                                                                                            // loop then drops "X-superAdmin", so only A is
                                                                                            // shown. The match is case-sensitive because
                                                                                            // ignoreCase is false.
                                                                                            for (Object item : orgTeams) {
                                                                                                String name = ((TeamItem) item).getName();
                                                                                                if (!(name != null && kotlin.text.StringsKt.contains(name, "-superAdmin", false))) {
                                                                                                    visibleTeams.add(item);
                                                                                                }
                                                                                            }

                                                                                            // Both filters keep the order given by getAllTeams,
                                                                                            // so the teams show in repository order.
                                                                                            teamList.addAll(visibleTeams);
                                                                                            // Unlike the organization adapter, the team adapter
                                                                                            // is always created, so the teams list gets an
                                                                                            // adapter even when it ends up empty.
                                                                                            teamsAdapter = new TeamRoleAdapter();
                                                                                            TeamRoleAdapter teamAdapter = this.teamsAdapter;

                                                                                            teamAdapter.teams.clear();
                                                                                            teamAdapter.teams.addAll(teamList);
                                                                                            teamAdapter.notifyDataSetChanged();
                                                                                            Context context = this.requireContext();
                                                                                            RecyclerView.LayoutManager teamLayoutManager = new LinearLayoutManager(context, 1, false);
                                                                                            // The teams RecyclerView is read back through the
                                                                                            // binding; it is the same view found earlier as
                                                                                            // recycler_view_teams.
                                                                                            RecyclerView teamsRecycler = this.binding.rvWorkers;
                                                                                            teamsRecycler.setLayoutManager(teamLayoutManager);
                                                                                            teamAdapter = this.teamsAdapter;

                                                                                            teamsRecycler.setAdapter(teamAdapter);
                                                                                            // The avatar is drawn only when a player record
                                                                                            // exists; otherwise the image view keeps whatever
                                                                                            // the layout gives it.
                                                                                            Players player = this.getPlayers();
                                                                                            if (player != null) {
                                                                                                Utils utils = Utils.INSTANCE;
                                                                                                LayoutProfileBinding imageBinding = this.binding;
                                                                                                if (imageBinding == null) {
                                                                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                ShapeableImageView userProfileImage = (ShapeableImageView) imageBinding.ivUserProfileImage;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userProfileImage, "userProfileImage");
                                                                                                utils.setPlayerAvatar(userProfileImage, player);
                                                                                            }

                                                                                            // With social login, the reset-password link is
                                                                                            // INVISIBLE (4), which hides it but keeps its space
                                                                                            // in the layout, so nearby views do not shift;
                                                                                            // otherwise it is VISIBLE (0).
                                                                                            this.binding.txtResetPassword.setVisibility(this.getPrefs().getBoolean("socialLogin", false) ? 4 : 0);

                                                                                            LayoutProfileBinding clickBinding = this.binding;
                                                                                            if (clickBinding == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }

                                                                                            // Each SettingsClickListener gets this fragment and
                                                                                            // its own index from 0 to 5 for back, reset
                                                                                            // password, logout, update picture, profile image
                                                                                            // and new team; the index is what tells these
                                                                                            // handlers apart.
                                                                                            clickBinding.imageBack.setOnClickListener(new SettingsClickListener(this, 0));

                                                                                            clickBinding.txtResetPassword.setOnClickListener(new SettingsClickListener(this, 1));
                                                                                            // The save button's listener gets the binding too,
                                                                                            // along with its own index 9.
                                                                                            clickBinding.btnSave.setOnClickListener(new ActionClickListener(9, this, clickBinding));
                                                                                            clickBinding.txtLogout.setOnClickListener(new SettingsClickListener(this, 2));
                                                                                            clickBinding.txtUpdateDp.setOnClickListener(new SettingsClickListener(this, 3));
                                                                                            clickBinding.ivUserProfileImage.setOnClickListener(new SettingsClickListener(this, 4));
                                                                                            clickBinding.newTeam.setOnClickListener(new SettingsClickListener(this, 5));
                                                                                            // Returns the binding's root, which is the same view
                                                                                            // inflated at the start of this method.
                                                                                            LayoutProfileBinding binding = this.binding;
                                                                                            if (binding != null) {
                                                                                                View root = binding.getRoot();
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                return root;
                                                                                            } else {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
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

        // Reached only when a required view is missing. getResourceName turns the stored numeric
        // ID into its readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getPrefs().getBoolean("is_coach",false)) {
            LayoutProfileBinding currentBinding = this.binding;
            if (currentBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getContext can be null when the fragment is detached; in that case isTablet is false
            // and the button is hidden.
            Context context = getContext();
            // Worked example for a coach: on a phone the visibility is 8 (GONE), on a tablet with
            // is_home_org true it is also 8, and on a tablet with is_home_org false or unset it is
            // 0 (VISIBLE).
            boolean isTablet = context != null && context.getResources().getBoolean(R.bool.isTablet);
            // Coaches see the button only on tablets and outside the home organization
            currentBinding.newTeam.setVisibility(!isTablet || this.getPrefs().getBoolean("is_home_org", false) ? 8 : 0);
        } else {
            LayoutProfileBinding currentBinding = this.binding;
            if (currentBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Anyone without the coach flag never sees the new-team button, whatever the device or
            // organization.
            currentBinding.newTeam.setVisibility(View.GONE);
        }

    }
}
