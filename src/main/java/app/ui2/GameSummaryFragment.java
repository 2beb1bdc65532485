/*
 * Shows a volleyball score card locked to landscape. Team codes, display scores and logos are read
 * from a lazily built VolleyballScoreControl and written into a ScoreBinding that onCreateView
 * builds by hand. The ScoreListener callback onScoreChanged redraws the whole card through
 * bindScoreboard. The lifecycle runs in a fixed order: onCreate saves the prior screen orientation
 * and locks landscape, and onCreateView builds the binding and wires the click listeners. Then
 * onResume registers two local broadcast receivers and restores the saved scorecard once, and
 * onPause unregisters them. Finally onDestroy puts the orientation back unless the activity is
 * only being recreated.
 */
package app.ui2;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.DialogHelper;
import android.content.BroadcastReceiver;
import android.content.pm.ActivityInfo;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import app.binding.ScoreBinding;
import app.download2.AppUtilKt;
import listeners.ScoreListener;
import app.ui.GetContentCallback;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.VolleyballScoreControl;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import kotlin.Lazy;

import java.util.Arrays;
import java.util.List;

/**
 * Volleyball score card fragment, locked to landscape while shown.
 */
public final class GameSummaryFragment extends Fragment implements ScoreListener {

    public static final int $stable;

    /**
     * Set only in onCreateView; bindScoreboard and the logo methods read it without a null check,
     * so they must not run before the view exists.
     */
    public ScoreBinding binding;
    /**
     * Taken from the "game_id_extra" argument in onCreateView; Bundle.getInt gives 0 when the key
     * is absent.
     */
    public int gameId;
    /**
     * Set in onCreate and cleared by the first onResume after it, so restoreExistingScorecard runs
     * once per fragment creation rather than on every resume. A recreated fragment goes through
     * onCreate again and restores again.
     */
    public boolean needsRestore;

    /**
     * Holds the orientation the activity asked for before this fragment forced landscape, so
     * onDestroy can hand it back. It also survives recreation through the "previous_orientation"
     * key written in onSaveInstanceState.
     */
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Used as the Log tag in onPause.
     */
    public final String logTag = GameSummaryFragment.class.getCanonicalName();

    public boolean active = true;

    static {
        $stable = 0;
    }

    /**
     * Nothing is done here when the listener reports the out limit; only score changes redraw the
     * card.
     */
    @Override
    public final void onMaxOutsReached() {
    }

    /**
     * Redraws the full card from the score control rather than patching single views, so every
     * change in the control shows up at once.
     */
    @Override
    public final void onScoreChanged() {
        bindScoreboard();
    }

    /**
     * The home logo is drawn into both home image views, homeLogo and imageHomeLogo, so both
     * always show the same picture.
     */
    public final void updateHomeLogo(@NonNull ScoreBinding binding) {
        String homeLogoUrl = getScoreControl().getHomeTeamLogoUrl();

        List<ImageView> homeLogoViews = Arrays.asList(binding.homeLogo, binding.imageHomeLogo);

        // An empty URL means no logo has been set, so both views get the gallery placeholder icons
        // instead of a load attempt; any other string is handed to loadImageIntoViews as the image
        // source.
        if (homeLogoUrl.isEmpty()) {
            Utils.INSTANCE.setGalleryIcons(requireContext(), homeLogoViews);
        } else {
            Utils.INSTANCE.loadImageIntoViews(requireContext(), homeLogoUrl, homeLogoViews);
        }
    }

    /**
     * Mirrors updateHomeLogo for the away side, using awayLogo and imageAwayLogo and the away logo
     * URL.
     */
    public final void updateAwayLogo(@NonNull ScoreBinding binding) {
        String awayLogoUrl = getScoreControl().getAwayTeamLogoUrl();

        List<ImageView> awayLogoViews = Arrays.asList(binding.awayLogo, binding.imageAwayLogo);

        if (awayLogoUrl.isEmpty()) {
            Utils.INSTANCE.setGalleryIcons(requireContext(), awayLogoViews);
        } else {
            Utils.INSTANCE.loadImageIntoViews(requireContext(), awayLogoUrl, awayLogoViews);
        }
    }

    /**
     * Pulls every displayed value from the score control on each call, so the card always matches
     * the control and never carries values of its own. Team codes go to the two team buttons and
     * the name views, the display counts go to the score views, and the logos are redrawn last.
     */
    public final void bindScoreboard() {
        ScoreBinding binding = this.binding;

        String homeCode = getScoreControl().getHomeTeamCode();
        binding.btnHome.setText(homeCode);
        String awayCode = getScoreControl().getAwayTeamCode();
        binding.btnAway.setText(awayCode);

        String homeName = getScoreControl().getHomeTeamCode();
        binding.homeName.setText(homeName);
        String awayName = getScoreControl().getAwayTeamCode();
        binding.awayName.setText(awayName);

        // Scores
        String homeScore = getScoreControl().getHomeScoreDisplayCount();
        binding.homeScore.setText(homeScore);
        String awayScore = getScoreControl().getAwayScoreDisplayCount();
        binding.awayScore.setText(awayScore);

        // Logos are refreshed on every score change too, so a logo URL set in the control shows up
        // on the next redraw.
        updateHomeLogo(binding);
        updateAwayLogo(binding);
    }

    /**
     * Registered in the constructor for the GetContent contract; the callback object decides what
     * happens with the chosen content.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Built on first access through GameSummaryDependencyFactory with selector 2; later reads
     * return the same instance.
     */
    public final kotlin.Lazy scoreControl;

    /**
     * The lazy holder is untyped, so the cast here sets the type the rest of the fragment relies
     * on. The first call builds the control.
     */
    public final VolleyballScoreControl getScoreControl() { return (VolleyballScoreControl) scoreControl.getValue(); }

    /**
     * Lazy DialogHelper built by the dependency factory with selector 0.
     */
    public final kotlin.Lazy<DialogHelper> lazyHelper;

    /**
     * Lazy receiver, factory selector 3, registered for "volleyball_score_list_receiver" in
     * onResume and unregistered in onPause.
     */
    public final kotlin.Lazy scoreListReceiver;

    /**
     * Lazy receiver, factory selector 1, registered for "s3_image_url_result" in onResume and
     * unregistered in onPause.
     */
    public final kotlin.Lazy s3ImageReceiver;

    /**
     * Everything is set up here, before the fragment is attached, because AndroidX only allows
     * registerForActivityResult before the fragment reaches the created state. The lazy holders
     * cost nothing until first read.
     */
    public GameSummaryFragment() {
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new GetContentCallback(this, 13));
        // Throws if registration somehow returned null, so the launcher field is never left null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.imagePickerLauncher = launcher;

        // The int given to GameSummaryDependencyFactory picks what each holder supplies. The values do not
        // follow field order, so keep each one paired with its field.
        this.scoreControl = kotlin.LazyKt.lazy(new GameSummaryDependencyFactory(this, 2));
        this.lazyHelper = (kotlin.Lazy) kotlin.LazyKt.lazy(new GameSummaryDependencyFactory(this, 0));
        this.scoreListReceiver = kotlin.LazyKt.lazy(new GameSummaryDependencyFactory(this, 3));
        this.s3ImageReceiver = kotlin.LazyKt.lazy(new GameSummaryDependencyFactory(this, 1));
    }

    /**
     * Runs before onCreateView, so landscape is requested before the card's layout is inflated.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remember the orientation in effect before this fragment, then lock to landscape
        previousOrientation = savedInstanceState != null
                ? savedInstanceState.getInt("previous_orientation", requireActivity().getRequestedOrientation())
                : requireActivity().getRequestedOrientation();
        // Locking here means a rotation of the device no longer recreates the screen into portrait
        // while the card is up.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Mark that we need to restore when resuming
        needsRestore = true;
    }

    /**
     * Needed because after recreation the activity already reports landscape, which this fragment
     * set; without the saved value, onCreate would treat landscape as the prior orientation and
     * never hand the real one back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("previous_orientation", previousOrientation);
    }

    /**
     * Hands the saved orientation back to the activity when the fragment goes away for good.
     */
    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        // During a configuration change the fragment is recreated and locks landscape again, so
        // restoring here would cause a needless switch back and forth. A null activity means there
        // is nothing to restore.
        if (activity != null && !activity.isChangingConfigurations()) {
            activity.setRequestedOrientation(previousOrientation);
        }
        super.onDestroy();
    }

    /**
     * Inflates volleyball_score_card and checks the required child views one at a time, building
     * the binding only when all of them are found. It then reads the game id and attaches click
     * listeners, and returns the root ConstraintLayout.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.volleyball_score_card, container, false);

        // id always holds the view id being looked up, so when a lookup fails the nested ifs fall
        // through with id still naming the missing view for the error message below.
        int id = R.id.away_logo;
        ImageView awayLogo = (ImageView)ViewBindings.findChildViewById(view, id);
        if (awayLogo != null) {
            id = R.id.away_name;
            TextView awayName = (TextView)ViewBindings.findChildViewById(view, id);
            if (awayName != null) {
                id = R.id.away_name_container;
                ConstraintLayout awayNameContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                if (awayNameContainer != null) {
                    id = R.id.away_score;
                    TextView awayScore = (TextView)ViewBindings.findChildViewById(view, id);
                    if (awayScore != null) {
                        id = R.id.bottom_container;
                        View bottomContainer = ViewBindings.findChildViewById(view, id);
                        if (bottomContainer != null) {
                            id = R.id.btn_away;
                            Button btnAway = (Button)ViewBindings.findChildViewById(view, id);
                            if (btnAway != null) {
                                id = R.id.btn_away_image_upload;
                                Button btnAwayImageUpload = (Button)ViewBindings.findChildViewById(view, id);
                                if (btnAwayImageUpload != null) {
                                    id = R.id.btn_home;
                                    Button btnHome = (Button)ViewBindings.findChildViewById(view, id);
                                    if (btnHome != null) {
                                        id = R.id.btn_home_image_upload;
                                        Button btnHomeImageUpload = (Button)ViewBindings.findChildViewById(view, id);
                                        if (btnHomeImageUpload != null) {
                                            id = R.id.centreDivider;
                                            View centreDivider = (View)ViewBindings.findChildViewById(view, id);
                                            if (centreDivider != null) {
                                                id = R.id.clock;
                                                TextView clock = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (clock != null) {
                                                    id = R.id.clock_toggle;
                                                    Button clockToggle = (Button)ViewBindings.findChildViewById(view, id);
                                                    if (clockToggle != null) {
                                                        id = R.id.gameName;
                                                        TextView gameName = (TextView)ViewBindings.findChildViewById(view, id);
                                                        if (gameName != null) {
                                                            id = R.id.guideline_horizontal;
                                                            Guideline guidelineHorizontal = (Guideline)ViewBindings.findChildViewById(view, id);
                                                            if (guidelineHorizontal != null) {
                                                                id = R.id.guideline_vertical;
                                                                Guideline guidelineVertical = (Guideline)ViewBindings.findChildViewById(view, id);
                                                                if (guidelineVertical != null) {
                                                                    id = R.id.home_logo;
                                                                    ImageView homeLogo = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                    if (homeLogo != null) {
                                                                        id = R.id.home_name;
                                                                        TextView homeName = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (homeName != null) {
                                                                            id = R.id.home_name_container;
                                                                            ConstraintLayout homeNameContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                                                            if (homeNameContainer != null) {
                                                                                id = R.id.home_score;
                                                                                TextView homeScore = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                if (homeScore != null) {
                                                                                    id = R.id.imageAwayLogo;
                                                                                    ImageView imageAwayLogo = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                    if (imageAwayLogo != null) {
                                                                                        id = R.id.imageHomeLogo;
                                                                                        ImageView imageHomeLogo = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                        if (imageHomeLogo != null) {
                                                                                            id = R.id.imgBackButton;
                                                                                            ImageView imgBackButton = (ImageView)ViewBindings.findChildViewById(view, id);
                                                                                            if (imgBackButton != null) {
                                                                                                id = R.id.minusAwayScore;
                                                                                                Button minusAwayScore = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                if (minusAwayScore != null) {
                                                                                                    id = R.id.minusHomeScore;
                                                                                                    Button minusHomeScore = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                    if (minusHomeScore != null) {
                                                                                                        id = R.id.pitcher_label;
                                                                                                        TextView pitcherLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                        if (pitcherLabel != null) {
                                                                                                            id = R.id.plusAwayScore;
                                                                                                            Button plusAwayScore = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                            if (plusAwayScore != null) {
                                                                                                                id = R.id.plusHomeScore;
                                                                                                                Button plusHomeScore = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                                if (plusHomeScore != null) {
                                                                                                                    id = R.id.resetAllButton;
                                                                                                                    Button resetAllButton = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                                    if (resetAllButton != null) {
                                                                                                                        id = R.id.resetPossessionButton;
                                                                                                                        Button resetPossessionButton = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                                        if (resetPossessionButton != null) {
                                                                                                                            id = R.id.resetStatsButton;
                                                                                                                            Button resetStatsButton = (Button)ViewBindings.findChildViewById(view, id);
                                                                                                                            if (resetStatsButton != null) {
                                                                                                                                id = R.id.score_separator;
                                                                                                                                View scoreSeparator = (View)ViewBindings.findChildViewById(view, id);
                                                                                                                                if (scoreSeparator != null) {
                                                                                                                                    id = R.id.teamandlogos;
                                                                                                                                    TextView teamandlogos = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (teamandlogos != null) {
                                                                                                                                        id = R.id.teamandlogosaway;
                                                                                                                                        TextView teamandlogosaway = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (teamandlogosaway != null) {
                                                                                                                                            // The layout root must be a ConstraintLayout, or
                                                                                                                                            // this cast throws a ClassCastException.
                                                                                                                                            this.binding = new ScoreBinding((ConstraintLayout)view, awayLogo, awayName, awayScore, btnAway, btnAwayImageUpload, btnHome, btnHomeImageUpload, homeLogo, homeName, homeScore, imageAwayLogo, imageHomeLogo, imgBackButton, minusAwayScore, minusHomeScore, plusAwayScore, plusHomeScore, resetAllButton, resetStatsButton);

                                                                                                                                            // requireArguments throws IllegalStateException when
                                                                                                                                            // the fragment was created without an arguments
                                                                                                                                            // Bundle.
                                                                                                                                            this.gameId = this.requireArguments().getInt("game_id_extra");

                                                                                                                                            ScoreBinding binding = this.binding;

                                                                                                                                            // The first int of each listener selects its action.
                                                                                                                                            // GameSummaryClickListener uses 0 to 4 and
                                                                                                                                            // VolleyballScoreClickListener uses 0 to 5, with 0 going to
                                                                                                                                            // the away minus button.
                                                                                                                                            binding.imgBackButton.setOnClickListener((new GameSummaryClickListener(this,0)));
                                                                                                                                            // The team code buttons take the binding too, so
                                                                                                                                            // their listeners can act on the card's views
                                                                                                                                            // directly.
                                                                                                                                            binding.btnHome.setOnClickListener(new VolleyballScoreClickListener(1, binding, this));
                                                                                                                                            binding.btnAway.setOnClickListener(new VolleyballScoreClickListener(2, binding, this));


                                                                                                                                            // The upload, reset-all and reset-stats buttons
                                                                                                                                            // share one listener class, told apart by selectors
                                                                                                                                            // 1 to 4.
                                                                                                                                            binding.btnHomeImageUpload.setOnClickListener(new GameSummaryClickListener(this,1));
                                                                                                                                            binding.btnAwayImageUpload.setOnClickListener(new GameSummaryClickListener(this,2));
                                                                                                                                            binding.resetAllButton.setOnClickListener(new GameSummaryClickListener(this,3));
                                                                                                                                            binding.resetStatsButton.setOnClickListener(new GameSummaryClickListener(this,4));

                                                                                                                                            // Plus and minus buttons for both sides use
                                                                                                                                            // VolleyballScoreClickListener, each with its own
                                                                                                                                            // selector and the same binding.
                                                                                                                                            binding.plusHomeScore.setOnClickListener(new VolleyballScoreClickListener(3, binding, this));
                                                                                                                                            binding.minusHomeScore.setOnClickListener(new VolleyballScoreClickListener(4, binding, this));
                                                                                                                                            binding.plusAwayScore.setOnClickListener(new VolleyballScoreClickListener(5, binding, this));
                                                                                                                                            binding.minusAwayScore.setOnClickListener(new VolleyballScoreClickListener(0, binding, this));

                                                                                                                                            binding = this.binding;
                                                                                                                                            if (binding == null) {
                                                                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                throw null;
                                                                                                                                            } else {

                                                                                                                                                // This root is the layout inflated above, so the
                                                                                                                                                // fragment's view and the binding share one view
                                                                                                                                                // tree.
                                                                                                                                                ConstraintLayout root = binding.rootView;
                                                                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
            }
        }

        // Reached only when a lookup fails. For example, if the layout has no clock view, the nest
        // stops at the clock check with id equal to R.id.clock, and the exception message ends
        // with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Undoes the registrations made in onResume so neither receiver gets broadcasts while the
     * fragment is not in the foreground. Reading the lazy values here builds the receivers if
     * onResume never did.
     */
    @Override
    public final void onPause() {
        super.onPause();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        try {
            // An IllegalArgumentException from this unregister is logged and swallowed, so onPause
            // still goes on to the second receiver.
            localBroadcastManager.unregisterReceiver((BroadcastReceiver) scoreListReceiver.getValue());
        } catch (IllegalArgumentException e) {
            // Receiver was already unregistered or never registered
            Log.d(logTag, "onPause: Receiver not registered/already unregistered");
        }
        // Unlike the score list receiver, this unregister has no guard around it.
        localBroadcastManager.unregisterReceiver((BroadcastReceiver) s3ImageReceiver.getValue());
    }

    /**
     * Pairs with onPause: the receivers are registered on every resume and removed on every pause.
     */
    @Override
    public final void onResume() {
        super.onResume();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());

        // Register Score List/Log Receiver
        AppHelpers.registerReceiver("volleyball_score_list_receiver", localBroadcastManager, (BroadcastReceiver) scoreListReceiver.getValue());

        // Register S3 Image Upload Receiver
        AppHelpers.registerReceiver("s3_image_url_result", localBroadcastManager, (BroadcastReceiver) s3ImageReceiver.getValue());

        // Restore the existing scorecard once after creation
        if (needsRestore) {
            // Placed after registering the receivers, so broadcasts sent as a result of the
            // restore already have a receiver.
            getScoreControl().restoreExistingScorecard();
            needsRestore = false;
        }

        // Called on every resume, not once, so the system bars are hidden again whenever the
        // fragment comes back to the foreground.
        FragmentActivity activity = requireActivity();
        AppUtilKt.hideSystemBars(activity);
    }

}
