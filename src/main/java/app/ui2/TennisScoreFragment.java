/*
 * Shows an editable tennis score card in landscape, with team codes, point counts, the current set
 * and team logos, all read from a lazily built TennisScoreControl. The view tree is inflated, and
 * each required child is looked up by id before the binding exists. Buttons are then wired to two
 * index-driven listener classes that act on this fragment and the binding. On each resume two
 * local broadcast receivers are registered, and once after onCreate the saved scorecard is
 * restored; on pause the receivers are unregistered. Score changes reported through ScoreListener,
 * and a confirmed reset, both rerun bindScores, which copies every displayed value again.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import app.ui.GetContentCallback;
import app.binding.TennisScoreCardBinding;
import app.ui3.DismissDialogClickListener;
import app.download2.AppUtilKt;
import listeners.ScoreListener;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.TennisScoreControl;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

public final class TennisScoreFragment extends Fragment implements ScoreListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Set in onCreateView; reads while it is still null throw
     * UninitializedPropertyAccessException, so bindScores must not run before the view exists.
     */
    public TennisScoreCardBinding binding;
    public int gameId;
    /**
     * Launcher for picking content; its results go to the GetContentCallback built with index 9.
     */
    public final ActivityResultLauncher<String> getContentLauncher;
    /**
     * Tag for the log line written when the score-list receiver cannot be unregistered during
     * onPause.
     */
    public final String logTag = TennisScoreFragment.class.getCanonicalName();
    /**
     * Set by onCreate and cleared by the first onResume after it, so the saved scorecard is
     * restored once per creation, not on every resume.
     */
    public boolean needsRestore;
    /**
     * Each delegate builds its value on first getValue through a ServiceProviderFactory given this
     * fragment and its own index, and returns that same value afterwards.
     */
    public final kotlin.Lazy prefs$delegate;
    public final kotlin.Lazy s3ImageReceiver$delegate;
    public final kotlin.Lazy scoreControl$delegate;
    public final kotlin.Lazy scoreListReceiver$delegate;
    public final kotlin.Lazy uiHelper$delegate;
    public boolean enabled = true;

    /**
     * Left empty, so this ScoreListener event changes nothing on this screen.
     */
    @Override
    public final void onMaxOutsReached() {
    }

    public TennisScoreFragment() {
        // Registration happens in the constructor because AndroidX accepts
        // registerForActivityResult only before the fragment is created; a later call throws.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.GetContent(), new GetContentCallback(this, 9));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.getContentLauncher = registerForActivityResult;
        // Index 4 feeds the score control, 0 the UI helper, 2 the preferences, 5 the score-list
        // receiver and 1 the image receiver, as the field holding each result shows.
        this.scoreControl$delegate = kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 4));
        this.uiHelper$delegate = kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 0));
        // This lazy value is created but never kept
        kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 3));
        this.prefs$delegate = kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 2));
        this.scoreListReceiver$delegate = kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 5));
        this.s3ImageReceiver$delegate = kotlin.LazyKt.lazy(new ServiceProviderFactory(this, 1));
    }

    /**
     * The first call builds the control through its lazy delegate, and every later call returns
     * that same instance, so all readers share one score state.
     */
    public final TennisScoreControl getScoreControl() {
        return (TennisScoreControl) scoreControl$delegate.getValue();
    }

    /**
     * Yes resets all scores and team info and then rebinds; No only dismisses, through
     * DismissDialogClickListener with index 22.
     */
    public final void showResetConfirm() {
        new AlertDialog.Builder(requireContext()).setTitle("Confirm Reset").setMessage("Reset all Scores and Team info?").setPositiveButton("Yes", (dialog, which) -> {
            // The reset must come before bindScores so the views show the cleared values rather
            // than the old ones.
            getScoreControl().resetAll();
            bindScores();
        }).setNegativeButton("No", new DismissDialogClickListener(22)).create().show();
    }

    @Override
    public final void onScoreChanged() {
        // Rereads every value from the control; this throws if the callback arrives before
        // onCreateView has set the binding.
        bindScores();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the host activity is asked to stay in
        // landscape.
        requireActivity().setRequestedOrientation(0);
        // Marks the scorecard for one restore on the next onResume.
        this.needsRestore = true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.tennis_score_card, viewGroup, false);
        // Required views are looked up in order; missingId holds the one currently checked
        int missingId = R.id.away_logo;
        // Any null lookup breaks out of this labeled block to the throw after it, and missingId
        // then holds the id that failed.
        missingView:
        {
            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.away_logo);
            if (awayLogo == null) break missingView;
            missingId = R.id.away_name;
            TextView awayName = (TextView) ViewBindings.findChildViewById(view, R.id.away_name);
            if (awayName == null) break missingView;
            missingId = R.id.away_score;
            TextView awayScore = (TextView) ViewBindings.findChildViewById(view, R.id.away_score);
            if (awayScore == null) break missingView;
            missingId = R.id.bottom_container;
            View bottomContainer = ViewBindings.findChildViewById(view, R.id.bottom_container);
            if (bottomContainer == null) break missingView;
            missingId = R.id.btn_away;
            Button btnAway = (Button) ViewBindings.findChildViewById(view, R.id.btn_away);
            if (btnAway == null) break missingView;
            missingId = R.id.btn_away_image_upload;
            Button btnAwayImageUpload = (Button) ViewBindings.findChildViewById(view, R.id.btn_away_image_upload);
            if (btnAwayImageUpload == null) break missingView;
            missingId = R.id.btn_home;
            Button btnHome = (Button) ViewBindings.findChildViewById(view, R.id.btn_home);
            if (btnHome == null) break missingView;
            missingId = R.id.btn_home_image_upload;
            Button btnHomeImageUpload = (Button) ViewBindings.findChildViewById(view, R.id.btn_home_image_upload);
            if (btnHomeImageUpload == null) break missingView;
            missingId = R.id.centreDivider;
            View centreDivider = ViewBindings.findChildViewById(view, R.id.centreDivider);
            if (centreDivider == null) break missingView;
            missingId = R.id.gameName;
            TextView gameName = (TextView) ViewBindings.findChildViewById(view, R.id.gameName);
            if (gameName == null) break missingView;
            missingId = R.id.guideline_horizontal;
            // The two guidelines, snipback_logo and teamandlogos are only checked for presence;
            // they are not passed into the binding.
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_horizontal) == null) break missingView;
            missingId = R.id.guideline_vertical;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_vertical) == null) break missingView;
            missingId = R.id.home_logo;
            ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.home_logo);
            if (homeLogo == null) break missingView;
            missingId = R.id.home_name;
            TextView homeName = (TextView) ViewBindings.findChildViewById(view, R.id.home_name);
            if (homeName == null) break missingView;
            missingId = R.id.home_score;
            TextView homeScore = (TextView) ViewBindings.findChildViewById(view, R.id.home_score);
            if (homeScore == null) break missingView;
            missingId = R.id.imageAwayLogo;
            ImageView imageAwayLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imageAwayLogo);
            if (imageAwayLogo == null) break missingView;
            missingId = R.id.imageHomeLogo;
            ImageView imageHomeLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.imageHomeLogo);
            if (imageHomeLogo == null) break missingView;
            missingId = R.id.imgBackButton;
            ImageView imgBackButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBackButton);
            if (imgBackButton == null) break missingView;
            missingId = R.id.minusAwayScore;
            Button minusAwayScore = (Button) ViewBindings.findChildViewById(view, R.id.minusAwayScore);
            if (minusAwayScore == null) break missingView;
            missingId = R.id.minusHomeScore;
            Button minusHomeScore = (Button) ViewBindings.findChildViewById(view, R.id.minusHomeScore);
            if (minusHomeScore == null) break missingView;
            missingId = R.id.plusAwayScore;
            Button plusAwayScore = (Button) ViewBindings.findChildViewById(view, R.id.plusAwayScore);
            if (plusAwayScore == null) break missingView;
            missingId = R.id.plusHomeScore;
            Button plusHomeScore = (Button) ViewBindings.findChildViewById(view, R.id.plusHomeScore);
            if (plusHomeScore == null) break missingView;
            missingId = R.id.resetAllButton;
            Button resetAllButton = (Button) ViewBindings.findChildViewById(view, R.id.resetAllButton);
            if (resetAllButton == null) break missingView;
            missingId = R.id.resetStatsButton;
            Button resetStatsButton = (Button) ViewBindings.findChildViewById(view, R.id.resetStatsButton);
            if (resetStatsButton == null) break missingView;
            missingId = R.id.score_separator;
            View scoreSeparator = ViewBindings.findChildViewById(view, R.id.score_separator);
            if (scoreSeparator == null) break missingView;
            missingId = R.id.set_label;
            TextView setLabel = (TextView) ViewBindings.findChildViewById(view, R.id.set_label);
            if (setLabel == null) break missingView;
            missingId = R.id.set_minus;
            Button setMinus = (Button) ViewBindings.findChildViewById(view, R.id.set_minus);
            if (setMinus == null) break missingView;
            missingId = R.id.set_plus;
            Button setPlus = (Button) ViewBindings.findChildViewById(view, R.id.set_plus);
            if (setPlus == null) break missingView;
            missingId = R.id.snipback_logo;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.snipback_logo) == null) break missingView;
            missingId = R.id.switch_ball_button;
            Button switchBallButton = (Button) ViewBindings.findChildViewById(view, R.id.switch_ball_button);
            if (switchBallButton == null) break missingView;
            missingId = R.id.teamandlogos;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.teamandlogos) == null) break missingView;
            missingId = R.id.teamandlogosaway;
            TextView teamandlogosaway = (TextView) ViewBindings.findChildViewById(view, R.id.teamandlogosaway);
            if (teamandlogosaway == null) break missingView;

            // The arguments are positional, so their order must match the TennisScoreCardBinding
            // constructor exactly.
            this.binding = new TennisScoreCardBinding((ConstraintLayout) view, awayLogo, awayName, awayScore,
                    bottomContainer, btnAway, btnAwayImageUpload, btnHome, btnHomeImageUpload, centreDivider,
                    gameName, homeLogo, homeName, homeScore, imageAwayLogo, imageHomeLogo, imgBackButton,
                    minusAwayScore, minusHomeScore, plusAwayScore, plusHomeScore, resetAllButton,
                    resetStatsButton, scoreSeparator, setLabel, setMinus, setPlus, switchBallButton,
                    teamandlogosaway);
            // requireArguments throws if the fragment was created without arguments; a bundle
            // lacking game_id_extra gives 0.
            this.gameId = requireArguments().getInt("game_id_extra");
            ((SharedPreferences) prefs$delegate.getValue()).getInt("user_id", 0);
            TennisScoreCardBinding viewBinding = this.binding;
            if (viewBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both logo images and both upload buttons start half transparent and disabled, so
            // taps on them do nothing until something enables them again.
            View awayImage = viewBinding.imageAwayLogo;
            awayImage.setAlpha(0.5f);
            View homeImage = viewBinding.imageHomeLogo;
            homeImage.setAlpha(0.5f);
            View homeUpload = viewBinding.btnHomeImageUpload;
            homeUpload.setAlpha(0.5f);
            View awayUpload = viewBinding.btnAwayImageUpload;
            awayUpload.setAlpha(0.5f);
            homeImage.setEnabled(false);
            awayImage.setEnabled(false);
            homeUpload.setEnabled(false);
            awayUpload.setEnabled(false);
            TennisScoreCardBinding listenerBinding = this.binding;
            if (listenerBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) listenerBinding.imgBackButton).setOnClickListener(new ScoreScreenClickListener(this, 0));
            ((Button) listenerBinding.btnHome).setOnClickListener(new TennisScoreButtonClickListener(2, listenerBinding, this));
            listenerBinding.btnAway.setOnClickListener(new TennisScoreButtonClickListener(3, listenerBinding, this));
            listenerBinding.btnHomeImageUpload.setOnClickListener(new ScoreScreenClickListener(this, 3));
            listenerBinding.btnAwayImageUpload.setOnClickListener(new ScoreScreenClickListener(this, 4));
            View resetAll = (Button) listenerBinding.resetAllButton;
            resetAll.setOnClickListener(new ScoreScreenClickListener(this, 5));
            ((Button) listenerBinding.plusHomeScore).setOnClickListener(new TennisScoreButtonClickListener(4, listenerBinding, this));
            listenerBinding.minusHomeScore.setOnClickListener(new TennisScoreButtonClickListener(5, listenerBinding, this));
            ((Button) listenerBinding.plusAwayScore).setOnClickListener(new TennisScoreButtonClickListener(6, listenerBinding, this));
            listenerBinding.minusAwayScore.setOnClickListener(new TennisScoreButtonClickListener(7, listenerBinding, this));
            ((Button) listenerBinding.setMinus).setOnClickListener(new TennisScoreButtonClickListener(0, listenerBinding, this));
            listenerBinding.setPlus.setOnClickListener(new TennisScoreButtonClickListener(1, listenerBinding, this));
            ((Button) listenerBinding.switchBallButton).setOnClickListener(new ScoreScreenClickListener(this, 1));
            // The reset-stats button gets its own listener, index 2, separate from reset-all's
            // index 5 listener set above.
            ((Button) listenerBinding.resetStatsButton).setOnClickListener(new ScoreScreenClickListener(this, 2));
            TennisScoreCardBinding rootBinding = this.binding;
            if (rootBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The root ConstraintLayout is returned as the fragment's view.
            ConstraintLayout root = rootBinding.rootView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // getResourceName gives the full package:type/entry name, so the message names the first
        // required view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the score-list unregister is guarded: an IllegalArgumentException there is logged
        // and the image receiver is still unregistered, but the second call has no guard.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(requireContext());
        try {
            instance.unregisterReceiver((BroadcastReceiver) scoreListReceiver$delegate.getValue());
        } catch (IllegalArgumentException e) {
            Log.d(this.logTag, "onPause: Receiver not registered/already unregistered");
        }
        instance.unregisterReceiver((BroadcastReceiver) s3ImageReceiver$delegate.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(requireContext());
        // Both receivers are registered under fixed action names on every resume and removed in
        // onPause, so they get broadcasts only between those two callbacks.
        AppHelpers.registerReceiver("tennis_score_list_receiver", instance, (BroadcastReceiver) scoreListReceiver$delegate.getValue());
        AppHelpers.registerReceiver("s3_image_url_result", instance, (BroadcastReceiver) s3ImageReceiver$delegate.getValue());
        // The restore runs after both receivers are registered; clearing the flag stops it from
        // running again on later resumes.
        if (this.needsRestore) {
            getScoreControl().restoreExistingScorecard();
            this.needsRestore = false;
        }
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The system bars are hidden again on every resume.
        AppUtilKt.hideSystemBars(requireActivity);
    }

    /**
     * Every value is fetched fresh from the score control on each call, and the logos are loaded
     * last; a null binding throws rather than being skipped.
     */
    public final void bindScores() {
        TennisScoreCardBinding scoreBinding = this.binding;
        if (scoreBinding != null) {
            ((Button) scoreBinding.btnHome).setText(getScoreControl().getHomeTeamCode());
            String awayTeamCode = getScoreControl().getAwayTeamCode();
            scoreBinding.btnAway.setText(awayTeamCode);
            String homeTeamCode = getScoreControl().getHomeTeamCode();
            scoreBinding.homeName.setText(homeTeamCode);
            String awayTeamCode2 = getScoreControl().getAwayTeamCode();
            scoreBinding.awayName.setText(awayTeamCode2);
            String homeScoreDisplayCount = getScoreControl().getHomeScoreDisplayCount();
            scoreBinding.homeScore.setText(homeScoreDisplayCount);
            String awayScoreDisplayCount = getScoreControl().getAwayScoreDisplayCount();
            scoreBinding.awayScore.setText(awayScoreDisplayCount);
            String displaySet = getScoreControl().getDisplaySet();
            scoreBinding.setLabel.setText(displaySet);
            loadHomeLogo(scoreBinding);
            loadAwayLogo(scoreBinding);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * An empty logo URL sets gallery icons on both away images; any other string is loaded into
     * both, so the two images always show the same picture.
     */
    public final void loadAwayLogo(TennisScoreCardBinding binding) {
        String awayTeamLogoUrl = getScoreControl().getAwayTeamLogoUrl();
        if (awayTeamLogoUrl.length() == 0) {
            Utils utils = Utils.INSTANCE;
            Context requireContext = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Utils.setGalleryIcons(requireContext, kotlin.collections.CollectionsKt.listOf(new ImageView[]{binding.awayLogo, binding.imageAwayLogo}));
            return;
        }
        Utils utils2 = Utils.INSTANCE;
        Context requireContext2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        Utils.loadImageIntoViews(requireContext2, awayTeamLogoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{binding.awayLogo, binding.imageAwayLogo}));
    }

    /**
     * Same rule as loadAwayLogo, applied to the two home images.
     */
    public final void loadHomeLogo(TennisScoreCardBinding binding) {
        String homeTeamLogoUrl = getScoreControl().getHomeTeamLogoUrl();
        if (homeTeamLogoUrl.length() == 0) {
            Utils utils = Utils.INSTANCE;
            Context requireContext = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Utils.setGalleryIcons(requireContext, kotlin.collections.CollectionsKt.listOf(new ImageView[]{binding.homeLogo, binding.imageHomeLogo}));
            return;
        }
        Utils utils2 = Utils.INSTANCE;
        Context requireContext2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        Utils.loadImageIntoViews(requireContext2, homeTeamLogoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{binding.homeLogo, binding.imageHomeLogo}));
    }
}
