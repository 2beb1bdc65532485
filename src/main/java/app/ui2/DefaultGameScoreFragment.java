/*
 * Shows and edits a home-versus-away scoreboard locked to landscape. onCreateView inflates the
 * layout, binds the required children into a HomeAwayPanelBinding and wires click listeners, while
 * team codes, scores and logos come from a lazily created DefaultGameScoreControl. The control
 * reports back through the ScoreListener callbacks, and onScoreChanged redraws the panel with
 * refreshScores. onResume registers two local broadcast receivers and, only on the first resume
 * after onCreate, asks the control to restore the stored scorecard; onPause unregisters both
 * receivers. The binding field is set only between onCreateView and onDestroyView, so any method
 * reading it needs the view to exist.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.DefaultGameScoreControl;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.room.AppHelpers;

import app.binding.HomeAwayPanelBinding;
import kotlin.Lazy;
import listeners.ScoreListener;
import app.ui.GetContentCallback;
import app.download2.AppUtilKt;

public final class DefaultGameScoreFragment extends Fragment implements ScoreListener {
    /**
     * Passed to setRequestedOrientation in onCreate, where 0 is the platform value for landscape
     * screen orientation.
     */
    public static final int LANDSCAPE_ORIENTATION = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; refreshScores and the logo methods read
     * it, so they work only while the view exists.
     */
    public HomeAwayPanelBinding binding;
    /**
     * Read from the fragment arguments under the key game_id_extra; getInt yields 0 when the key
     * is absent.
     */
    public int gameId;
    /**
     * Holds the score control, built by ObjectFactoryLambda with index 2 on the first
     * getGameScoreControl call and reused afterwards.
     */
    public final Lazy gameScoreControl$delegate;
    /**
     * True after onCreate; onResume restores the saved scorecard once and clears the flag, so
     * later resumes keep the score already in the control.
     */
    public boolean restoreScorecardPending;
    public final Lazy scoreUpdater$delegate;
    /**
     * Log tag used by onPause, holding the fully qualified class name.
     */
    public final String TAG = DefaultGameScoreFragment.class.getCanonicalName();
    public boolean active = true;
    /**
     * Receiver registered under baseball_score_list_receiver, built lazily by index 3; registered
     * in onResume and unregistered in onPause.
     */
    public final Lazy scoreListReceiver$delegate;
    /**
     * Receiver registered under s3_image_url_result, built lazily by index 1, with the same resume
     * and pause pairing.
     */
    public final Lazy imageUrlReceiver$delegate;
    /**
     * Launcher for a GetContent picker whose result goes to GetContentCallback with code 6.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    public DefaultGameScoreFragment() {
        // registerForActivityResult has to run before the fragment is created, which is why it
        // sits in the constructor rather than in a click handler.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new GetContentCallback(this, 6));
        imagePickerLauncher = launcher;
        // the delegates are created lazily on first access
        gameScoreControl$delegate = kotlin.LazyKt.lazy(new ObjectFactoryLambda(this, 2));
        scoreUpdater$delegate = kotlin.LazyKt.lazy(new ObjectFactoryLambda(this, 0));
        scoreListReceiver$delegate = kotlin.LazyKt.lazy(new ObjectFactoryLambda(this, 3));
        imageUrlReceiver$delegate = kotlin.LazyKt.lazy(new ObjectFactoryLambda(this, 1));
    }

    public final DefaultGameScoreControl getGameScoreControl() {
        // The first call triggers creation; later calls return the same control instance.
        return (DefaultGameScoreControl) this.gameScoreControl$delegate.getValue();
    }

    /**
     * Copies both team codes, both displayed scores and both logos from the control into the bound
     * views; the binding must be non-null, so call it only between onCreateView and onDestroyView.
     */
    public final void refreshScores() {
        HomeAwayPanelBinding listItemBinding3 = this.binding;
        ((Button) listItemBinding3.dividerView).setText(getGameScoreControl().getHomeTeamCode());
        String awayTeamCode = getGameScoreControl().getAwayTeamCode();
        listItemBinding3.button.setText(awayTeamCode);
        listItemBinding3.detailText.setText(getGameScoreControl().getHomeTeamCode());
        listItemBinding3.titleText.setText(getGameScoreControl().getAwayTeamCode());
        // Scores come from the display-count getters and are set on statusText and subtitleText as
        // returned.
        listItemBinding3.statusText.setText(getGameScoreControl().getHomeScoreDisplayCount());
        listItemBinding3.subtitleText.setText(getGameScoreControl().getAwayScoreDisplayCount());
        // Logos are refreshed last, after the text, each side through its own method.
        updateHomeLogo(listItemBinding3);
        updateAwayLogo(listItemBinding3);
    }

    /**
     * Fills the two away image views, imageView and accentImage. An empty URL from the control
     * falls back to Utils.setGalleryIcons, and any other string is loaded into both views with
     * Utils.loadImageIntoViews.
     */
    public final void updateAwayLogo(HomeAwayPanelBinding listItemBinding3) {
        String awayTeamLogoUrl = getGameScoreControl().getAwayTeamLogoUrl();
        // The URL is dereferenced here, so the control must return a string, possibly empty, and
        // not null.
        if (awayTeamLogoUrl.length() == 0) {
            Context contextRequireContext = requireContext();
            // listOf wraps both views so one call updates the pair together.
            Utils.setGalleryIcons(contextRequireContext, kotlin.collections.CollectionsKt.listOf(new ImageView[]{listItemBinding3.imageView, listItemBinding3.accentImage}));
        } else {
            Context contextRequireContext2 = requireContext();
            Utils.loadImageIntoViews(contextRequireContext2, awayTeamLogoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{listItemBinding3.imageView, listItemBinding3.accentImage}));
        }
    }

    /**
     * Same branching as updateAwayLogo for the home side, targeting badgeImage and rule.
     */
    public final void updateHomeLogo(HomeAwayPanelBinding listItemBinding3) {
        String homeTeamLogoUrl = getGameScoreControl().getHomeTeamLogoUrl();
        if (homeTeamLogoUrl.length() == 0) {
            Context contextRequireContext = requireContext();
            Utils.setGalleryIcons(contextRequireContext, kotlin.collections.CollectionsKt.listOf(new ImageView[]{listItemBinding3.badgeImage, listItemBinding3.rule}));
        } else {
            Context contextRequireContext2 = requireContext();
            Utils.loadImageIntoViews(contextRequireContext2, homeTeamLogoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{listItemBinding3.badgeImage, listItemBinding3.rule}));
        }
    }

    @Override
    public final void onMaxOutsReached() {
    }

    @Override
    public final void onScoreChanged() {
        // Every score change triggers a full redraw of names, scores and logos rather than
        // updating only the changed value.
        refreshScores();
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to landscape before the view is built.
        requireActivity().setRequestedOrientation(LANDSCAPE_ORIENTATION);
        // Arms the one-time scorecard restore that the next onResume performs.
        this.restoreScorecardPending = true;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflate = inflater.inflate(R.layout.defaultgame_scorebord_input, container, false);
        // Before each lookup, i holds that view's id, so when a lookup returns null the thrown
        // exception names the first missing view; every looked-up view must exist for the binding
        // to be built.
        int i = R.id.away_logo;
        // findChildViewById searches the inflated tree and returns null when no descendant has the
        // id.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.away_logo);
        if (imageView != null) {
            i = R.id.away_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.away_name);
            if (textView != null) {
                i = R.id.away_name_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.away_name_container);
                if (constraintLayout != null) {
                    i = R.id.away_score;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.away_score);
                    if (textView2 != null) {
                        i = R.id.bottom_container;
                        View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.bottom_container);
                        if (viewFindChildViewById != null) {
                            i = R.id.btn_away;
                            Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_away);
                            if (button != null) {
                                i = R.id.btn_away_image_upload;
                                Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_away_image_upload);
                                if (button2 != null) {
                                    i = R.id.btn_home;
                                    Button button3 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_home);
                                    if (button3 != null) {
                                        i = R.id.btn_home_image_upload;
                                        Button button4 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btn_home_image_upload);
                                        if (button4 != null) {
                                            i = R.id.centreDivider;
                                            View viewFindChildViewById2 = ViewBindings.findChildViewById(viewInflate, R.id.centreDivider);
                                            if (viewFindChildViewById2 != null) {
                                                i = R.id.clock;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.clock);
                                                if (textView3 != null) {
                                                    i = R.id.clock_toggle;
                                                    Button button5 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.clock_toggle);
                                                    if (button5 != null) {
                                                        i = R.id.gameName;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.gameName);
                                                        if (textView4 != null) {
                                                            i = R.id.guideline_horizontal;
                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline_horizontal);
                                                            if (guideline != null) {
                                                                i = R.id.guideline_vertical;
                                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline_vertical);
                                                                if (guideline2 != null) {
                                                                    i = R.id.home_logo;
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.home_logo);
                                                                    if (imageView2 != null) {
                                                                        i = R.id.home_name;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.home_name);
                                                                        if (textView5 != null) {
                                                                            i = R.id.home_name_container;
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.home_name_container);
                                                                            if (constraintLayout2 != null) {
                                                                                i = R.id.home_score;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.home_score);
                                                                                if (textView6 != null) {
                                                                                    i = R.id.imageAwayLogo;
                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageAwayLogo);
                                                                                    if (imageView3 != null) {
                                                                                        i = R.id.imageHomeLogo;
                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageHomeLogo);
                                                                                        if (imageView4 != null) {
                                                                                            i = R.id.imgBackButton;
                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgBackButton);
                                                                                            if (imageView5 != null) {
                                                                                                i = R.id.minusAwayScore;
                                                                                                Button button6 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.minusAwayScore);
                                                                                                if (button6 != null) {
                                                                                                    i = R.id.minusHomeScore;
                                                                                                    Button button7 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.minusHomeScore);
                                                                                                    if (button7 != null) {
                                                                                                        i = R.id.pitcher_label;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.pitcher_label);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.plusAwayScore;
                                                                                                            Button button8 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.plusAwayScore);
                                                                                                            if (button8 != null) {
                                                                                                                i = R.id.plusHomeScore;
                                                                                                                Button button9 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.plusHomeScore);
                                                                                                                if (button9 != null) {
                                                                                                                    i = R.id.resetAllButton;
                                                                                                                    Button button10 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.resetAllButton);
                                                                                                                    if (button10 != null) {
                                                                                                                        i = R.id.resetStatsButton;
                                                                                                                        Button button11 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.resetStatsButton);
                                                                                                                        if (button11 != null) {
                                                                                                                            i = R.id.score_separator;
                                                                                                                            View viewFindChildViewById3 = ViewBindings.findChildViewById(viewInflate, R.id.score_separator);
                                                                                                                            if (viewFindChildViewById3 != null) {
                                                                                                                                i = R.id.teamandlogos;
                                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.teamandlogos);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    i = R.id.teamandlogosaway;
                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.teamandlogosaway);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        // The two guidelines, home_name_container and
                                                                                                                                        // pitcher_label must be present but are not passed
                                                                                                                                        // into the binding; the root cast assumes the
                                                                                                                                        // layout's top element is a ConstraintLayout.
                                                                                                                                        this.binding = new HomeAwayPanelBinding((ConstraintLayout) viewInflate, imageView, textView, constraintLayout, textView2, viewFindChildViewById, button, button2, button3, button4, viewFindChildViewById2, textView3, button5, textView4, imageView2, textView5, textView6, imageView3, imageView4, imageView5, button6, button7, button8, button9, button10, button11, viewFindChildViewById3, textView8, textView9);
                                                                                                                                        // requireArguments throws if the fragment was
                                                                                                                                        // created without arguments, so callers must supply
                                                                                                                                        // a Bundle; a Bundle without game_id_extra gives 0.
                                                                                                                                        this.gameId = requireArguments().getInt("game_id_extra");
                                                                                                                                        HomeAwayPanelBinding listItemBinding3 = this.binding;
                                                                                                                                        // wire the back, team, score, logo and reset controls
                                                                                                                                        listItemBinding3.spacer.setOnClickListener(new ResetScoresClickListener(this, 0));
                                                                                                                                        listItemBinding3.dividerView.setOnClickListener(new DefaultScoreButtonClickListener(1, listItemBinding3, this));
                                                                                                                                        listItemBinding3.button.setOnClickListener(new DefaultScoreButtonClickListener(2, listItemBinding3, this));
                                                                                                                                        listItemBinding3.button3.setOnClickListener(new ResetScoresClickListener(this, 1));
                                                                                                                                        listItemBinding3.button2.setOnClickListener(new ResetScoresClickListener(this, 2));
                                                                                                                                        listItemBinding3.extraView.setOnClickListener(new ResetScoresClickListener(this, 3));
                                                                                                                                        listItemBinding3.primaryButton.setOnClickListener(new ResetScoresClickListener(this, 4));
                                                                                                                                        listItemBinding3.footerView.setOnClickListener(new DefaultScoreButtonClickListener(3, listItemBinding3, this));
                                                                                                                                        listItemBinding3.headerView.setOnClickListener(new DefaultScoreButtonClickListener(4, listItemBinding3, this));
                                                                                                                                        listItemBinding3.contentView.setOnClickListener(new DefaultScoreButtonClickListener(5, listItemBinding3, this));
                                                                                                                                        listItemBinding3.button5.setOnClickListener(new DefaultScoreButtonClickListener(0, listItemBinding3, this));
                                                                                                                                        HomeAwayPanelBinding listItemBinding32 = this.binding;
                                                                                                                                        // Returns the binding's root, which is the inflated
                                                                                                                                        // view itself.
                                                                                                                                        ConstraintLayout root = listItemBinding32.rootView;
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The binding is dropped once the view is destroyed, so it does not hold the old view
        // hierarchy while the fragment instance lives on.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // getInstance returns the app-wide local manager, so this unregisters from the same object
        // onResume registered with; receivers only get broadcasts while the fragment is resumed.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        try {
            // An IllegalArgumentException here is logged and swallowed, so the second unregister
            // below still runs.
            localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.scoreListReceiver$delegate.getValue());
        } catch (IllegalArgumentException unused) {
            Log.d(this.TAG, "onPause: Receiver not registered/already unregistered");
        }
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) this.imageUrlReceiver$delegate.getValue());
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // Both receivers are registered on each resume, matching the two unregister calls in
        // onPause.
        AppHelpers.registerReceiver("baseball_score_list_receiver", localBroadcastManager, (BroadcastReceiver) this.scoreListReceiver$delegate.getValue());
        AppHelpers.registerReceiver("s3_image_url_result", localBroadcastManager, (BroadcastReceiver) this.imageUrlReceiver$delegate.getValue());
        // Only the first resume after onCreate restores, because the flag is cleared right after;
        // a resume following a pause skips it.
        if (this.restoreScorecardPending) {
            getGameScoreControl().restoreExistingScorecard();
            this.restoreScorecardPending = false;
        }
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        // Runs on every resume, so the scoreboard is shown with the system bars hidden again after
        // returning from a pause.
        AppUtilKt.hideSystemBars(fragmentActivityRequireActivity);
    }
}
