/*
 * Shows a scorecard for one lift. It has good and bad indicators, a lift-type choice, a weight
 * header and a countdown, and it wires click listeners onto these controls. A
 * WeightliftingScoreControl, obtained lazily, holds the current score item. onScoreChanged reads
 * that item and repaints the card only while the current time lies in the item's time window,
 * restarting the countdown toward the window's end. onCreateView must run first, because every
 * painting method reads the binding it builds and throws if it is unset; the lifecycle methods
 * pair receiver registration across onResume and onPause and cancel the countdown with the view.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import app.binding.ResultCardBinding;
import app.download2.AppUtilKt;
import listeners.ScoreListener;
import app.stats.LiftType;
import app.ui.RadioCheckedHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.WeightliftingScoreControl;
import com.garlato.snipbackai.data.WeightliftingScorecardItem;
import com.garlato.snipbackai.room.AppHelpers;

/**
 * As a ScoreListener it repaints from getScoreControl() in onScoreChanged. All painting goes
 * through the binding field, so a callback that arrives before onCreateView has built it throws
 * instead of drawing.
 */
public final class GameOptionsFragment extends Fragment implements ScoreListener {
    /**
     * Each Lazy is computed on its first getValue() by a FragmentProvider built from this fragment
     * and an index, then cached for the fragment's life. The getters cast the result, so the
     * provider for each index must return the type its getter expects.
     */
    public final Lazy goodTint = LazyKt.lazy(new FragmentProvider(this, 4));
    public final Lazy badTint = LazyKt.lazy(new FragmentProvider(this, 1));
    public final Lazy neutralTint = LazyKt.lazy(new FragmentProvider(this, 0));
    /**
     * The control is shared by every method here: painting reads its current score, the two
     * indicator methods write its good-lift flag, onResume asks it to restore the scorecard and
     * onCreateView reads its game name.
     */
    public final Lazy scoreControl = LazyKt.lazy(new FragmentProvider(this, 2));
    /**
     * The same receiver object is registered in onResume and unregistered in onPause; the Lazy
     * guarantees both calls see one instance, which unregistering needs in order to find it.
     */
    public final Lazy scorecardSavedReceiver = LazyKt.lazy(new FragmentProvider(this, 3));

    /**
     * Log tag used when onPause finds nothing to unregister.
     */
    public final String TAG = GameOptionsFragment.class.getCanonicalName();
    public ResultCardBinding binding;

    /**
     * Set from the fragment arguments in onCreateView; it is 0 when the key is absent.
     */
    public int gameId;

    /**
     * Countdown for the current score window. At most one runs, because onScoreChanged cancels the
     * previous one before starting another, and onDestroyView cancels it when the view goes away.
     */
    public CountdownTimerTask resetTimer;
    /**
     * True from onCreate until the first onResume, so the scorecard is restored once per fragment
     * instance and not on every return from pause.
     */
    public boolean needsScorecardRestore;
    public static final int NO_VALUE = 0;

    public final ColorStateList getBadTint() {
        return (ColorStateList) this.badTint.getValue();
    }

    public final WeightliftingScoreControl getScoreControl() {
        return (WeightliftingScoreControl) this.scoreControl.getValue();
    }

    public final ColorStateList getGoodTint() {
        return (ColorStateList) this.goodTint.getValue();
    }

    /**
     * Mirror of showGoodIndicators: every tint and text color set here is set there with good and
     * bad swapped, so either call fully replaces the other's look. Keep the two in step when
     * adding views.
     */
    public final void showBadIndicators() {
        ResultCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.dividerTop.setVisibility(View.GONE);
        binding.dividerBottom.setVisibility(View.GONE);
        binding.layerFive.setVisibility(View.VISIBLE);
        binding.iconOne.setBackgroundTintList(getBadTint());
        // Clearing iconThree removes a good tint left by showGoodIndicators, so only one of the
        // two choice icons stays highlighted.
        binding.iconThree.setBackgroundTintList(null);
        TextView valueText = binding.centerContentText;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        valueText.setTextColor(AppUtilKt.getThemeColor(R.color.colorGreyLt, requireContext));
        TextView titleText = binding.titleText;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        titleText.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext2));
        binding.iconFour.setBackgroundTintList(getBadTint());
        binding.iconSix.setBackgroundTintList(getBadTint());
        binding.iconEight.setBackgroundTintList(getBadTint());
        binding.iconTen.setBackgroundTintList(getBadTint());
        binding.iconEleven.setBackgroundTintList(getBadTint());
        binding.iconTwelve.setBackgroundTintList(getGoodTint());
        // The flag is written after the repaint, so once this returns the control's good-lift
        // state matches what the card shows.
        getScoreControl().setIsGoodLift(false);
    }

    public final void showGoodIndicators() {
        ResultCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.dividerTop.setVisibility(View.GONE);
        binding.dividerBottom.setVisibility(View.GONE);
        binding.layerFive.setVisibility(View.VISIBLE);
        binding.iconThree.setBackgroundTintList(getGoodTint());
        // Clearing iconOne removes a bad tint left by showBadIndicators, for the same
        // one-highlight rule as the other method.
        binding.iconOne.setBackgroundTintList(null);
        TextView valueText2 = binding.centerContentText;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
        valueText2.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext3));
        TextView titleText2 = binding.titleText;
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
        titleText2.setTextColor(AppUtilKt.getThemeColor(R.color.colorGreyLt, requireContext4));
        binding.iconFour.setBackgroundTintList(getGoodTint());
        binding.iconSix.setBackgroundTintList(getGoodTint());
        binding.iconEight.setBackgroundTintList(getGoodTint());
        binding.iconTen.setBackgroundTintList(getGoodTint());
        binding.iconEleven.setBackgroundTintList(getGoodTint());
        binding.iconTwelve.setBackgroundTintList(getBadTint());
        getScoreControl().setIsGoodLift(true);
    }

    /**
     * Repaints the card from the control's current score. It picks the lift option, writes the
     * weight header, tints the indicator rows by score range and resets them for a score of 0,
     * restarting the countdown first.
     */
    @Override
    public final void onScoreChanged() {
        boolean isLowRange;
        WeightliftingScorecardItem currentScore = getScoreControl().getCurrentScore();
        long endTime = 0L;
        Number scoreFromTime;
        // A missing item and a missing start time both give 0, so an item with only an end time
        // counts as open from the epoch.
        long startTime = (currentScore == null || (scoreFromTime = currentScore.getScoreFromTime()) == null) ? 0L : scoreFromTime.longValue();
        WeightliftingScorecardItem currentScore2 = getScoreControl().getCurrentScore();
        Double scoreToTime;
        if (currentScore2 != null && (scoreToTime = currentScore2.getScoreToTime()) != null) {
            endTime = scoreToTime.longValue();
        }
        // Score times are stored in seconds
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Both bounds are inclusive. Example: from 100, to 160, now 130 paints, while now 161 does
        // nothing at all, not even touching the timer. A null item makes both bounds 0, and since
        // now is positive the test fails.
        boolean isInScoreTime = startTime <= nowSeconds && nowSeconds <= endTime;
        if (isInScoreTime) {
            // Cancelling before replacing keeps a single countdown alive; without it, each score
            // change inside the window would leave another timer running.
            CountdownTimerTask countdownTimerTask = this.resetTimer;
            if (countdownTimerTask != null) {
                countdownTimerTask.cancel();
                this.resetTimer = null;
            }
            WeightliftingScorecardItem currentScore3 = getScoreControl().getCurrentScore();
            Double scoreToTime2;
            // The end time is cast to long before the multiply, so fractional seconds are dropped:
            // an end of 160.7 gives 160000 ms, minus the current time in milliseconds, as the
            // remaining delay. Within the window's last second this delay can be zero or a little
            // below zero.
            CountdownTimerTask countdown = new CountdownTimerTask(this, ((long) ((currentScore3 == null || (scoreToTime2 = currentScore3.getScoreToTime()) == null) ? 0.0d : scoreToTime2.doubleValue()) * 1000) - System.currentTimeMillis());
            this.resetTimer = countdown;
            countdown.start();
            // The item is read once more here, and all painting below uses this one snapshot.
            WeightliftingScorecardItem currentScore4 = getScoreControl().getCurrentScore();
            ResultCardBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A null item, a null type, or a code matching none of the three lifts clears the
            // selection. These are the latest lift's buttons (segmentGroup), apart from the new
            // lift's choice in optionGroup.
            Integer legCodeValue1 = currentScore4 != null ? currentScore4.getType() : null;
            // Codes are compared in the order bench, deadlift, squat, and the first match checks
            // its option.
            int code = LiftType.BENCH.getCode();
            if (legCodeValue1 != null && legCodeValue1.intValue() == code) {
                binding.optionOne.setChecked(true);
            } else {
                int code2 = LiftType.DEADLIFT.getCode();
                if (legCodeValue1 != null && legCodeValue1.intValue() == code2) {
                    binding.optionTwo.setChecked(true);
                } else {
                    int code3 = LiftType.SQUAT.getCode();
                    if (legCodeValue1 != null && legCodeValue1.intValue() == code3) {
                        binding.optionThree.setChecked(true);
                    } else {
                        binding.segmentGroup.clearCheck();
                    }
                }
            }
            Number weight;
            String weightString;
            // The weight is printed as a double, so 100 reads "Weight (100.0)"; a missing item or
            // weight shows "-".
            binding.headerText.setText((currentScore4 == null || (weight = currentScore4.getWeight()) == null || (weightString = "Weight (" + weight.doubleValue() + ')') == null) ? "-" : weightString);
            Integer score;
            // A null item or null score counts as 0 for the range tests below, but not for the
            // reset at the end, which needs a stored score of exactly 0.
            int currentScore5 = (currentScore4 != null && (score = currentScore4.getScore()) != null) ? score : 0;
            // Scores 1 and 2 take the first branch and 3 and 4 the second. 0, negatives and 5 or
            // more match neither, so those rows keep whatever tints they already had.
            if (1 <= currentScore5) {
                isLowRange = currentScore5 < 3;
            } else {
                isLowRange = false;
            }
            if (isLowRange) {
                binding.iconFour.setBackgroundTintList(getGoodTint());
                TextView textView = binding.rightSubtitle;
                Context requireContext5 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                textView.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext5));
                TextView textView2 = binding.subtitleText;
                Context requireContext6 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                textView2.setTextColor(AppUtilKt.getThemeColor(R.color.colorGreyLt, requireContext6));
                binding.layerFour.setVisibility(View.VISIBLE);
                binding.iconFive.setBackgroundTintList(getGoodTint());
                binding.iconSeven.setBackgroundTintList(getGoodTint());
                Integer score1;
                // iconNine is the one indicator that tells the two low scores apart: good for 1,
                // bad for 2.
                boolean isLowScore = currentScore4 != null && (score1 = currentScore4.getScore()) != null && score1.intValue() == 1;
                binding.iconNine.setBackgroundTintList(isLowScore ? getGoodTint() : getBadTint());
                binding.iconFour.setBackgroundTintList(getGoodTint());
            } else {
                // Second range: 3 and 4 mark iconTwo, iconFive and iconSeven bad and make the
                // subtitle the dark text instead of the right subtitle.
                if (3 <= currentScore5 && currentScore5 < 5) {
                    binding.iconTwo.setBackgroundTintList(getBadTint());
                    TextView textView3 = binding.subtitleText;
                    Context requireContext7 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                    textView3.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext7));
                    TextView textView4 = binding.rightSubtitle;
                    Context requireContext8 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                    textView4.setTextColor(AppUtilKt.getThemeColor(R.color.colorGreyLt, requireContext8));
                    binding.layerFour.setVisibility(View.VISIBLE);
                    binding.iconFive.setBackgroundTintList(getBadTint());
                    binding.iconSeven.setBackgroundTintList(getBadTint());
                    Integer score2;
                    // In this range iconNine is bad for 3 and good for 4, the reverse of its order
                    // in the low range.
                    boolean isTopScore = currentScore4 != null && (score2 = currentScore4.getScore()) != null && score2.intValue() == 3;
                    binding.iconNine.setBackgroundTintList(isTopScore ? getBadTint() : getGoodTint());
                    binding.iconTwo.setBackgroundTintList(getBadTint());
                }
            }
            Integer score3;
            // Only a real 0 resets. It hides layerFive, which both indicator methods make visible,
            // plus the dividers, and clears iconFour and iconTwo, the tints that the two range
            // branches set.
            boolean isZeroScore = currentScore4 != null && (score3 = currentScore4.getScore()) != null && score3.intValue() == 0;
            if (isZeroScore) {
                binding.layerFive.setVisibility(View.GONE);
                binding.dividerTop.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
                binding.iconFour.setBackgroundTintList(null);
                binding.iconTwo.setBackgroundTintList(null);
            }
        }
    }

    /**
     * Nothing is shown when the maximum is reached; this card reacts only to onScoreChanged.
     */
    @Override
    public final void onMaxOutsReached() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the host activity is asked for
        // landscape as soon as this fragment is created.
        requireActivity().setRequestedOrientation(0);
        this.needsScorecardRestore = true;
    }

    /**
     * Builds the binding by hand. Each required child is looked up in a fixed order, and at the
     * first one missing the labeled block is left with id still naming that view, so the exception
     * after the block reports exactly which ID the layout lacks.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the returned root is what the fragment
        // system adds.
        View view = layoutInflater.inflate(R.layout.weight_lifting_score_input, viewGroup, false);
        // Holds the id of the required view being looked up, reported when it is missing
        int id;
        missingView:
        {
            // Each step sets id before its lookup so that a break leaves id on the view that
            // failed; swapping the two lines would report the previous view instead.
            id = R.id.bad_indicator_image;
            ImageView badIndicatorImage = ViewBindings.findChildViewById(view, id);
            if (badIndicatorImage == null) {
                break missingView;
            }
            id = R.id.bad_indicator_image_current;
            ImageView badIndicatorImageCurrent = ViewBindings.findChildViewById(view, id);
            if (badIndicatorImageCurrent == null) {
                break missingView;
            }
            id = R.id.bad_indicator_text;
            TextView badIndicatorText = ViewBindings.findChildViewById(view, id);
            if (badIndicatorText == null) {
                break missingView;
            }
            id = R.id.bad_indicator_text_current;
            TextView badIndicatorTextCurrent = ViewBindings.findChildViewById(view, id);
            if (badIndicatorTextCurrent == null) {
                break missingView;
            }
            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(view, id);
            if (btnClear == null) {
                break missingView;
            }
            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(view, id);
            if (btnReset == null) {
                break missingView;
            }
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingView;
            }
            id = R.id.card_view;
            // Some views are only checked for presence and not kept; the layout must still contain
            // them, or creation fails with the exception below.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.card_view_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.category_group;
            RadioGroup categoryGroup = ViewBindings.findChildViewById(view, id);
            if (categoryGroup == null) {
                break missingView;
            }
            id = R.id.category_group_current;
            RadioGroup categoryGroupCurrent = ViewBindings.findChildViewById(view, id);
            if (categoryGroupCurrent == null) {
                break missingView;
            }
            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(view, id);
            if (gameName == null) {
                break missingView;
            }
            id = R.id.good_indicator_image;
            ImageView goodIndicatorImage = ViewBindings.findChildViewById(view, id);
            if (goodIndicatorImage == null) {
                break missingView;
            }
            id = R.id.good_indicator_image_current;
            ImageView goodIndicatorImageCurrent = ViewBindings.findChildViewById(view, id);
            if (goodIndicatorImageCurrent == null) {
                break missingView;
            }
            id = R.id.good_indicator_text;
            TextView goodIndicatorText = ViewBindings.findChildViewById(view, id);
            if (goodIndicatorText == null) {
                break missingView;
            }
            id = R.id.good_indicator_text_current;
            TextView goodIndicatorTextCurrent = ViewBindings.findChildViewById(view, id);
            if (goodIndicatorTextCurrent == null) {
                break missingView;
            }
            id = R.id.guideline_vertical;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.imgBackButton;
            ImageView imgBackButton = ViewBindings.findChildViewById(view, id);
            if (imgBackButton == null) {
                break missingView;
            }
            id = R.id.itemtittle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.left_title;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.left_title_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.lift_weight;
            TextView liftWeight = ViewBindings.findChildViewById(view, id);
            if (liftWeight == null) {
                break missingView;
            }
            id = R.id.lift_weight_current;
            TextView liftWeightCurrent = ViewBindings.findChildViewById(view, id);
            if (liftWeightCurrent == null) {
                break missingView;
            }
            id = R.id.rb_bench;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.rb_bench_current;
            RadioButton rbBenchCurrent = ViewBindings.findChildViewById(view, id);
            if (rbBenchCurrent == null) {
                break missingView;
            }
            id = R.id.rb_deadlift;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.rb_deadlift_current;
            RadioButton rbDeadliftCurrent = ViewBindings.findChildViewById(view, id);
            if (rbDeadliftCurrent == null) {
                break missingView;
            }
            id = R.id.rb_squat;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.rb_squat_current;
            RadioButton rbSquatCurrent = ViewBindings.findChildViewById(view, id);
            if (rbSquatCurrent == null) {
                break missingView;
            }
            id = R.id.result_indication_bg;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.result_indication_bg_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.score_indication_bg_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.score_indicator_arrow;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_1;
            ImageView scoreIndicatorImage1 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage1 == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_1_current;
            ImageView scoreIndicatorImage1Current = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage1Current == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_2;
            ImageView scoreIndicatorImage2 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage2 == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_2_current;
            ImageView scoreIndicatorImage2Current = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage2Current == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_3;
            ImageView scoreIndicatorImage3 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage3 == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_3_current;
            ImageView scoreIndicatorImage3Current = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage3Current == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_4;
            ImageView scoreIndicatorImage4 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage4 == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_5;
            ImageView scoreIndicatorImage5 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage5 == null) {
                break missingView;
            }
            id = R.id.score_indicator_image_6;
            ImageView scoreIndicatorImage6 = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorImage6 == null) {
                break missingView;
            }
            id = R.id.score_indicator_layer_current;
            Layer scoreIndicatorLayerCurrent = ViewBindings.findChildViewById(view, id);
            if (scoreIndicatorLayerCurrent == null) {
                break missingView;
            }
            // Optional view, not required by the binding
            ViewBindings.findChildViewById(view, R.id.score_input_holder);
            id = R.id.score_selection_layer;
            Layer scoreSelectionLayer = ViewBindings.findChildViewById(view, id);
            if (scoreSelectionLayer == null) {
                break missingView;
            }
            id = R.id.three_point;
            ConstraintLayout threePoint = ViewBindings.findChildViewById(view, id);
            if (threePoint == null) {
                break missingView;
            }
            id = R.id.three_point_outline;
            View threePointOutline = ViewBindings.findChildViewById(view, id);
            if (threePointOutline == null) {
                break missingView;
            }
            id = R.id.two_point;
            ConstraintLayout twoPoint = ViewBindings.findChildViewById(view, id);
            if (twoPoint == null) {
                break missingView;
            }
            id = R.id.two_point_outline;
            View twoPointOutline = ViewBindings.findChildViewById(view, id);
            if (twoPointOutline == null) {
                break missingView;
            }
            id = R.id.txt_instractions;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.txt_score_reset_timer;
            TextView txtScoreResetTimer = ViewBindings.findChildViewById(view, id);
            if (txtScoreResetTimer == null) {
                break missingView;
            }
            id = R.id.txt_scorecard_title;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.txt_scorecard_title_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.v_guide;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.v_guide_current;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            // The root cast requires the layout's top view to be a ConstraintLayout; any other
            // type throws ClassCastException here.
            this.binding = new ResultCardBinding((ConstraintLayout) view,
                    badIndicatorImage, badIndicatorImageCurrent, badIndicatorText, badIndicatorTextCurrent,
                    btnClear, btnReset, btnSubmit, categoryGroup, categoryGroupCurrent, gameName,
                    goodIndicatorImage, goodIndicatorImageCurrent, goodIndicatorText, goodIndicatorTextCurrent,
                    imgBackButton, liftWeight, liftWeightCurrent, rbBenchCurrent, rbDeadliftCurrent,
                    rbSquatCurrent, scoreIndicatorImage1, scoreIndicatorImage1Current, scoreIndicatorImage2,
                    scoreIndicatorImage2Current, scoreIndicatorImage3, scoreIndicatorImage3Current,
                    scoreIndicatorImage4, scoreIndicatorImage5, scoreIndicatorImage6,
                    scoreIndicatorLayerCurrent, scoreSelectionLayer, threePoint, threePointOutline,
                    twoPoint, twoPointOutline, txtScoreResetTimer);
            // requireArguments() throws IllegalStateException when the fragment was given no
            // arguments; getInt returns 0 when "game_id_extra" is missing.
            this.gameId = requireArguments().getInt("game_id_extra");
            ResultCardBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This may be the first access to the control in the lifecycle, so its lazy provider
            // can run here, before any listener is attached.
            currentBinding.detailText.setText("Game Name: " + getScoreControl().getGameName());
            ResultCardBinding resultCardBinding2 = this.binding;
            if (resultCardBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Listeners are attached only after the binding is complete, so no handler can see the
            // field unset. Each handler receives this fragment, some also the binding, and an
            // index, and one handler class serves several controls.
            resultCardBinding2.iconFive.setOnClickListener(new GameOptionsClickListener(this, 0));
            resultCardBinding2.optionGroup.setOnCheckedChangeListener(new RadioCheckedHandler(this, 3));
            resultCardBinding2.footerText.setOnClickListener(new ScoreClickListener(this, resultCardBinding2, 1));
            resultCardBinding2.iconThree.setOnClickListener(new GameOptionsClickListener(this, 2));
            resultCardBinding2.centerContentText.setOnClickListener(new GameOptionsClickListener(this, 3));
            resultCardBinding2.iconOne.setOnClickListener(new GameOptionsClickListener(this, 4));
            resultCardBinding2.titleText.setOnClickListener(new GameOptionsClickListener(this, 5));
            resultCardBinding2.contentLayout.setOnClickListener(new ScoreClickListener(this, resultCardBinding2, 2));
            resultCardBinding2.footerTextContainer.setOnClickListener(new ScoreClickListener(this, resultCardBinding2, 3));
            resultCardBinding2.nextButton.setOnClickListener(new GameOptionsClickListener(this, 6));
            resultCardBinding2.cancelButton.setOnClickListener(new ScoreClickListener(resultCardBinding2, this));
            resultCardBinding2.backButton.setOnClickListener(new GameOptionsClickListener(this, 1));
            ResultCardBinding binding6 = this.binding;
            if (binding6 != null) {
                ConstraintLayout root = (ConstraintLayout) binding6.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only through a break; getResourceName turns the last id tried into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The countdown started in onScoreChanged writes into this view's card, so it ends with the
     * view (a tick after leaving the screen had no context to read its text from).
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.resetTimer != null) {
            this.resetTimer.cancel();
            // Nulling the field lets onScoreChanged's null check skip a second cancel on a timer
            // that has already ended.
            this.resetTimer = null;
        }
    }

    /**
     * Unregisters the receiver added in onResume, so it gets no broadcasts while the fragment is
     * paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(requireContext());
        // An IllegalArgumentException from unregistering is logged at debug level and swallowed,
        // so pause always completes even if the receiver was never registered.
        try {
            instance.unregisterReceiver((BroadcastReceiver) this.scorecardSavedReceiver.getValue());
        } catch (IllegalArgumentException e) {
            Log.d(this.TAG, "onPause: Receiver not registered/already unregistered");
        }
    }

    /**
     * Runs on every return to the foreground. It registers the receiver under the action name
     * "weight_lifting_scorecard_saved_receiver" through AppHelpers, restores the scorecard on the
     * first pass only, and hides the system bars each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppHelpers.registerReceiver("weight_lifting_scorecard_saved_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.scorecardSavedReceiver.getValue());
        // Clearing the flag after the restore means later pause and resume cycles never call
        // restoreExistingScorecard again for this fragment instance.
        if (needsScorecardRestore) {
            getScoreControl().restoreExistingScorecard();
            this.needsScorecardRestore = false;
        }
        // Bars are hidden on each resume rather than once, so they are hidden again every time the
        // fragment comes back.
        FragmentActivity requireActivity6 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
        AppUtilKt.hideSystemBars(requireActivity6);
    }

}
