/*
 * Turns the new-game dialog layout into a detached view tree rooted at a ScrollView and holds its
 * views in typed final fields, so screens can skip repeated ID lookups. inflate looks up every
 * view by ID in a fixed order. It aborts with an exception naming the first required ID that is
 * absent, and otherwise hands the found views to the constructor. The constructor stores each view
 * once under its layout-derived name and again under one or more role names, so both names always
 * refer to the same view object. The fields marked @Nullable, and their aliases, may be null.
 * Callers build an instance first, read its fields, then attach getRoot to the dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All field references
 * are final and set once in the constructor, but the views they point to stay mutable, and changes
 * made through any field show up on screen.
 */
public final class DialogAddNewGameBinding implements ViewBinding {
    /**
     * Root of the inflated tree. getRoot and getRootScrollView both return this same object.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Group looked up from ball_tracking_view. inflate also requires its center and corner buttons
     * but does not keep them, so callers reach them through this group, for example by reading its
     * checked button ID.
     */
    @NonNull
    public final RadioGroup ballTrackingView;

    /**
     * Required view, so it is never null after inflate. getCancelButton returns it.
     */
    @NonNull
    public final Button btnCancel;

    /**
     * Also reachable as createButton; both names point to this one Button.
     */
    @NonNull
    public final Button btnCreate;

    /**
     * Typed as plain View rather than Button, so only View methods such as click listeners are
     * available without a cast. Also stored as uploadVideoButton.
     */
    @NonNull
    public final View btnUploadVideo;

    /**
     * inflate looks this up without a presence check, so it is null whenever the layout has no
     * btn_upload_video_container. The alias uploadVideoContainer is null in the same case.
     */
    @Nullable
    public final LinearLayout btnUploadVideoContainer;

    /**
     * Game date input, aliased as gameDateInput. The field holds only the view; any date text and
     * its format come from whoever fills it.
     */
    @NonNull
    public final EditText edtGamedate;

    /**
     * Game name input, aliased as gameNameInput.
     */
    @NonNull
    public final EditText edtGamename;

    /**
     * Aliased as ballTrackingLabel.
     */
    @NonNull
    public final TextView enableBallTrackingLabel;

    /**
     * Aliased as ballTrackingOffButton. Its sibling enableBallTrackingOn is aliased as
     * ballTrackingOnButton.
     */
    @NonNull
    public final RadioButton enableBallTrackingOff;

    @NonNull
    public final RadioButton enableBallTrackingOn;

    /**
     * This one RadioGroup is stored three times: here, as ballTrackingOption, and as
     * ballTrackingToggle. Listeners set through any of the three names replace one another,
     * because they all act on the same group.
     */
    @NonNull
    public final RadioGroup enableBallTrackingOption;

    /**
     * Aliased as staticsOption. Its on, off and label views are required by inflate but not kept,
     * so they are reachable only through this group or by ID.
     */
    @NonNull
    public final RadioGroup enableStaticsOption;

    /**
     * Aliased as venueTypeOption. Its two buttons below are kept and also aliased as
     * venueTypeOnButton and venueTypeOffButton.
     */
    @NonNull
    public final RadioGroup enableVenueTypeOption;

    @NonNull
    public final RadioButton enableVenueTypeOptionOff;

    @NonNull
    public final RadioButton enableVenueTypeOptionOn;

    /**
     * Aliased as selectFacilityCameraLabel. The separate selectFacilityCamera field is a different
     * TextView.
     */
    @NonNull
    public final TextView facilityCameraLabel;

    /**
     * Constraint helper that groups other views by reference rather than containing them. It has
     * no alias field.
     */
    @NonNull
    public final Layer gameCategoryLayer;

    /**
     * Aliased as gameCategorySpinner. The game_category_label next to it in the layout is checked
     * in inflate but not stored.
     */
    @NonNull
    public final AppCompatSpinner gameCategorySelection;

    /**
     * Clear icon for the away-team selection, aliased as clearAwayTeamImage. The my-team
     * counterpart is the next field.
     */
    @NonNull
    public final ImageView imageClearAwayteam;

    @NonNull
    public final ImageView imageClearMyteam;

    /**
     * Aliased as liveStreamingOffButton. liveStreamingOn is aliased as liveStreamingOnButton.
     */
    @NonNull
    public final RadioButton liveStreamingOff;

    @NonNull
    public final RadioButton liveStreamingOn;

    /**
     * Aliased as liveStreamingOption. Its label view is required in inflate but not kept.
     */
    @NonNull
    public final RadioGroup liveStreamingToggleOption;

    /**
     * Aliased as monetizeGameOption. The free and paid buttons inside it in the layout are only
     * presence-checked, so their checked state is read through this group's checked ID.
     */
    @NonNull
    public final RadioGroup monetizeGame;

    /**
     * Aliased as monetizeGameLabel.
     */
    @NonNull
    public final TextView monetizeGameOptionLabel;

    /**
     * Aliased as newGameContainer. Note the different capitalisation, which makes the two names
     * distinct fields.
     */
    @NonNull
    public final ConstraintLayout newgameContainer;

    /**
     * Optional like btnUploadVideoContainer: null when the layout lacks other_container. It has no
     * alias field.
     */
    @Nullable
    public final ConstraintLayout otherContainer;

    /**
     * Aliased as publicOffButton. The spelling follows the layout ID publc_off, which inflate
     * looks up.
     */
    @NonNull
    public final RadioButton publcOff;

    @NonNull
    public final RadioButton publicOn;

    /**
     * Stored under four names: here, statsVisibilityOption, statReportVisibilityOption and
     * statVisibilityGroup. The public_stats and private_stats buttons are presence-checked but not
     * kept.
     */
    @NonNull
    public final RadioGroup publicStatsOption;

    /**
     * Aliased as rateSeekBar. Nothing here ties its progress to selectedRate; any such link has to
     * be wired by the caller.
     */
    @NonNull
    public final AppCompatSeekBar rateSelectionSeekbar;

    /**
     * Aliased as recordDurationSpinner. Its entries come from whatever adapter the caller sets, or
     * from the layout.
     */
    @NonNull
    public final AppCompatSpinner recordDurationDropdown;

    @NonNull
    public final TextView recordDurationLabel;

    /**
     * Aliased as selectedTeamsList. As with any RecyclerView, it shows no rows until a caller
     * gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView selctedTeams;

    /**
     * Aliased as selectAwayTeamLabel. The name actually chosen is shown through
     * selectedAwayTeamName.
     */
    @NonNull
    public final TextView selectAwayTeam;

    @NonNull
    public final TextView selectFacilityCamera;

    /**
     * Aliased as selectMyTeamLabel. It pairs with selectedMyTeamName and the imageClearMyteam
     * icon.
     */
    @NonNull
    public final TextView selectMyTeam;

    /**
     * Optional: null when the layout has no select_otherTeams. The alias selectOtherTeamsLabel is
     * null in the same case.
     */
    @Nullable
    public final TextView selectOtherTeams;

    @NonNull
    public final TextView selectedAwayTeamName;

    @NonNull
    public final TextView selectedMyTeamName;

    /**
     * Aliased as selectedRateLabel.
     */
    @NonNull
    public final TextView selectedRate;

    /**
     * Unlike spnrSelectTeam (selectTeamSpinner) and spnrSubscriptionPeriod
     * (subscriptionPeriodSpinner), this spinner has no alias field.
     */
    @NonNull
    public final Spinner spnrSelectOrg;

    @NonNull
    public final Spinner spnrSelectTeam;

    @NonNull
    public final Spinner spnrSubscriptionPeriod;

    /**
     * Required switch with no alias field. Read its state through isChecked.
     */
    @NonNull
    public final SwitchCompat startNowToggle;

    /**
     * Second constraint Layer. It sits in the layout beside the stat_visibility text, which
     * inflate checks but does not keep.
     */
    @NonNull
    public final Layer statVisibilityLayer;

    /**
     * Group that holds the ai_on and ai_off buttons required by inflate. Neither button is stored,
     * so their state is read here.
     */
    @NonNull
    public final RadioGroup toggleAiOption;

    /**
     * Separate from publicStatsOption. It has no alias field, and its label publicoptionlabel is
     * only presence-checked.
     */
    @NonNull
    public final RadioGroup togglePublicOption;

    /**
     * Aliased as toggleUploadToWebOption, with a capital T and W. The upload_on and upload_off
     * buttons are checked but not kept.
     */
    @NonNull
    public final RadioGroup toggleUploadtowebOption;

    /**
     * Aliased as toggleGameOption. The game, practice and scout buttons required by inflate are
     * not stored, so their selection is read through this group.
     */
    @NonNull
    public final RadioGroup togglegame;

    /**
     * Aliased as createGameLabel.
     */
    @NonNull
    public final TextView txtCreateGameLabel;

    /**
     * Optional, and returned as-is by getCurrentTeamName, so that getter can return null.
     */
    @Nullable
    public final TextView txtTeamName;

    // The names the game-creation screens read the same views under.
    public final ImageView clearMyTeamImage;
    /**
     * The alias fields carry no nullness annotations. Each one is exactly as nullable as the field
     * it copies, so uploadVideoContainer and selectOtherTeamsLabel may be null and the rest may
     * not.
     */
    public final ImageView clearAwayTeamImage;
    public final EditText gameDateInput;
    public final EditText gameNameInput;
    public final AppCompatSpinner recordDurationSpinner;
    public final RadioGroup toggleGameOption;
    public final RadioGroup toggleUploadToWebOption;
    public final RecyclerView selectedTeamsList;
    /**
     * Same group as liveStreamingToggleOption.
     */
    public final RadioGroup liveStreamingOption;
    /**
     * Same object as ballTrackingToggle and enableBallTrackingOption.
     */
    public final RadioGroup ballTrackingOption;
    public final RadioGroup staticsOption;
    public final Button createButton;
    public final ConstraintLayout newGameContainer;
    public final TextView createGameLabel;
    public final TextView selectMyTeamLabel;
    public final TextView selectAwayTeamLabel;
    public final TextView selectFacilityCameraLabel;
    public final AppCompatSpinner gameCategorySpinner;
    public final AppCompatSeekBar rateSeekBar;
    public final Spinner subscriptionPeriodSpinner;
    public final Spinner selectTeamSpinner;
    public final TextView selectedRateLabel;
    /**
     * Same group as monetizeGame.
     */
    public final RadioGroup monetizeGameOption;
    public final TextView monetizeGameLabel;
    public final RadioGroup venueTypeOption;
    public final RadioButton venueTypeOnButton;
    public final RadioButton venueTypeOffButton;
    /**
     * May be null, because it copies btnUploadVideoContainer.
     */
    public final LinearLayout uploadVideoContainer;
    public final View uploadVideoButton;
    public final TextView ballTrackingLabel;
    /**
     * Same group as ballTrackingOption; the two names are interchangeable.
     */
    public final RadioGroup ballTrackingToggle;
    public final RadioButton ballTrackingOnButton;
    public final RadioButton ballTrackingOffButton;
    public final RadioButton liveStreamingOnButton;
    public final RadioButton liveStreamingOffButton;
    public final RadioButton publicOnButton;
    public final RadioButton publicOffButton;
    /**
     * This field and the next two all hold publicStatsOption.
     */
    public final RadioGroup statsVisibilityOption;
    public final RadioGroup statReportVisibilityOption;
    public final RadioGroup statVisibilityGroup;
    /**
     * May be null, because it copies selectOtherTeams.
     */
    public final TextView selectOtherTeamsLabel;

    public DialogAddNewGameBinding(@NonNull ScrollView rootView, @NonNull RadioGroup ballTrackingView,
            @NonNull Button btnCancel, @NonNull Button btnCreate, @NonNull View btnUploadVideo,
            @Nullable LinearLayout btnUploadVideoContainer, @NonNull EditText edtGamedate,
            @NonNull EditText edtGamename, @NonNull TextView enableBallTrackingLabel,
            @NonNull RadioButton enableBallTrackingOff, @NonNull RadioButton enableBallTrackingOn,
            @NonNull RadioGroup enableBallTrackingOption, @NonNull RadioGroup enableStaticsOption,
            @NonNull RadioGroup enableVenueTypeOption, @NonNull RadioButton enableVenueTypeOptionOff,
            @NonNull RadioButton enableVenueTypeOptionOn, @NonNull TextView facilityCameraLabel,
            @NonNull Layer gameCategoryLayer, @NonNull AppCompatSpinner gameCategorySelection,
            @NonNull ImageView imageClearAwayteam, @NonNull ImageView imageClearMyteam,
            @NonNull RadioButton liveStreamingOff, @NonNull RadioButton liveStreamingOn,
            @NonNull RadioGroup liveStreamingToggleOption, @NonNull RadioGroup monetizeGame,
            @NonNull TextView monetizeGameOptionLabel, @NonNull ConstraintLayout newgameContainer,
            @Nullable ConstraintLayout otherContainer, @NonNull RadioButton publcOff,
            @NonNull RadioButton publicOn, @NonNull RadioGroup publicStatsOption,
            @NonNull AppCompatSeekBar rateSelectionSeekbar,
            @NonNull AppCompatSpinner recordDurationDropdown, @NonNull TextView recordDurationLabel,
            @NonNull RecyclerView selctedTeams, @NonNull TextView selectAwayTeam,
            @NonNull TextView selectFacilityCamera, @NonNull TextView selectMyTeam,
            @Nullable TextView selectOtherTeams, @NonNull TextView selectedAwayTeamName,
            @NonNull TextView selectedMyTeamName, @NonNull TextView selectedRate,
            @NonNull Spinner spnrSelectOrg, @NonNull Spinner spnrSelectTeam,
            @NonNull Spinner spnrSubscriptionPeriod, @NonNull SwitchCompat startNowToggle,
            @NonNull Layer statVisibilityLayer, @NonNull RadioGroup toggleAiOption,
            @NonNull RadioGroup togglePublicOption,
            @NonNull RadioGroup toggleUploadtowebOption, @NonNull RadioGroup togglegame,
            @NonNull TextView txtCreateGameLabel, @Nullable TextView txtTeamName) {
        // Each primary field takes its own parameter, in the same order as the parameter list.
        this.rootView = rootView;
        this.ballTrackingView = ballTrackingView;
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
        this.btnUploadVideo = btnUploadVideo;
        this.btnUploadVideoContainer = btnUploadVideoContainer;
        this.edtGamedate = edtGamedate;
        this.edtGamename = edtGamename;
        this.enableBallTrackingLabel = enableBallTrackingLabel;
        this.enableBallTrackingOff = enableBallTrackingOff;
        this.enableBallTrackingOn = enableBallTrackingOn;
        this.enableBallTrackingOption = enableBallTrackingOption;
        this.enableStaticsOption = enableStaticsOption;
        this.enableVenueTypeOption = enableVenueTypeOption;
        this.enableVenueTypeOptionOff = enableVenueTypeOptionOff;
        this.enableVenueTypeOptionOn = enableVenueTypeOptionOn;
        this.facilityCameraLabel = facilityCameraLabel;
        this.gameCategoryLayer = gameCategoryLayer;
        this.gameCategorySelection = gameCategorySelection;
        this.imageClearAwayteam = imageClearAwayteam;
        this.imageClearMyteam = imageClearMyteam;
        this.liveStreamingOff = liveStreamingOff;
        this.liveStreamingOn = liveStreamingOn;
        this.liveStreamingToggleOption = liveStreamingToggleOption;
        this.monetizeGame = monetizeGame;
        this.monetizeGameOptionLabel = monetizeGameOptionLabel;
        this.newgameContainer = newgameContainer;
        this.otherContainer = otherContainer;
        this.publcOff = publcOff;
        this.publicOn = publicOn;
        this.publicStatsOption = publicStatsOption;
        this.rateSelectionSeekbar = rateSelectionSeekbar;
        this.recordDurationDropdown = recordDurationDropdown;
        this.recordDurationLabel = recordDurationLabel;
        this.selctedTeams = selctedTeams;
        this.selectAwayTeam = selectAwayTeam;
        this.selectFacilityCamera = selectFacilityCamera;
        this.selectMyTeam = selectMyTeam;
        this.selectOtherTeams = selectOtherTeams;
        this.selectedAwayTeamName = selectedAwayTeamName;
        this.selectedMyTeamName = selectedMyTeamName;
        this.selectedRate = selectedRate;
        this.spnrSelectOrg = spnrSelectOrg;
        this.spnrSelectTeam = spnrSelectTeam;
        this.spnrSubscriptionPeriod = spnrSubscriptionPeriod;
        this.startNowToggle = startNowToggle;
        this.statVisibilityLayer = statVisibilityLayer;
        this.toggleAiOption = toggleAiOption;
        this.togglePublicOption = togglePublicOption;
        this.toggleUploadtowebOption = toggleUploadtowebOption;
        this.togglegame = togglegame;
        this.txtCreateGameLabel = txtCreateGameLabel;
        this.txtTeamName = txtTeamName;
        // The aliases read the parameters, not other fields. Each alias therefore holds the very
        // object its primary field holds, and the two can never differ.
        this.clearMyTeamImage = imageClearMyteam;
        this.clearAwayTeamImage = imageClearAwayteam;
        this.gameDateInput = edtGamedate;
        this.gameNameInput = edtGamename;
        this.recordDurationSpinner = recordDurationDropdown;
        this.toggleGameOption = togglegame;
        this.toggleUploadToWebOption = toggleUploadtowebOption;
        this.selectedTeamsList = selctedTeams;
        // Maps liveStreamingToggleOption to its shorter alias name.
        this.liveStreamingOption = liveStreamingToggleOption;
        // First of two aliases of enableBallTrackingOption; ballTrackingToggle below is the
        // second.
        this.ballTrackingOption = enableBallTrackingOption;
        this.staticsOption = enableStaticsOption;
        this.createButton = btnCreate;
        this.newGameContainer = newgameContainer;
        this.createGameLabel = txtCreateGameLabel;
        this.selectMyTeamLabel = selectMyTeam;
        this.selectAwayTeamLabel = selectAwayTeam;
        this.selectFacilityCameraLabel = facilityCameraLabel;
        this.gameCategorySpinner = gameCategorySelection;
        this.rateSeekBar = rateSelectionSeekbar;
        this.subscriptionPeriodSpinner = spnrSubscriptionPeriod;
        this.selectTeamSpinner = spnrSelectTeam;
        this.selectedRateLabel = selectedRate;
        this.monetizeGameOption = monetizeGame;
        this.monetizeGameLabel = monetizeGameOptionLabel;
        this.venueTypeOption = enableVenueTypeOption;
        this.venueTypeOnButton = enableVenueTypeOptionOn;
        this.venueTypeOffButton = enableVenueTypeOptionOff;
        // Copies a nullable parameter, so this alias is null when the container was not found.
        this.uploadVideoContainer = btnUploadVideoContainer;
        this.uploadVideoButton = btnUploadVideo;
        this.ballTrackingLabel = enableBallTrackingLabel;
        // Second alias of enableBallTrackingOption, identical to ballTrackingOption.
        this.ballTrackingToggle = enableBallTrackingOption;
        this.ballTrackingOnButton = enableBallTrackingOn;
        this.ballTrackingOffButton = enableBallTrackingOff;
        this.liveStreamingOnButton = liveStreamingOn;
        this.liveStreamingOffButton = liveStreamingOff;
        this.publicOnButton = publicOn;
        // The misspelt primary publcOff maps to the regularly spelt publicOffButton.
        this.publicOffButton = publcOff;
        // Three names for one group: publicStatsOption fills this and the next two fields.
        this.statsVisibilityOption = publicStatsOption;
        this.statReportVisibilityOption = publicStatsOption;
        this.statVisibilityGroup = publicStatsOption;
        // Last alias. It copies the optional selectOtherTeams, so it may be null.
        this.selectOtherTeamsLabel = selectOtherTeams;
    }

    /**
     * Builds the binding from the layout or throws. Every required ID is checked before the
     * constructor runs, so a partly filled binding is never returned. When several required views
     * are missing, only the first in lookup order is reported. For example, if both btn_cancel and
     * btn_create are absent, the message names btn_cancel because it is checked first.
     */
    @NonNull
    public static DialogAddNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, this returns the layout's own root,
        // unattached. The root's XML layout attributes are not turned into LayoutParams, because
        // there is no parent to generate them.
        View rootView = inflater.inflate(R.layout.dialog_addnewgame, null, false);
        // Required views are looked up in turn; the first missing one leaves the block with its ID.
        int id;
        // A labeled block stands in for a chain of nested ifs. Falling out of it with break is the
        // single failure path, and returning from inside it is the single success path.
        missingId: {
            // id is set before each required lookup so that, on a break, it still holds the ID
            // that failed.
            id = R.id.ai_off;
            // aiOff is only checked for presence and is not passed on. Its absence still aborts
            // inflation.
            RadioButton aiOff = ViewBindings.findChildViewById(rootView, id);
            if (aiOff == null) {
                break missingId;
            }

            id = R.id.ai_on;
            RadioButton aiOn = ViewBindings.findChildViewById(rootView, id);
            if (aiOn == null) {
                break missingId;
            }

            id = R.id.aioptionlabel;
            TextView aioptionlabel = ViewBindings.findChildViewById(rootView, id);
            if (aioptionlabel == null) {
                break missingId;
            }

            // This lookup is optional: it passes the resource ID directly and leaves id alone, so
            // a later failure still reports the correct required view. The result is then dropped.
            ConstraintLayout awayContainer = ViewBindings.findChildViewById(rootView, R.id.away_container);

            id = R.id.ball_tracking_center;
            RadioButton ballTrackingCenter = ViewBindings.findChildViewById(rootView, id);
            if (ballTrackingCenter == null) {
                break missingId;
            }

            id = R.id.ball_tracking_corner;
            RadioButton ballTrackingCorner = ViewBindings.findChildViewById(rootView, id);
            if (ballTrackingCorner == null) {
                break missingId;
            }

            // Kept and passed on. Its two child buttons checked above are not.
            id = R.id.ball_tracking_view;
            RadioGroup ballTrackingView = ViewBindings.findChildViewById(rootView, id);
            if (ballTrackingView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            // Requires only some View under this ID, matching the field's plain View type.
            id = R.id.btn_upload_video;
            View btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadVideo == null) {
                break missingId;
            }

            // Optional and kept: no null check here, so the constructor may receive null.
            LinearLayout btnUploadVideoContainer = ViewBindings.findChildViewById(rootView,
                    R.id.btn_upload_video_container);

            id = R.id.edt_gamedate;
            EditText edtGamedate = ViewBindings.findChildViewById(rootView, id);
            if (edtGamedate == null) {
                break missingId;
            }

            id = R.id.edt_gamename;
            EditText edtGamename = ViewBindings.findChildViewById(rootView, id);
            if (edtGamename == null) {
                break missingId;
            }

            id = R.id.enable_ball_tracking_label;
            TextView enableBallTrackingLabel = ViewBindings.findChildViewById(rootView, id);
            if (enableBallTrackingLabel == null) {
                break missingId;
            }

            id = R.id.enable_ball_tracking_off;
            RadioButton enableBallTrackingOff = ViewBindings.findChildViewById(rootView, id);
            if (enableBallTrackingOff == null) {
                break missingId;
            }

            id = R.id.enable_ball_tracking_on;
            RadioButton enableBallTrackingOn = ViewBindings.findChildViewById(rootView, id);
            if (enableBallTrackingOn == null) {
                break missingId;
            }

            id = R.id.enable_ball_tracking_option;
            RadioGroup enableBallTrackingOption = ViewBindings.findChildViewById(rootView, id);
            if (enableBallTrackingOption == null) {
                break missingId;
            }

            // Presence check only. The doubled "enable" in the name follows the layout ID.
            id = R.id.enable_enable_venue_type_option_label;
            TextView enableEnableVenueTypeOptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (enableEnableVenueTypeOptionLabel == null) {
                break missingId;
            }

            // The double underscore in enable__statics_label carries into the variable name. This
            // view and the two buttons after it are checked and then dropped.
            id = R.id.enable__statics_label;
            TextView enable_StaticsLabel = ViewBindings.findChildViewById(rootView, id);
            if (enable_StaticsLabel == null) {
                break missingId;
            }

            id = R.id.enable__statics_off;
            RadioButton enable_StaticsOff = ViewBindings.findChildViewById(rootView, id);
            if (enable_StaticsOff == null) {
                break missingId;
            }

            id = R.id.enable__statics_on;
            RadioButton enable_StaticsOn = ViewBindings.findChildViewById(rootView, id);
            if (enable_StaticsOn == null) {
                break missingId;
            }

            id = R.id.enable_statics_option;
            RadioGroup enableStaticsOption = ViewBindings.findChildViewById(rootView, id);
            if (enableStaticsOption == null) {
                break missingId;
            }

            id = R.id.enable_venue_type_option;
            RadioGroup enableVenueTypeOption = ViewBindings.findChildViewById(rootView, id);
            if (enableVenueTypeOption == null) {
                break missingId;
            }

            id = R.id.enable_venue_type_option_off;
            RadioButton enableVenueTypeOptionOff = ViewBindings.findChildViewById(rootView, id);
            if (enableVenueTypeOptionOff == null) {
                break missingId;
            }

            id = R.id.enable_venue_type_option_on;
            RadioButton enableVenueTypeOptionOn = ViewBindings.findChildViewById(rootView, id);
            if (enableVenueTypeOptionOn == null) {
                break missingId;
            }

            id = R.id.facility_camera_label;
            TextView facilityCameraLabel = ViewBindings.findChildViewById(rootView, id);
            if (facilityCameraLabel == null) {
                break missingId;
            }

            // The game button, and later practice and scout, are required but not kept.
            id = R.id.game;
            RadioButton game = ViewBindings.findChildViewById(rootView, id);
            if (game == null) {
                break missingId;
            }

            id = R.id.game_category_label;
            TextView gameCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (gameCategoryLabel == null) {
                break missingId;
            }

            id = R.id.game_category_layer;
            Layer gameCategoryLayer = ViewBindings.findChildViewById(rootView, id);
            if (gameCategoryLayer == null) {
                break missingId;
            }

            id = R.id.game_category_selection;
            AppCompatSpinner gameCategorySelection = ViewBindings.findChildViewById(rootView, id);
            if (gameCategorySelection == null) {
                break missingId;
            }

            id = R.id.gamemodellabel;
            TextView gamemodellabel = ViewBindings.findChildViewById(rootView, id);
            if (gamemodellabel == null) {
                break missingId;
            }

            // guideline is optional and dropped, while guidelineGame just below is required. A
            // layout without guidelineGame fails even though neither guideline is kept.
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

            id = R.id.guidelineGame;
            Guideline guidelineGame = ViewBindings.findChildViewById(rootView, id);
            if (guidelineGame == null) {
                break missingId;
            }

            id = R.id.image_clear_awayteam;
            ImageView imageClearAwayteam = ViewBindings.findChildViewById(rootView, id);
            if (imageClearAwayteam == null) {
                break missingId;
            }

            id = R.id.image_clear_myteam;
            ImageView imageClearMyteam = ViewBindings.findChildViewById(rootView, id);
            if (imageClearMyteam == null) {
                break missingId;
            }

            id = R.id.live_streaming_off;
            RadioButton liveStreamingOff = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamingOff == null) {
                break missingId;
            }

            id = R.id.live_streaming_on;
            RadioButton liveStreamingOn = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamingOn == null) {
                break missingId;
            }

            id = R.id.live_streaming_optionlabel;
            TextView liveStreamingOptionlabel = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamingOptionlabel == null) {
                break missingId;
            }

            id = R.id.live_streaming_toggle_option;
            RadioGroup liveStreamingToggleOption = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamingToggleOption == null) {
                break missingId;
            }

            id = R.id.monetize_game;
            RadioGroup monetizeGame = ViewBindings.findChildViewById(rootView, id);
            if (monetizeGame == null) {
                break missingId;
            }

            id = R.id.monetize_game_free;
            RadioButton monetizeGameFree = ViewBindings.findChildViewById(rootView, id);
            if (monetizeGameFree == null) {
                break missingId;
            }

            id = R.id.monetize_game_option_label;
            TextView monetizeGameOptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (monetizeGameOptionLabel == null) {
                break missingId;
            }

            id = R.id.monetize_game_paid;
            RadioButton monetizeGamePaid = ViewBindings.findChildViewById(rootView, id);
            if (monetizeGamePaid == null) {
                break missingId;
            }

            // Optional and discarded, like awayContainer.
            ConstraintLayout myteamContainer = ViewBindings.findChildViewById(rootView, R.id.myteamContainer);

            id = R.id.newgame_container;
            ConstraintLayout newgameContainer = ViewBindings.findChildViewById(rootView, id);
            if (newgameContainer == null) {
                break missingId;
            }

            // Optional and kept, so otherContainer can be null.
            ConstraintLayout otherContainer = ViewBindings.findChildViewById(rootView, R.id.other_container);

            id = R.id.practice;
            RadioButton practice = ViewBindings.findChildViewById(rootView, id);
            if (practice == null) {
                break missingId;
            }

            id = R.id.private_stats;
            RadioButton privateStats = ViewBindings.findChildViewById(rootView, id);
            if (privateStats == null) {
                break missingId;
            }

            id = R.id.publc_off;
            RadioButton publcOff = ViewBindings.findChildViewById(rootView, id);
            if (publcOff == null) {
                break missingId;
            }

            id = R.id.public_on;
            RadioButton publicOn = ViewBindings.findChildViewById(rootView, id);
            if (publicOn == null) {
                break missingId;
            }

            id = R.id.public_stats;
            RadioButton publicStats = ViewBindings.findChildViewById(rootView, id);
            if (publicStats == null) {
                break missingId;
            }

            id = R.id.public_stats_option;
            RadioGroup publicStatsOption = ViewBindings.findChildViewById(rootView, id);
            if (publicStatsOption == null) {
                break missingId;
            }

            id = R.id.publicoptionlabel;
            TextView publicoptionlabel = ViewBindings.findChildViewById(rootView, id);
            if (publicoptionlabel == null) {
                break missingId;
            }

            id = R.id.rate_selection_seekbar;
            AppCompatSeekBar rateSelectionSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (rateSelectionSeekbar == null) {
                break missingId;
            }

            id = R.id.record_duration_dropdown;
            AppCompatSpinner recordDurationDropdown = ViewBindings.findChildViewById(rootView, id);
            if (recordDurationDropdown == null) {
                break missingId;
            }

            id = R.id.record_duration_label;
            TextView recordDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (recordDurationLabel == null) {
                break missingId;
            }

            id = R.id.scout;
            RadioButton scout = ViewBindings.findChildViewById(rootView, id);
            if (scout == null) {
                break missingId;
            }

            // The variable keeps the layout's selcted spelling; the alias selectedTeamsList gives
            // the regular one.
            id = R.id.selcted_teams;
            RecyclerView selctedTeams = ViewBindings.findChildViewById(rootView, id);
            if (selctedTeams == null) {
                break missingId;
            }

            id = R.id.select_away_team;
            TextView selectAwayTeam = ViewBindings.findChildViewById(rootView, id);
            if (selectAwayTeam == null) {
                break missingId;
            }

            id = R.id.select_facility_camera;
            TextView selectFacilityCamera = ViewBindings.findChildViewById(rootView, id);
            if (selectFacilityCamera == null) {
                break missingId;
            }

            id = R.id.select_my_team;
            TextView selectMyTeam = ViewBindings.findChildViewById(rootView, id);
            if (selectMyTeam == null) {
                break missingId;
            }

            // Optional and kept, and the alias selectOtherTeamsLabel shares its possible null.
            TextView selectOtherTeams = ViewBindings.findChildViewById(rootView, R.id.select_otherTeams);

            id = R.id.selected_away_team_name;
            TextView selectedAwayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (selectedAwayTeamName == null) {
                break missingId;
            }

            id = R.id.selected_my_team_name;
            TextView selectedMyTeamName = ViewBindings.findChildViewById(rootView, id);
            if (selectedMyTeamName == null) {
                break missingId;
            }

            id = R.id.selectedRate;
            TextView selectedRate = ViewBindings.findChildViewById(rootView, id);
            if (selectedRate == null) {
                break missingId;
            }

            id = R.id.spnr_select_org;
            Spinner spnrSelectOrg = ViewBindings.findChildViewById(rootView, id);
            if (spnrSelectOrg == null) {
                break missingId;
            }

            id = R.id.spnr_select_team;
            Spinner spnrSelectTeam = ViewBindings.findChildViewById(rootView, id);
            if (spnrSelectTeam == null) {
                break missingId;
            }

            id = R.id.spnr_subscription_period;
            Spinner spnrSubscriptionPeriod = ViewBindings.findChildViewById(rootView, id);
            if (spnrSubscriptionPeriod == null) {
                break missingId;
            }

            id = R.id.start_now_toggle;
            SwitchCompat startNowToggle = ViewBindings.findChildViewById(rootView, id);
            if (startNowToggle == null) {
                break missingId;
            }

            id = R.id.stat_visibility;
            TextView statVisibility = ViewBindings.findChildViewById(rootView, id);
            if (statVisibility == null) {
                break missingId;
            }

            id = R.id.stat_visibility_layer;
            Layer statVisibilityLayer = ViewBindings.findChildViewById(rootView, id);
            if (statVisibilityLayer == null) {
                break missingId;
            }

            id = R.id.toggle_ai_option;
            RadioGroup toggleAiOption = ViewBindings.findChildViewById(rootView, id);
            if (toggleAiOption == null) {
                break missingId;
            }

            id = R.id.toggle_public_option;
            RadioGroup togglePublicOption = ViewBindings.findChildViewById(rootView, id);
            if (togglePublicOption == null) {
                break missingId;
            }

            id = R.id.toggle_uploadtoweb_option;
            RadioGroup toggleUploadtowebOption = ViewBindings.findChildViewById(rootView, id);
            if (toggleUploadtowebOption == null) {
                break missingId;
            }

            id = R.id.togglegame;
            RadioGroup togglegame = ViewBindings.findChildViewById(rootView, id);
            if (togglegame == null) {
                break missingId;
            }

            id = R.id.txt_create_game_label;
            TextView txtCreateGameLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateGameLabel == null) {
                break missingId;
            }

            // Optional and discarded; only txtTeamName on the next line is kept.
            TextView txtTeamGameDefault = ViewBindings.findChildViewById(rootView, R.id.txt_team_game_default);

            TextView txtTeamName = ViewBindings.findChildViewById(rootView, R.id.txt_team_name);

            id = R.id.upload_off;
            RadioButton uploadOff = ViewBindings.findChildViewById(rootView, id);
            if (uploadOff == null) {
                break missingId;
            }

            id = R.id.upload_on;
            RadioButton uploadOn = ViewBindings.findChildViewById(rootView, id);
            if (uploadOn == null) {
                break missingId;
            }

            id = R.id.uploadtoweblabel;
            TextView uploadtoweblabel = ViewBindings.findChildViewById(rootView, id);
            if (uploadtoweblabel == null) {
                break missingId;
            }

            // Last required check. Passing it means every non-null parameter below has been
            // verified.
            id = R.id.view_underline;
            View viewUnderline = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ScrollView; that is
            // a separate failure from the missing-view exception. The constructor then fills both
            // the primary and the alias fields.
            return new DialogAddNewGameBinding((ScrollView) rootView, ballTrackingView, btnCancel,
                    btnCreate, btnUploadVideo, btnUploadVideoContainer, edtGamedate, edtGamename,
                    enableBallTrackingLabel, enableBallTrackingOff, enableBallTrackingOn,
                    enableBallTrackingOption, enableStaticsOption, enableVenueTypeOption,
                    enableVenueTypeOptionOff, enableVenueTypeOptionOn, facilityCameraLabel,
                    gameCategoryLayer, gameCategorySelection, imageClearAwayteam, imageClearMyteam,
                    liveStreamingOff, liveStreamingOn, liveStreamingToggleOption, monetizeGame,
                    monetizeGameOptionLabel, newgameContainer, otherContainer, publcOff, publicOn,
                    publicStatsOption, rateSelectionSeekbar, recordDurationDropdown,
                    recordDurationLabel, selctedTeams, selectAwayTeam, selectFacilityCamera,
                    selectMyTeam, selectOtherTeams, selectedAwayTeamName, selectedMyTeamName,
                    selectedRate, spnrSelectOrg, spnrSelectTeam, spnrSubscriptionPeriod,
                    startNowToggle, statVisibilityLayer, toggleAiOption, togglePublicOption,
                    toggleUploadtowebOption, togglegame, txtCreateGameLabel, txtTeamName);
        }
        // Reaching this line means a break left the block, because success always returns inside
        // it. So id holds the required ID whose lookup just failed. getResourceName gives the full
        // "package:type/entry" form, for example "com.garlato.snipbackai:id/btn_cancel" when the
        // cancel button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The inflated tree is dropped here because nothing holds a reference to it. Callers that
        // catch this exception get no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same object as getRoot, but typed as ScrollView, which saves a cast for calls such as
     * scrollTo or fullScroll.
     */
    @NonNull
    public final ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Required by ViewBinding. This is the view to hand to whatever hosts the dialog.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // GamesDashboardFragment's create-game dialog names these two after their roles.
    public TextView getCurrentTeamName() { return txtTeamName; }
    /**
     * Returns btnCancel, which inflate has already checked, so this is non-null for any binding
     * that inflate built.
     */
    public Button getCancelButton() { return btnCancel; }
}
