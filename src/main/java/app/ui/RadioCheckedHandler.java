/*
 * Routes a RadioGroup's checked-change event to one of six handlers, chosen by the variant integer
 * given at construction together with the target object it acts on. onCheckedChanged casts target
 * to the type its variant implies, then reacts either to the checked id or, for the two recruiter
 * screens, to the checked state of each radio in the bound layout. Reactions range from enabling a
 * text field, setting a role or lift filter and swapping bookmark lists, to showing one content
 * panel, hiding the others and queueing a network request for that panel's data. The handler keeps
 * no state beyond its two final fields; every change lands on the target's own views and fields.
 */
package app.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PlayerFilmAdapter;
import app.binding.EvaluationFormBinding;
import app.binding.MultiLayoutBinding;
import app.binding.MountPositionBinding;
import app.binding.ProfileDetailBinding;
import app.binding.FragmentRecruiterPlayerProfileBinding;
import app.config2.ApiConfig;
import app.ui2.UsersFragment;
import app.ui2.VideoPlayerFragment2;
import app.ui2.GameOptionsFragment;
import app.binding.TeamSearchBinding;
import app.stats.LiftType;
import app.stats.ScoutingTrait;
import app.stats.UserRole;
import app.binding.FloatingCommentBinding;
import app.recruiter.FilmsCallback;
import app.recruiter.PlayerActionCallback;
import app.recruiter.PlayerFilmCallback;
import app.recruiter.PlayerProfileClickListener;
import app.recruiter.PlayerResponseCallback;
import app.recruiter.ProfileActionListener;
import app.recruiter.RecruiterPlayerProfileFragment;
import app.recruiter.RecruiterPlayersFragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.CustomSeekBarView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared radio-group listener; {@code variant} selects which screen's handling runs for {@code target}.
 */
public final class RadioCheckedHandler implements RadioGroup.OnCheckedChangeListener {

    /**
     * variant picks the branch and also the type target is cast to. 0 is MountPositionBinding, 1
     * VideoPlayerFragment2, 2 UsersFragment, 3 WeightliftingScoreFragment, 4
     * RecruiterPlayerProfileFragment, and any other value RecruiterPlayersFragment.
     */
    public final int variant;
    /**
     * The object whose views and fields the handler changes. It must have the runtime type that
     * variant names, or the cast at the top of the matching branch throws ClassCastException; each
     * branch also null-checks it before use.
     */
    public final Object target;

    /**
     * Stores obj as the target and i as the variant. Nothing here checks that the two agree, so a
     * mismatched pair shows up only when the group first reports a checked change.
     */
    public RadioCheckedHandler(Object obj, int i) {
        variant = i;
        this.target = obj;
    }

    /**
     * Receives the id of the newly checked button. Variants 0 to 3 compare that id with known
     * buttons, and an unmatched id leaves the screen as it was. Variant 4 and the default variant
     * ignore the id and re-read each radio's isChecked state instead, then restyle and rewire
     * their tab images on every call.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Locals are declared once for the whole method and reused across branches; most hold
        // nullable views taken from optional sub-bindings, so each can be null-tested before it is
        // used.
        View constraintLayout;
        View constraintLayout2;
        View constraintLayout3;
        View constraintLayout4;
        ConstraintLayout constraintLayout5;
        View view;
        View view2;
        View view3;
        View view4;
        WebSettings settings;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        CustomSeekBarView customSeekBarView2;
        CustomSeekBarView customSeekBarView3;
        CustomSeekBarView customSeekBarView4;
        CustomSeekBarView customSeekBarView5;
        CustomSeekBarView customSeekBarView6;
        CustomSeekBarView customSeekBarView7;
        CustomSeekBarView customSeekBarView8;
        CustomSeekBarView customSeekBarView9;
        CustomSeekBarView customSeekBarView10;
        // Default report host. Only the report blocks of variant 4 and the default variant read
        // it; they replace it for QA and STAGE and keep it for UAT.
        String string = "https://reports.example/";
        // Dispatch on the fixed variant. Each case casts target to its own type, so a handler
        // instance always runs the same branch for its whole life.
        switch (this.variant) {
            case 0:
                // Variant 0: target is a layout binding rather than a fragment, so its option
                // buttons and the name field are read straight from it.
                MountPositionBinding multiLayoutBinding = (MountPositionBinding) this.target;
                // Throws NullPointerException, carrying the given name, if the binding is null,
                // before any view is touched.
                Intrinsics.checkNotNullParameter(multiLayoutBinding, "$this_with");
                // The position-only option disables the name field; the name option and the
                // combined option enable it. Ids come from the bound RadioButtons at event time,
                // not from resource constants.
                if (i == ((RadioButton) multiLayoutBinding.positionOption).getId()) {
                    ((EditText) multiLayoutBinding.nameInput).setEnabled(false);
                    return;
                } else if (i == ((RadioButton) multiLayoutBinding.nameOption).getId()) {
                    ((EditText) multiLayoutBinding.nameInput).setEnabled(true);
                    return;
                } else {
                    // The combined position-and-name option also enables the field, so moving
                    // between it and the name-only option leaves the field enabled.
                    if (i == ((RadioButton) multiLayoutBinding.positionAndNameOption).getId()) {
                        ((EditText) multiLayoutBinding.nameInput).setEnabled(true);
                        return;
                    }
                    // An id matching none of the three options returns without touching the field,
                    // so it keeps whatever enabled state it had.
                    return;
                }
            case 1:
                // Variant 1: switches the bookmark list in the video player's floating comment
                // panel between three sources: my snips, team snips and stat snips.
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) this.target;
                Intrinsics.checkNotNullParameter(videoPlayerFragment2, "this$0");
                // The bottom panel binding is fetched on each event; checkNotNull throws
                // NullPointerException if it is null when a radio changes.
                FloatingCommentBinding floatingCommentBinding = videoPlayerFragment2.getBottomBinding();
                Intrinsics.checkNotNull(floatingCommentBinding);
                // Each tab follows one order: resetState, highlight the tab through
                // updateTabButtons, updateBookmarkSource, pass the matching list to
                // onFilteredBookmarks, then setBookmarkMode(true). resetState runs first in every
                // tab, before any new list is handed over.
                if (i == ((RadioButton) floatingCommentBinding.mySnipsRadio).getId()) {
                    videoPlayerFragment2.resetState();
                    videoPlayerFragment2.updateTabButtons(floatingCommentBinding, ((RadioButton) floatingCommentBinding.mySnipsRadio).getId());
                    videoPlayerFragment2.updateBookmarkSource();
                    BookmarkControl bookmarkControl = videoPlayerFragment2.bmControl;
                    // bmControl acts as a late-initialised property. If it is still null, this
                    // throws an UninitializedPropertyAccessException naming it, and the throw null
                    // after it is never reached.
                    if (bookmarkControl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    // The my-snips list is read from BookmarkControl at selection time, so the
                    // panel gets whatever the control holds at that moment.
                    videoPlayerFragment2.onFilteredBookmarks(bookmarkControl.getMySnipsList());
                    videoPlayerFragment2.setBookmarkMode(true);
                    return;
                }
                if (i == ((RadioButton) floatingCommentBinding.teamSnipsRadio).getId()) {
                    videoPlayerFragment2.resetState();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity, so this tab can only proceed while attached.
                    FragmentActivity requireActivity = videoPlayerFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The team tab is gated. The stored user_id, or 0 when none is stored, is
                    // passed with the activity to Utils.hasElevatedOrgRole, and only a true result
                    // switches the list to team snips.
                    if (Utils.hasElevatedOrgRole(videoPlayerFragment2.getPreferences().getInt("user_id", 0), requireActivity)) {
                        videoPlayerFragment2.updateTabButtons(floatingCommentBinding, ((RadioButton) floatingCommentBinding.teamSnipsRadio).getId());
                        videoPlayerFragment2.updateBookmarkSource();
                        BookmarkControl bookmarkControl2 = videoPlayerFragment2.bmControl;
                        if (bookmarkControl2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                            throw null;
                        }
                        videoPlayerFragment2.onFilteredBookmarks(bookmarkControl2.getTeamsSnipsList());
                        videoPlayerFragment2.setBookmarkMode(true);
                        return;
                    }
                    // On denial a short Permission denied toast appears. resetState has already
                    // run, but the tab highlight, bookmark source, list and bookmark mode are left
                    // as they were.
                    Toast.makeText(videoPlayerFragment2.requireActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The stat tab takes the same unconditional path as my snips, with
                // getStatSnipsList supplying the list.
                if (i == ((RadioButton) floatingCommentBinding.statSnipsRadio).getId()) {
                    videoPlayerFragment2.resetState();
                    videoPlayerFragment2.updateTabButtons(floatingCommentBinding, ((RadioButton) floatingCommentBinding.statSnipsRadio).getId());
                    videoPlayerFragment2.updateBookmarkSource();
                    BookmarkControl bookmarkControl3 = videoPlayerFragment2.bmControl;
                    if (bookmarkControl3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    videoPlayerFragment2.onFilteredBookmarks(bookmarkControl3.getStatSnipsList());
                    videoPlayerFragment2.setBookmarkMode(true);
                    return;
                }
                // Any other id, including the -1 a RadioGroup reports when its selection is
                // cleared, falls through and changes nothing.
                return;
            case 2:
                // Variant 2: filters the users list by role using resource ids rather than bound
                // views.
                UsersFragment usersFragment = (UsersFragment) this.target;
                Intrinsics.checkNotNullParameter(usersFragment, "this$0");
                // The four ids map one to one: players to PLAYER, coaches to COACH, admin to
                // SUPER_ADMIN and all to ALL.
                if (i == R.id.rb_players_users) {
                    usersFragment.roleFilter = UserRole.PLAYER;
                    // roleFilter is assigned before updateUserList is called, so the refresh runs
                    // after the new filter is in place; all four cases pass null as the argument.
                    usersFragment.updateUserList(null);
                    return;
                } else if (i == R.id.rb_coaches) {
                    usersFragment.roleFilter = UserRole.COACH;
                    usersFragment.updateUserList(null);
                    return;
                } else if (i == R.id.rb_admin) {
                    usersFragment.roleFilter = UserRole.SUPER_ADMIN;
                    usersFragment.updateUserList(null);
                    return;
                } else {
                    // The all option is the last recognised id; anything after it in the chain is
                    // treated as unknown.
                    if (i == R.id.rb_all) {
                        usersFragment.roleFilter = UserRole.ALL;
                        usersFragment.updateUserList(null);
                        return;
                    }
                    // An unknown id leaves roleFilter unchanged and starts no refresh.
                    return;
                }
            case 3:
                // Variant 3: selecting a lift button tells the score controller to change its game
                // type.
                GameOptionsFragment weightliftingScoreFragment = (GameOptionsFragment) this.target;
                Intrinsics.checkNotNullParameter(weightliftingScoreFragment, "this$0");
                // Squat, bench and deadlift ids map one to one onto LiftType values.
                // getScoreControl is called afresh on each event instead of being cached in this
                // handler.
                if (i == R.id.rb_squat) {
                    weightliftingScoreFragment.getScoreControl().changeGameType(LiftType.SQUAT);
                    return;
                } else if (i == R.id.rb_bench) {
                    weightliftingScoreFragment.getScoreControl().changeGameType(LiftType.BENCH);
                    return;
                } else {
                    if (i == R.id.rb_deadlift) {
                        weightliftingScoreFragment.getScoreControl().changeGameType(LiftType.DEADLIFT);
                        return;
                    }
                    // Any other id leaves the current game type untouched.
                    return;
                }
            case 4:
                // Variant 4: a recruiter's view of one player's profile, with four tabs: profile,
                // report, evaluation and films.
                RecruiterPlayerProfileFragment recruiterPlayerProfileFragment = (RecruiterPlayerProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(recruiterPlayerProfileFragment, "this$0");
                // The group is null-checked as well, although the blocks below never read it or
                // the checked id.
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                // binding is re-read and null-checked before each access rather than cached. If
                // the fragment's binding is null when an event arrives, the first check throws
                // NullPointerException.
                FragmentRecruiterPlayerProfileBinding radioPanelBinding3 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding3);
                // Each tab block tests its own radio's isChecked, in the order profile, report,
                // evaluation, films. Each block sets the visibility of every panel it names, so
                // the checked tab's panel ends up visible and the others hidden.
                if (radioPanelBinding3.profileRadio.isChecked()) {
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding4 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding4);
                    radioPanelBinding4.profileSection.getRoot().setVisibility(View.VISIBLE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding5 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding5);
                    TeamSearchBinding teamSearchBinding = radioPanelBinding5.filmsSection;
                    // filmsSection, reportWebView and evaluationForm can be null, so each is
                    // null-tested and skipped when absent; profileSection and profileDetailsView
                    // are used directly.
                    if (teamSearchBinding != null) {
                        constraintLayout = teamSearchBinding.container;
                    } else {
                        constraintLayout = null;
                    }
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding6 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding6);
                    View view5 = radioPanelBinding6.reportWebView;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding7 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding7);
                    EvaluationFormBinding evaluationFormBinding2 = radioPanelBinding7.evaluationForm;
                    if (evaluationFormBinding2 != null) {
                        view4 = evaluationFormBinding2.getRoot();
                    } else {
                        view4 = null;
                    }
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding8 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding8);
                    // The profile tab ends with both the profile section root and the details view
                    // visible.
                    radioPanelBinding8.profileDetailsView.setVisibility(View.VISIBLE);
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding9 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding9);
                // Report tab: hides the profile, films and evaluation panels, shows the web view,
                // then loads the player's report in it.
                if (radioPanelBinding9.reportRadio.isChecked()) {
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding10 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding10);
                    radioPanelBinding10.profileSection.getRoot().setVisibility(View.GONE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding11 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding11);
                    TeamSearchBinding teamSearchBinding2 = radioPanelBinding11.filmsSection;
                    if (teamSearchBinding2 != null) {
                        constraintLayout2 = teamSearchBinding2.container;
                    } else {
                        constraintLayout2 = null;
                    }
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding12 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding12);
                    EvaluationFormBinding evaluationFormBinding3 = radioPanelBinding12.evaluationForm;
                    if (evaluationFormBinding3 != null) {
                        view3 = evaluationFormBinding3.getRoot();
                    } else {
                        view3 = null;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding13 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding13);
                    View view6 = radioPanelBinding13.reportWebView;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding14 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding14);
                    radioPanelBinding14.profileDetailsView.setVisibility(View.GONE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding15 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding15);
                    WebView webView = radioPanelBinding15.reportWebView;
                    if (webView != null) {
                        settings = webView.getSettings();
                    } else {
                        settings = null;
                    }
                    // Settings are applied before loadUrl, so the first page load already runs
                    // with JavaScript enabled.
                    if (settings != null) {
                        settings.setJavaScriptEnabled(true);
                    }
                    // QA and staging builds load reports from the QA host
                    switch (ApiConfig.environment) {
                        case QA:
                        case STAGE:
                            string = "https://qa.example/";
                            break;
                        case UAT:
                            break;
                        // Any environment other than QA, STAGE and UAT throws
                        // NoWhenBranchMatchedException. The panels have already been switched by
                        // then, but no URL is built or loaded.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // With userId 42 and teamId 7 on UAT, this gives the default host followed by
                    // reports/basketball/player/pdf/42/7/. Both ids are concatenated as they are,
                    // ending in a slash.
                    String string2 = string + "reports/basketball/player/pdf/" + recruiterPlayerProfileFragment.userId + "/" + recruiterPlayerProfileFragment.teamId + "/";
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding16 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding16);
                    WebView webView2 = radioPanelBinding16.reportWebView;
                    if (webView2 != null) {
                        // The report URL goes after the viewer's url= parameter without encoding,
                        // and the load happens only if reportWebView exists.
                        webView2.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + string2);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding17 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding17);
                    WebView webView3 = radioPanelBinding17.reportWebView;
                    if (webView3 != null) {
                        // A new PageWebViewClient is installed on every report selection,
                        // replacing the previous one.
                        webView3.setWebViewClient(new PageWebViewClient(recruiterPlayerProfileFragment, 4));
                    }
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding18 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding18);
                // Evaluation tab: shows only the evaluation form, sets up its five seek bars and
                // then fetches the player's existing values.
                if (radioPanelBinding18.evaluationRadio.isChecked()) {
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding19 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding19);
                    radioPanelBinding19.profileSection.getRoot().setVisibility(View.GONE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding20 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding20);
                    TeamSearchBinding teamSearchBinding3 = radioPanelBinding20.filmsSection;
                    if (teamSearchBinding3 != null) {
                        constraintLayout3 = teamSearchBinding3.container;
                    } else {
                        constraintLayout3 = null;
                    }
                    if (constraintLayout3 != null) {
                        constraintLayout3.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding21 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding21);
                    View view7 = radioPanelBinding21.reportWebView;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding22 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding22);
                    radioPanelBinding22.profileDetailsView.setVisibility(View.GONE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding23 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding23);
                    EvaluationFormBinding evaluationFormBinding4 = radioPanelBinding23.evaluationForm;
                    if (evaluationFormBinding4 != null) {
                        view4 = evaluationFormBinding4.getRoot();
                    } else {
                        view4 = null;
                    }
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding24 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding24);
                    EvaluationFormBinding evaluationFormBinding5 = radioPanelBinding24.evaluationForm;
                    // The skill, athleticism, IQ, likelyhood and temperment bars each get three
                    // calls in the same order: setActivity with the host activity,
                    // setActionListener with a ScoreProgressListener bound to the fragment, then
                    // setViewType with its ScoutingTrait type. Every step re-fetches the form and
                    // the bar and skips itself if either is null.
                    if (evaluationFormBinding5 != null && (customSeekBarView4 = (CustomSeekBarView) evaluationFormBinding5.skillSeekbar) != null) {
                        FragmentActivity requireActivity2 = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        customSeekBarView4.setActivity(requireActivity2);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding25 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding25);
                    EvaluationFormBinding evaluationFormBinding6 = radioPanelBinding25.evaluationForm;
                    if (evaluationFormBinding6 != null && (customSeekBarView3 = (CustomSeekBarView) evaluationFormBinding6.skillSeekbar) != null) {
                        // A new ScoreProgressListener is built for each bar every time this tab is
                        // selected; each bar gets its own instance rather than a shared one.
                        customSeekBarView3.setActionListener(new app.recruiter.ScoreProgressListener(recruiterPlayerProfileFragment));
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding26 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding26);
                    EvaluationFormBinding evaluationFormBinding7 = radioPanelBinding26.evaluationForm;
                    if (evaluationFormBinding7 != null && (customSeekBarView2 = (CustomSeekBarView) evaluationFormBinding7.skillSeekbar) != null) {
                        // setViewType comes last for each bar, after the activity and listener are
                        // in place.
                        customSeekBarView2.setViewType(ScoutingTrait.SKILL.getType());
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding27 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding27);
                    EvaluationFormBinding evaluationFormBinding8 = radioPanelBinding27.evaluationForm;
                    if (evaluationFormBinding8 != null && (customSeekBarView8 = (CustomSeekBarView) evaluationFormBinding8.athleticismSeekbar) != null) {
                        FragmentActivity requireActivity3 = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                        customSeekBarView8.setActivity(requireActivity3);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding28 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding28);
                    EvaluationFormBinding evaluationFormBinding9 = radioPanelBinding28.evaluationForm;
                    if (evaluationFormBinding9 != null && (customSeekBarView7 = (CustomSeekBarView) evaluationFormBinding9.athleticismSeekbar) != null) {
                        customSeekBarView7.setActionListener(new app.recruiter.ScoreProgressListener(recruiterPlayerProfileFragment));
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding29 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding29);
                    EvaluationFormBinding evaluationFormBinding10 = radioPanelBinding29.evaluationForm;
                    if (evaluationFormBinding10 != null && (customSeekBarView6 = (CustomSeekBarView) evaluationFormBinding10.athleticismSeekbar) != null) {
                        customSeekBarView6.setViewType(ScoutingTrait.ATHLECTISM.getType());
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding30 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding30);
                    EvaluationFormBinding evaluationFormBinding11 = radioPanelBinding30.evaluationForm;
                    if (evaluationFormBinding11 != null && (customSeekBarView9 = (CustomSeekBarView) evaluationFormBinding11.iqSeekbar) != null) {
                        FragmentActivity requireActivity4 = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        customSeekBarView9.setActivity(requireActivity4);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding31 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding31);
                    EvaluationFormBinding evaluationFormBinding12 = radioPanelBinding31.evaluationForm;
                    if (evaluationFormBinding12 != null && (customSeekBarView10 = (CustomSeekBarView) evaluationFormBinding12.iqSeekbar) != null) {
                        customSeekBarView10.setActionListener(new app.recruiter.ScoreProgressListener(recruiterPlayerProfileFragment));
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding32 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding32);
                    EvaluationFormBinding evaluationFormBinding13 = radioPanelBinding32.evaluationForm;
                    if (evaluationFormBinding13 != null && (customSeekBarView5 = (CustomSeekBarView) evaluationFormBinding13.iqSeekbar) != null) {
                        customSeekBarView5.setViewType(ScoutingTrait.IQ.getType());
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding33 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding33);
                    EvaluationFormBinding evaluationFormBinding14 = radioPanelBinding33.evaluationForm;
                    // customSeekBarView2 to 4 and 6 to 8 are reused for the later bars. Each is
                    // reassigned inside its own condition, and if evaluationForm is null the &&
                    // short-circuits, so no bar from an earlier step is acted on.
                    if (evaluationFormBinding14 != null && (customSeekBarView4 = (CustomSeekBarView) evaluationFormBinding14.likelyhoodSeekbar) != null) {
                        FragmentActivity requireActivity5 = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                        customSeekBarView4.setActivity(requireActivity5);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding34 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding34);
                    EvaluationFormBinding evaluationFormBinding15 = radioPanelBinding34.evaluationForm;
                    if (evaluationFormBinding15 != null && (customSeekBarView3 = (CustomSeekBarView) evaluationFormBinding15.likelyhoodSeekbar) != null) {
                        customSeekBarView3.setActionListener(new app.recruiter.ScoreProgressListener(recruiterPlayerProfileFragment));
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding35 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding35);
                    EvaluationFormBinding evaluationFormBinding16 = radioPanelBinding35.evaluationForm;
                    if (evaluationFormBinding16 != null && (customSeekBarView2 = (CustomSeekBarView) evaluationFormBinding16.likelyhoodSeekbar) != null) {
                        customSeekBarView2.setViewType(ScoutingTrait.LIKELYHOOD.getType());
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding36 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding36);
                    EvaluationFormBinding evaluationFormBinding17 = radioPanelBinding36.evaluationForm;
                    if (evaluationFormBinding17 != null && (customSeekBarView8 = (CustomSeekBarView) evaluationFormBinding17.tempermentSeekbar) != null) {
                        FragmentActivity requireActivity6 = recruiterPlayerProfileFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                        customSeekBarView8.setActivity(requireActivity6);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding37 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding37);
                    EvaluationFormBinding evaluationFormBinding18 = radioPanelBinding37.evaluationForm;
                    if (evaluationFormBinding18 != null && (customSeekBarView7 = (CustomSeekBarView) evaluationFormBinding18.tempermentSeekbar) != null) {
                        customSeekBarView7.setActionListener(new app.recruiter.ScoreProgressListener(recruiterPlayerProfileFragment));
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding38 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding38);
                    EvaluationFormBinding evaluationFormBinding19 = radioPanelBinding38.evaluationForm;
                    if (evaluationFormBinding19 != null && (customSeekBarView6 = (CustomSeekBarView) evaluationFormBinding19.tempermentSeekbar) != null) {
                        customSeekBarView6.setViewType(ScoutingTrait.TEMPERMENT.getType());
                    }
                    // The loading state is shown before the request is queued, so it is visible
                    // until the callback runs.
                    recruiterPlayerProfileFragment.showLoading();
                    // enqueue queues the call for userId and teamId and returns at once;
                    // PlayerResponseCallback, constructed with 3, handles the reply later, after
                    // this method has finished.
                    recruiterPlayerProfileFragment.getRestClient().getPlayerStialForRecruiters(recruiterPlayerProfileFragment.userId, recruiterPlayerProfileFragment.teamId).enqueue(new PlayerResponseCallback(recruiterPlayerProfileFragment, 3));
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding39 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding39);
                // Films tab: shows the films container, hides the other panels, and fills a grid
                // list with the player's films.
                if (radioPanelBinding39.filmsRadio.isChecked()) {
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding40 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding40);
                    radioPanelBinding40.profileSection.getRoot().setVisibility(View.GONE);
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding41 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding41);
                    TeamSearchBinding teamSearchBinding4 = radioPanelBinding41.filmsSection;
                    if (teamSearchBinding4 != null) {
                        constraintLayout4 = teamSearchBinding4.container;
                    } else {
                        constraintLayout4 = null;
                    }
                    if (constraintLayout4 != null) {
                        constraintLayout4.setVisibility(View.VISIBLE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding42 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding42);
                    EvaluationFormBinding evaluationFormBinding20 = radioPanelBinding42.evaluationForm;
                    if (evaluationFormBinding20 != null) {
                        view2 = evaluationFormBinding20.getRoot();
                    } else {
                        view2 = null;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding43 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding43);
                    View view8 = radioPanelBinding43.reportWebView;
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding44 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding44);
                    radioPanelBinding44.profileDetailsView.setVisibility(View.GONE);
                    // A new GridLayoutManager with 3 spans, vertical orientation (1) and no
                    // reverse layout is stored on the fragment on each selection. It is then read
                    // back through getLayoutManager for the RecyclerView.
                    recruiterPlayerProfileFragment.setLayoutManager(new GridLayoutManager(recruiterPlayerProfileFragment.requireContext(), 3, 1, false));
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding45 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding45);
                    TeamSearchBinding teamSearchBinding5 = radioPanelBinding45.filmsSection;
                    if (teamSearchBinding5 != null) {
                        recyclerView = (RecyclerView) teamSearchBinding5.recyclerView;
                    } else {
                        recyclerView = null;
                    }
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(recruiterPlayerProfileFragment.getLayoutManager());
                    }
                    FragmentRecruiterPlayerProfileBinding radioPanelBinding46 = recruiterPlayerProfileFragment.binding;
                    Intrinsics.checkNotNull(radioPanelBinding46);
                    TeamSearchBinding teamSearchBinding6 = radioPanelBinding46.filmsSection;
                    if (teamSearchBinding6 != null) {
                        recyclerView2 = (RecyclerView) teamSearchBinding6.recyclerView;
                    } else {
                        recyclerView2 = null;
                    }
                    if (recyclerView2 != null) {
                        // The fragment's PlayerFilmAdapter, held in progressHelper, is attached to
                        // the list. If progressHelper is null, the list gets a null adapter and
                        // the listener step below is skipped.
                        recyclerView2.setAdapter(recruiterPlayerProfileFragment.progressHelper);
                    }
                    PlayerFilmAdapter playerFilmAdapter = recruiterPlayerProfileFragment.progressHelper;
                    if (playerFilmAdapter != null) {
                        // The fragment is set as the adapter's listener each time this tab is
                        // chosen.
                        playerFilmAdapter.listener = recruiterPlayerProfileFragment;
                    }
                    recruiterPlayerProfileFragment.showLoading();
                    // Films are requested for userId at the fragment's current page, with 500 as
                    // the third argument, and PlayerFilmCallback handles the reply.
                    recruiterPlayerProfileFragment.getRestClient().getPlayersRecriterFilms(recruiterPlayerProfileFragment.userId, recruiterPlayerProfileFragment.page, 500).enqueue(new PlayerFilmCallback(recruiterPlayerProfileFragment));
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding47 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding47);
                TeamSearchBinding teamSearchBinding7 = radioPanelBinding47.filmsSection;
                if (teamSearchBinding7 != null) {
                    // This restyling runs on every event, whichever tab is checked. The primary
                    // tab image gets the red underline and the secondary the white button
                    // background, which clears any highlight set before.
                    ImageView imageView6 = (ImageView) teamSearchBinding7.primaryTab;
                    if (imageView6 != null) {
                        imageView6.setBackgroundResource(R.drawable.background_red_underline);
                    }
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding48 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding48);
                TeamSearchBinding teamSearchBinding8 = radioPanelBinding48.filmsSection;
                if (teamSearchBinding8 != null) {
                    ImageView imageView7 = (ImageView) teamSearchBinding8.secondaryTab;
                    if (imageView7 != null) {
                        imageView7.setBackgroundResource(R.drawable.background_button_white);
                    }
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding49 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding49);
                TeamSearchBinding teamSearchBinding9 = radioPanelBinding49.filmsSection;
                if (teamSearchBinding9 != null) {
                    ImageView imageView8 = (ImageView) teamSearchBinding9.primaryTab;
                    if (imageView8 != null) {
                        // Click listeners for both tab images are rebuilt on every event; they
                        // differ only in the 11 and 12 passed to PlayerProfileClickListener.
                        imageView8.setOnClickListener(new PlayerProfileClickListener(recruiterPlayerProfileFragment, 11));
                    }
                }
                FragmentRecruiterPlayerProfileBinding radioPanelBinding50 = recruiterPlayerProfileFragment.binding;
                Intrinsics.checkNotNull(radioPanelBinding50);
                TeamSearchBinding teamSearchBinding10 = radioPanelBinding50.filmsSection;
                if (teamSearchBinding10 != null) {
                    ImageView imageView9 = (ImageView) teamSearchBinding10.secondaryTab;
                    if (imageView9 != null) {
                        imageView9.setOnClickListener(new PlayerProfileClickListener(recruiterPlayerProfileFragment, 12));
                    }
                }
                // Variant 4 returns after its four tab blocks and the tab-image setup.
                return;
            default:
                // Default variant: RecruiterPlayersFragment. It follows the same panel-switching
                // pattern as variant 4, driven by four radios named first to fourth.
                RecruiterPlayersFragment recruiterPlayersFragment = (RecruiterPlayersFragment) this.target;
                Intrinsics.checkNotNullParameter(recruiterPlayersFragment, "this$0");
                // As in variant 4, the group is null-checked but not read afterwards.
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                ProfileDetailBinding profileDetailBinding7 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding7);
                // Each radio's isChecked is tested in the order second, fourth, third, first. The
                // second radio shows the content layout and details container and hides the rest.
                if (profileDetailBinding7.radioSecond.isChecked()) {
                    ProfileDetailBinding profileDetailBinding8 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding8);
                    profileDetailBinding8.contentLayout.setVisibility(View.VISIBLE);
                    ProfileDetailBinding profileDetailBinding9 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding9);
                    // toolbarBinding itself is used without a null check; only its container is
                    // null-tested before it is hidden.
                    constraintLayout5 = (ConstraintLayout) profileDetailBinding9.toolbarBinding.container;
                    if (constraintLayout5 != null) {
                        constraintLayout5.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding10 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding10);
                    profileDetailBinding10.webView.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding11 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding11);
                    profileDetailBinding11.extraPanel.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding12 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding12);
                    // The footer root holds the evaluation bars; it is hidden here and shown only
                    // by the third radio.
                    view = profileDetailBinding12.footerBinding.getRoot();
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding13 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding13);
                    profileDetailBinding13.detailsContainer.setVisibility(View.VISIBLE);
                }
                ProfileDetailBinding profileDetailBinding14 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding14);
                // Fourth radio: hides the other panels, shows the web view and loads the player's
                // report.
                if (profileDetailBinding14.radioFourth.isChecked()) {
                    ProfileDetailBinding profileDetailBinding15 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding15);
                    profileDetailBinding15.contentLayout.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding16 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding16);
                    constraintLayout5 = (ConstraintLayout) profileDetailBinding16.toolbarBinding.container;
                    if (constraintLayout5 != null) {
                        constraintLayout5.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding17 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding17);
                    profileDetailBinding17.webView.setVisibility(View.VISIBLE);
                    ProfileDetailBinding profileDetailBinding18 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding18);
                    profileDetailBinding18.detailsContainer.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding19 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding19);
                    profileDetailBinding19.extraPanel.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding20 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding20);
                    view = profileDetailBinding20.footerBinding.getRoot();
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding21 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding21);
                    // The web view is used without a null check here, unlike reportWebView in
                    // variant 4; only its settings are null-tested.
                    WebSettings settings2 = profileDetailBinding21.webView.getSettings();
                    if (settings2 != null) {
                        settings2.setJavaScriptEnabled(true);
                    }
                    // showLoading runs before the environment switch, so an unknown environment
                    // throws after the loading state is already showing.
                    recruiterPlayersFragment.showLoading();
                    // QA and staging builds load reports from the QA host
                    switch (ApiConfig.environment) {
                        case QA:
                        case STAGE:
                            string = "https://qa.example/";
                            break;
                        case UAT:
                            break;
                        default:
                            // Any environment other than QA, STAGE and UAT throws
                            // NoWhenBranchMatchedException, and no report is loaded.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Built from playerId instead of userId. For example, playerId 42 and teamId 7
                    // on QA give the QA host followed by reports/basketball/player/pdf/42/7/.
                    String string3 = string + "reports/basketball/player/pdf/" + recruiterPlayersFragment.playerId + "/" + recruiterPlayersFragment.teamId + "/";
                    ProfileDetailBinding profileDetailBinding22 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding22);
                    // The report URL is appended after the viewer's url= parameter without
                    // encoding.
                    profileDetailBinding22.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + string3);
                    ProfileDetailBinding profileDetailBinding23 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding23);
                    // As in variant 4, a fresh PageWebViewClient replaces the old one on every
                    // report selection, here with variant 5.
                    profileDetailBinding23.webView.setWebViewClient(new PageWebViewClient(recruiterPlayersFragment, 5));
                }
                ProfileDetailBinding profileDetailBinding24 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding24);
                // Third radio: hides every other panel, shows the footer with the evaluation bars,
                // sets the bars up and fetches existing values.
                if (profileDetailBinding24.radioThird.isChecked()) {
                    ProfileDetailBinding profileDetailBinding25 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding25);
                    profileDetailBinding25.contentLayout.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding26 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding26);
                    constraintLayout5 = (ConstraintLayout) profileDetailBinding26.toolbarBinding.container;
                    if (constraintLayout5 != null) {
                        constraintLayout5.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding27 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding27);
                    profileDetailBinding27.webView.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding28 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding28);
                    profileDetailBinding28.detailsContainer.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding29 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding29);
                    profileDetailBinding29.extraPanel.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding30 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding30);
                    profileDetailBinding30.extraPanel.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding31 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding31);
                    // The footer root is the only panel this block makes visible.
                    view = profileDetailBinding31.footerBinding.getRoot();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    ProfileDetailBinding profileDetailBinding32 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding32);
                    // Same three-step setup as the variant 4 form. Here each bar comes from
                    // footerBinding and is null-tested on its own, and each gets a new
                    // ProgressListener bound to this fragment.
                    CustomSeekBarView skillSeekBar = (CustomSeekBarView) profileDetailBinding32.footerBinding.skillSeekbar;
                    if (skillSeekBar != null) {
                        FragmentActivity requireActivity7 = recruiterPlayersFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
                        skillSeekBar.setActivity(requireActivity7);
                    }
                    ProfileDetailBinding profileDetailBinding33 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding33);
                    CustomSeekBarView skillSeekBar2 = (CustomSeekBarView) profileDetailBinding33.footerBinding.skillSeekbar;
                    if (skillSeekBar2 != null) {
                        skillSeekBar2.setActionListener(new app.recruiter.ProgressListener(recruiterPlayersFragment));
                    }
                    ProfileDetailBinding profileDetailBinding34 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding34);
                    CustomSeekBarView skillSeekBar3 = (CustomSeekBarView) profileDetailBinding34.footerBinding.skillSeekbar;
                    if (skillSeekBar3 != null) {
                        skillSeekBar3.setViewType(ScoutingTrait.SKILL.getType());
                    }
                    ProfileDetailBinding profileDetailBinding35 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding35);
                    // The athleticism, IQ, likelyhood and temperment bars repeat the same order:
                    // activity, listener, then view type.
                    CustomSeekBarView athleticismSeekBar = (CustomSeekBarView) profileDetailBinding35.footerBinding.athleticismSeekbar;
                    if (athleticismSeekBar != null) {
                        FragmentActivity requireActivity8 = recruiterPlayersFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
                        athleticismSeekBar.setActivity(requireActivity8);
                    }
                    ProfileDetailBinding profileDetailBinding36 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding36);
                    CustomSeekBarView athleticismSeekBar2 = (CustomSeekBarView) profileDetailBinding36.footerBinding.athleticismSeekbar;
                    if (athleticismSeekBar2 != null) {
                        athleticismSeekBar2.setActionListener(new app.recruiter.ProgressListener(recruiterPlayersFragment));
                    }
                    ProfileDetailBinding profileDetailBinding37 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding37);
                    CustomSeekBarView athleticismSeekBar3 = (CustomSeekBarView) profileDetailBinding37.footerBinding.athleticismSeekbar;
                    if (athleticismSeekBar3 != null) {
                        athleticismSeekBar3.setViewType(ScoutingTrait.ATHLECTISM.getType());
                    }
                    ProfileDetailBinding profileDetailBinding38 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding38);
                    CustomSeekBarView iqSeekBar = (CustomSeekBarView) profileDetailBinding38.footerBinding.iqSeekbar;
                    if (iqSeekBar != null) {
                        FragmentActivity requireActivity9 = recruiterPlayersFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity(...)");
                        iqSeekBar.setActivity(requireActivity9);
                    }
                    ProfileDetailBinding profileDetailBinding39 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding39);
                    CustomSeekBarView iqSeekBar2 = (CustomSeekBarView) profileDetailBinding39.footerBinding.iqSeekbar;
                    if (iqSeekBar2 != null) {
                        iqSeekBar2.setActionListener(new app.recruiter.ProgressListener(recruiterPlayersFragment));
                    }
                    ProfileDetailBinding profileDetailBinding40 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding40);
                    CustomSeekBarView iqSeekBar3 = (CustomSeekBarView) profileDetailBinding40.footerBinding.iqSeekbar;
                    if (iqSeekBar3 != null) {
                        iqSeekBar3.setViewType(ScoutingTrait.IQ.getType());
                    }
                    ProfileDetailBinding profileDetailBinding41 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding41);
                    CustomSeekBarView likelihoodSeekBar = (CustomSeekBarView) profileDetailBinding41.footerBinding.likelyhoodSeekbar;
                    if (likelihoodSeekBar != null) {
                        FragmentActivity requireActivity10 = recruiterPlayersFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
                        likelihoodSeekBar.setActivity(requireActivity10);
                    }
                    ProfileDetailBinding profileDetailBinding42 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding42);
                    CustomSeekBarView likelihoodSeekBar2 = (CustomSeekBarView) profileDetailBinding42.footerBinding.likelyhoodSeekbar;
                    if (likelihoodSeekBar2 != null) {
                        likelihoodSeekBar2.setActionListener(new app.recruiter.ProgressListener(recruiterPlayersFragment));
                    }
                    ProfileDetailBinding profileDetailBinding43 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding43);
                    CustomSeekBarView likelihoodSeekBar3 = (CustomSeekBarView) profileDetailBinding43.footerBinding.likelyhoodSeekbar;
                    if (likelihoodSeekBar3 != null) {
                        likelihoodSeekBar3.setViewType(ScoutingTrait.LIKELYHOOD.getType());
                    }
                    ProfileDetailBinding profileDetailBinding44 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding44);
                    CustomSeekBarView temperamentSeekBar = (CustomSeekBarView) profileDetailBinding44.footerBinding.tempermentSeekbar;
                    if (temperamentSeekBar != null) {
                        FragmentActivity requireActivity11 = recruiterPlayersFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
                        temperamentSeekBar.setActivity(requireActivity11);
                    }
                    ProfileDetailBinding profileDetailBinding45 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding45);
                    CustomSeekBarView temperamentSeekBar2 = (CustomSeekBarView) profileDetailBinding45.footerBinding.tempermentSeekbar;
                    if (temperamentSeekBar2 != null) {
                        temperamentSeekBar2.setActionListener(new app.recruiter.ProgressListener(recruiterPlayersFragment));
                    }
                    ProfileDetailBinding profileDetailBinding46 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding46);
                    CustomSeekBarView temperamentSeekBar3 = (CustomSeekBarView) profileDetailBinding46.footerBinding.tempermentSeekbar;
                    if (temperamentSeekBar3 != null) {
                        temperamentSeekBar3.setViewType(ScoutingTrait.TEMPERMENT.getType());
                    }
                    // The loading state is shown before the scores request is queued.
                    recruiterPlayersFragment.showLoading();
                    // The request for playerId and teamId is queued, and PlayerActionCallback,
                    // constructed with 3, handles the reply after this method returns.
                    recruiterPlayersFragment.getRestClient().getPlayerStialForRecruiters(recruiterPlayersFragment.playerId, recruiterPlayersFragment.teamId).enqueue(new PlayerActionCallback(recruiterPlayersFragment, 3));
                }
                ProfileDetailBinding profileDetailBinding47 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding47);
                // First radio: shows the toolbar container with its game list and hides every
                // other panel.
                if (profileDetailBinding47.radioFirst.isChecked()) {
                    ProfileDetailBinding profileDetailBinding48 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding48);
                    profileDetailBinding48.contentLayout.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding49 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding49);
                    constraintLayout5 = (ConstraintLayout) profileDetailBinding49.toolbarBinding.container;
                    if (constraintLayout5 != null) {
                        constraintLayout5.setVisibility(View.VISIBLE);
                    }
                    ProfileDetailBinding profileDetailBinding50 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding50);
                    view = profileDetailBinding50.footerBinding.getRoot();
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ProfileDetailBinding profileDetailBinding51 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding51);
                    profileDetailBinding51.webView.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding52 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding52);
                    profileDetailBinding52.extraPanel.setVisibility(View.GONE);
                    ProfileDetailBinding profileDetailBinding53 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding53);
                    profileDetailBinding53.detailsContainer.setVisibility(View.GONE);
                    // gridLayoutManager is replaced by a new vertical grid with 5 spans on each
                    // selection, where variant 4 uses 3.
                    recruiterPlayersFragment.gridLayoutManager = new GridLayoutManager(recruiterPlayersFragment.requireContext(), 5, 1, false);
                    ProfileDetailBinding profileDetailBinding54 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding54);
                    RecyclerView recyclerView4 = (RecyclerView) profileDetailBinding54.toolbarBinding.recyclerView;
                    if (recyclerView4 != null) {
                        recyclerView4.setLayoutManager(recruiterPlayersFragment.gridLayoutManager);
                    }
                    ProfileDetailBinding profileDetailBinding55 = recruiterPlayersFragment.binding;
                    Intrinsics.checkNotNull(profileDetailBinding55);
                    RecyclerView recyclerView5 = (RecyclerView) profileDetailBinding55.toolbarBinding.recyclerView;
                    if (recyclerView5 != null) {
                        // gameAdapter is attached to the list. If it is null, the list gets a null
                        // adapter and no listener is set below.
                        recyclerView5.setAdapter(recruiterPlayersFragment.gameAdapter);
                    }
                    PlayerFilmAdapter playerFilmAdapter2 = recruiterPlayersFragment.gameAdapter;
                    if (playerFilmAdapter2 != null) {
                        // The fragment becomes the adapter's listener on each selection of this
                        // tab.
                        playerFilmAdapter2.listener = recruiterPlayersFragment;
                    }
                    recruiterPlayersFragment.showLoading();
                    // Films are requested for playerId at currentPage, with 500 as the third
                    // argument, and FilmsCallback handles the reply.
                    recruiterPlayersFragment.getRestClient().getPlayersRecriterFilms(recruiterPlayersFragment.playerId, recruiterPlayersFragment.currentPage, 500).enqueue(new FilmsCallback(recruiterPlayersFragment));
                }
                ProfileDetailBinding profileDetailBinding56 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding56);
                // Runs on every event, whichever radio is checked. The toolbar's first image gets
                // the red underline and the third the white button background.
                ImageView imageView12 = (ImageView) profileDetailBinding56.toolbarBinding.radioFirst;
                if (imageView12 != null) {
                    imageView12.setBackgroundResource(R.drawable.background_red_underline);
                }
                ProfileDetailBinding profileDetailBinding57 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding57);
                ImageView imageView13 = (ImageView) profileDetailBinding57.toolbarBinding.radioThird;
                if (imageView13 != null) {
                    imageView13.setBackgroundResource(R.drawable.background_button_white);
                }
                ProfileDetailBinding profileDetailBinding58 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding58);
                ImageView imageView14 = (ImageView) profileDetailBinding58.toolbarBinding.radioFirst;
                if (imageView14 != null) {
                    // Both toolbar images get new ProfileActionListener instances on every event;
                    // they differ only in the 11 and 12 passed in.
                    imageView14.setOnClickListener(new ProfileActionListener(recruiterPlayersFragment, 11));
                }
                ProfileDetailBinding profileDetailBinding59 = recruiterPlayersFragment.binding;
                Intrinsics.checkNotNull(profileDetailBinding59);
                ImageView imageView15 = (ImageView) profileDetailBinding59.toolbarBinding.radioThird;
                if (imageView15 != null) {
                    imageView15.setOnClickListener(new ProfileActionListener(recruiterPlayersFragment, 12));
                }
                // The default variant returns after its four radio blocks and the toolbar image
                // setup.
                return;
        }
    }
}
