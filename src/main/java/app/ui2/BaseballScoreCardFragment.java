/*
 * A landscape baseball score card screen. It inflates its layout into a GridPanelBinding, attaches
 * numbered click listeners to the controls, and redraws team codes, counts, logos and the inning
 * arrow from a lazily built BaseballScoreControl. The ScoreListener callbacks either repaint the
 * card (onScoreChanged) or ask whether to move to the next half inning (onMaxOutsReached). Two
 * local broadcast receivers are registered in onResume and removed in onPause. A flag set in
 * onCreate makes the first onResume restore the saved scorecard. The binding exists only between
 * onCreateView and onDestroyView, so every redraw needs the view to be alive.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import app.download2.AppUtilKt;
import app.binding.GridPanelBinding;
import app.services.FirebaseBridge;
import app.ui.GetContentCallback;

import listeners.ScoreListener;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BaseballScoreControl;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

public final class BaseballScoreCardFragment extends Fragment implements ScoreListener {
    /**
     * Static, so it is built once when the class is initialised and shared by every instance of
     * this fragment; the two numbers are passed through as they stand.
     */
    public static final FirebaseBridge Companion = new FirebaseBridge(23, 0);
    /**
     * Holds the views found in onCreateView. It is null before that and again after onDestroyView,
     * so updateScoreboard and updateInningIndicator throw NullPointerException if called outside
     * that window.
     */
    public GridPanelBinding binding;
    /**
     * Log tag used by onPause when unregistering the score list receiver fails.
     */
    public final String TAG = BaseballScoreCardFragment.class.getCanonicalName();
    /**
     * The four Lazy fields below are built by BaseballProviderFactory from this fragment and a
     * number from 0 to 3. Nothing is created until the first getValue; after that the same object
     * is returned each time. That is why a receiver registered in onResume is the very one
     * unregistered in onPause.
     */
    public final Lazy scoreControl;
    public final Lazy scoreListener;
    public final Lazy scoreListReceiver;
    public final Lazy imageUrlReceiver;
    /**
     * Launcher for the system content picker; its result is handed to GetContentCallback, built
     * with this fragment and 1.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Game identifier read from the fragment arguments in onCreateView; it is 0 when the key is
     * absent, because Bundle.getInt falls back to 0.
     */
    public int gameId;
    public boolean enabled = true;
    /**
     * True from onCreate until the first onResume has restored the scorecard, so the restore runs
     * once per fragment creation and not on every resume.
     */
    public boolean restorePending;

    public BaseballScoreCardFragment() {
        super();
        // registerForActivityResult has to be called before the fragment is created, which is why
        // it sits in the constructor and not in onCreateView or a click handler. A later call
        // throws IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new GetContentCallback(this, 1)
        );
        this.pickImageLauncher = launcher;
        // The factory numbers do not follow field order: 2 backs scoreControl, 0 scoreListener, 3
        // scoreListReceiver and 1 imageUrlReceiver. Each field's value is later cast to a fixed
        // type, so the number paired with a field has to stay with it.
        this.scoreControl = LazyKt.lazy(new BaseballProviderFactory(this, 2));
        this.scoreListener = LazyKt.lazy(new BaseballProviderFactory(this, 0));
        this.scoreListReceiver = LazyKt.lazy(new BaseballProviderFactory(this, 3));
        this.imageUrlReceiver = LazyKt.lazy(new BaseballProviderFactory(this, 1));
    }

    /**
     * Asks the user before ending the half inning. Both buttons go to ScoreResetListener with this
     * fragment, 0 for Yes and 1 for No, so the choice is carried only by that number.
     */
    @Override
    public final void onMaxOutsReached() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // callback must only arrive while it is.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Confirm Innings")
                .setMessage("Move to next half inning?")
                .setPositiveButton("Yes", new ScoreResetListener(this, 0))
                .setNegativeButton("No", new ScoreResetListener(this, 1))
                .create();
        // show does not block: this method returns at once, and the decision is handled later by
        // whichever listener the user's button triggers.
        dialog.show();
    }

    /**
     * Single access point to the score state. The first call runs the factory, and every later
     * call returns that same cached BaseballScoreControl, so the many calls in updateScoreboard
     * all read one object.
     */
    public final BaseballScoreControl getScoreControl() {
        return (BaseballScoreControl) this.scoreControl.getValue();
    }

    /**
     * Fills both away logo views from the control's away logo URL. The URL must be non-null,
     * because its length is read directly. Only an empty string counts as no logo, so a string of
     * spaces is still passed on as a URL to load.
     */
    public final void updateAwayLogo(GridPanelBinding binding) {
        String logoUrl = this.getScoreControl().getAwayTeamLogoUrl();
        boolean blank = logoUrl.length() == 0;
        // sixthImage and rightImage are the two views that show the away logo; both branches list
        // rightImage first.
        ImageView leftLogo = binding.sixthImage;
        ImageView rightLogo = binding.rightImage;
        if (blank) {
            Utils utils = Utils.INSTANCE;
            Context ctx = this.requireContext();
            // With no URL, both views get the gallery icons and the method returns before any
            // image load is attempted.
            utils.setGalleryIcons(ctx, kotlin.collections.CollectionsKt.listOf(new ImageView[]{rightLogo, leftLogo}));
            return;
        }
        Utils utils = Utils.INSTANCE;
        Context ctx = this.requireContext();
        // A non-empty URL is loaded into both views in one call, so the two copies of the logo
        // always come from the same address.
        utils.loadImageIntoViews(ctx, logoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{rightLogo, leftLogo}));
    }

    /**
     * Works the same way as updateAwayLogo for the home side, using fifthImage and seventhImage
     * and the home logo URL. Here the list is built left view first, the reverse of the away
     * method's order.
     */
    public final void updateHomeLogo(GridPanelBinding binding) {
        String logoUrl = this.getScoreControl().getHomeTeamLogoUrl();
        boolean blank = logoUrl.length() == 0;
        ImageView leftLogo = binding.fifthImage;
        ImageView rightLogo = binding.seventhImage;
        if (blank) {
            Utils utils = Utils.INSTANCE;
            Context ctx = this.requireContext();
            // An empty home URL gets the gallery icons, just as the away side does, and no load is
            // made.
            utils.setGalleryIcons(ctx, kotlin.collections.CollectionsKt.listOf(new ImageView[]{leftLogo, rightLogo}));
            return;
        }
        Utils utils = Utils.INSTANCE;
        Context ctx = this.requireContext();
        // Both home views are loaded from one URL in one call.
        utils.loadImageIntoViews(ctx, logoUrl, kotlin.collections.CollectionsKt.listOf(new ImageView[]{leftLogo, rightLogo}));
    }

    /**
     * Copies every display string from the control into the bound views in one pass, then redraws
     * both logos and the inning indicator. Nothing is cached here, so each call shows the
     * control's current state. It requires binding to be non-null.
     */
    public final void updateScoreboard() {
        GridPanelBinding b = this.binding;
        // Each team code is written to two views: the home code to fourthButton and fifthText, the
        // away code to secondButton and firstText. Keep both pairs in step when adding a view.
        String homeCode = this.getScoreControl().getHomeTeamCode();
        b.fourthButton.setText(homeCode);
        String awayCode = this.getScoreControl().getAwayTeamCode();
        b.secondButton.setText(awayCode);
        String homeCode2 = this.getScoreControl().getHomeTeamCode();
        b.fifthText.setText(homeCode2);
        String awayCode2 = this.getScoreControl().getAwayTeamCode();
        b.firstText.setText(awayCode2);
        // Scores, counts, inning, pitcher and batter all arrive as ready-made strings from the
        // control; no arithmetic or formatting happens in this fragment.
        String homeDisplay = this.getScoreControl().getHomeScoreDisplayCount();
        b.sixthText.setText(homeDisplay);
        String awayDisplay = this.getScoreControl().getAwayScoreDisplayCount();
        b.secondText.setText(awayDisplay);
        // The ball and strike counts go into buttons rather than text views, so the same views
        // that show the counts can also carry click listeners.
        String ballCount = this.getScoreControl().getBallCountDisplayCount();
        b.firstButton.setText(ballCount);
        String strikeCount = this.getScoreControl().getStrikeCountDisplayCount();
        b.twentySecondButton.setText(strikeCount);
        String inningText = this.getScoreControl().getInningsDisplayCount();
        b.seventhText.setText(inningText);
        String outCount = this.getScoreControl().getOutsDisplayCount();
        b.ninthText.setText(outCount);
        String pitcher = this.getScoreControl().getPitcherDisplayCount();
        b.tenthText.setText(pitcher);
        String batter = this.getScoreControl().getBatterInfoDisplay();
        b.thirdText.setText(batter);
        // Logos are reloaded on every redraw, even when only a count changed, because
        // updateScoreboard does not track what changed.
        this.updateHomeLogo(b);
        this.updateAwayLogo(b);
        // Called here as well as being public, so every full redraw also refreshes the arrow and
        // the two dots.
        this.updateInningIndicator();
    }

    /**
     * Sets the arrow image and the two dot views from getIsTop, which is read twice: once for the
     * drawable and once for the switch. Example: 1 gives up_indicator with fourthImage visible and
     * leftImage gone; 0 gives down_indicator with both gone; 2 gives down_indicator with leftImage
     * visible.
     */
    public final void updateInningIndicator() {
        GridPanelBinding b = this.binding;
        Context ctx = this.requireContext();
        // Only the value 1 selects up_indicator; 0 and every other value fall to down_indicator,
        // unlike the switch below, which treats 0 on its own.
        Drawable indicatorDrawable = AppUtilKt.getThemeDrawable(
                this.getScoreControl().getIsTop() == 1 ? R.drawable.up_indicator : R.drawable.down_indicator,
                ctx
        );
        // ninthImage carries the arrow, which is separate from the two dots handled below.
        b.ninthImage.setImageDrawable(indicatorDrawable);
        ImageView isTopIcon = b.leftImage;
        ImageView isBottomIcon = b.fourthImage;
        // 0 hides both dots, 1 shows the home dot, any other value shows the away dot
        switch (this.getScoreControl().getIsTop()) {
            // Each branch sets both views explicitly, because a dot left VISIBLE by an earlier
            // call would otherwise keep showing.
            case 0:
                isBottomIcon.setVisibility(View.GONE);
                isTopIcon.setVisibility(View.GONE);
                return;
            // For 1, fourthImage is the dot shown, matching the up arrow chosen above.
            case 1:
                isBottomIcon.setVisibility(View.VISIBLE);
                isTopIcon.setVisibility(View.GONE);
                return;
            // Any value other than 0 or 1, negatives included, lands here and shows leftImage.
            default:
                isBottomIcon.setVisibility(View.GONE);
                isTopIcon.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Repaints the whole card on any score change. It needs the view to exist, because
     * updateScoreboard dereferences binding.
     */
    @Override
    public void onScoreChanged() {
        this.updateScoreboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the host activity is locked to
        // landscape as soon as this fragment is created; nothing in this class resets it.
        this.requireActivity().setRequestedOrientation(0);
        // Arms the one-time restore done in onResume. A recreated fragment runs onCreate again and
        // so restores again.
        this.restorePending = true;
    }

    /**
     * Builds the binding by hand. Each required view is looked up in turn, and only when every one
     * is found is the binding created, the arguments read and the listeners attached. The first
     * lookup that returns null drops out of the nesting to the throw at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters.
        View view = inflater.inflate(R.layout.baseball_score_card, container, false);
        // id is reassigned before every lookup, so when one fails it still holds the id that was
        // not found and the exception names it. Example: if away_logo is absent, id is
        // R.id.away_logo when control reaches the throw.
        int id = R.id.away_indicator_dot;
        // findChildViewById searches the children of view rather than view itself, and returns
        // null instead of throwing when nothing matches.
        ImageView awayIndicatorDot = (ImageView) ViewBindings.findChildViewById(view, id);
        if (awayIndicatorDot != null) {
            id = R.id.away_logo;
            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (awayLogo != null) {
                id = R.id.away_name;
                TextView awayName = (TextView) ViewBindings.findChildViewById(view, id);
                if (awayName != null) {
                    id = R.id.away_score;
                    TextView awayScore = (TextView) ViewBindings.findChildViewById(view, id);
                    if (awayScore != null) {
                        // background_cover is only checked for presence. It is not passed to
                        // GridPanelBinding, so its one effect here is to abort with an exception
                        // when the layout lacks it.
                        id = R.id.background_cover;
                        View backgroundCover = ViewBindings.findChildViewById(view, id);
                        if (backgroundCover != null) {
                            // The cast assumes the layout declares a Button at this id. Any other
                            // widget type there throws ClassCastException instead of producing the
                            // missing-view message.
                            id = R.id.ballCount;
                            Button ballCount = (Button) ViewBindings.findChildViewById(view, id);
                            if (ballCount != null) {
                                id = R.id.balls_to_strikes;
                                TextView ballsToStrikes = (TextView) ViewBindings.findChildViewById(view, id);
                                if (ballsToStrikes != null) {
                                    // batter_label, like background_cover, is found and
                                    // null-checked but never handed to the binding.
                                    id = R.id.batter_label;
                                    TextView batterLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (batterLabel != null) {
                                        // bottom_container must exist, but it is not stored
                                        // anywhere.
                                        id = R.id.bottom_container;
                                        View bottomContainer = ViewBindings.findChildViewById(view, id);
                                        if (bottomContainer != null) {
                                            id = R.id.btn_away;
                                            Button btnAway = (Button) ViewBindings.findChildViewById(view, id);
                                            if (btnAway != null) {
                                                id = R.id.btn_away_image_upload;
                                                Button btnAwayImageUpload = (Button) ViewBindings.findChildViewById(view, id);
                                                if (btnAwayImageUpload != null) {
                                                    id = R.id.btn_home;
                                                    Button btnHome = (Button) ViewBindings.findChildViewById(view, id);
                                                    if (btnHome != null) {
                                                        id = R.id.btn_home_image_upload;
                                                        Button btnHomeImageUpload = (Button) ViewBindings.findChildViewById(view, id);
                                                        if (btnHomeImageUpload != null) {
                                                            // dividerView is another lookup that only checks for
                                                            // presence.
                                                            id = R.id.dividerView;
                                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                                            if (dividerView != null) {
                                                                id = R.id.foulBall;
                                                                TextView foulBall = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (foulBall != null) {
                                                                    // Both guidelines must be present and must be
                                                                    // Guideline instances, though neither is passed on.
                                                                    id = R.id.guideline_horizontal;
                                                                    Guideline guidelineHorizontal = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                    if (guidelineHorizontal != null) {
                                                                        id = R.id.guideline_vertical;
                                                                        Guideline guidelineVertical = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                        if (guidelineVertical != null) {
                                                                            id = R.id.home_indicator_dot;
                                                                            ImageView homeIndicatorDot = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (homeIndicatorDot != null) {
                                                                                id = R.id.home_logo;
                                                                                ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (homeLogo != null) {
                                                                                    id = R.id.home_name;
                                                                                    TextView homeName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (homeName != null) {
                                                                                        id = R.id.home_score;
                                                                                        TextView homeScore = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (homeScore != null) {
                                                                                            id = R.id.imageAwayLogo;
                                                                                            ImageView imageAwayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (imageAwayLogo != null) {
                                                                                                id = R.id.imageHomeLogo;
                                                                                                ImageView imageHomeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (imageHomeLogo != null) {
                                                                                                    id = R.id.imgBackButton;
                                                                                                    ImageView imgBackButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (imgBackButton != null) {
                                                                                                        id = R.id.innings_count;
                                                                                                        TextView inningsCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (inningsCount != null) {
                                                                                                            id = R.id.is_top_icon;
                                                                                                            ImageView isTopIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (isTopIcon != null) {
                                                                                                                id = R.id.minusAwayScore;
                                                                                                                Button minusAwayScore = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                if (minusAwayScore != null) {
                                                                                                                    id = R.id.minusBall;
                                                                                                                    Button minusBall = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (minusBall != null) {
                                                                                                                        id = R.id.minusHomeScore;
                                                                                                                        Button minusHomeScore = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (minusHomeScore != null) {
                                                                                                                            id = R.id.minusInnings;
                                                                                                                            Button minusInnings = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (minusInnings != null) {
                                                                                                                                id = R.id.minusOuts;
                                                                                                                                Button minusOuts = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (minusOuts != null) {
                                                                                                                                    id = R.id.minusPitcher;
                                                                                                                                    Button minusPitcher = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (minusPitcher != null) {
                                                                                                                                        id = R.id.minusStrike;
                                                                                                                                        Button minusStrike = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (minusStrike != null) {
                                                                                                                                            id = R.id.nextBatter;
                                                                                                                                            TextView nextBatter = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (nextBatter != null) {
                                                                                                                                                id = R.id.out_count;
                                                                                                                                                TextView outCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (outCount != null) {
                                                                                                                                                    id = R.id.pitcher;
                                                                                                                                                    TextView pitcher = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (pitcher != null) {
                                                                                                                                                        // pitcher_label is required but not bound;
                                                                                                                                                        // score_separator and teamandlogos below are handled
                                                                                                                                                        // the same way.
                                                                                                                                                        id = R.id.pitcher_label;
                                                                                                                                                        TextView pitcherLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (pitcherLabel != null) {
                                                                                                                                                            id = R.id.plusAwayScore;
                                                                                                                                                            Button plusAwayScore = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (plusAwayScore != null) {
                                                                                                                                                                id = R.id.plusBall;
                                                                                                                                                                Button plusBall = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (plusBall != null) {
                                                                                                                                                                    id = R.id.plusHomeScore;
                                                                                                                                                                    Button plusHomeScore = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (plusHomeScore != null) {
                                                                                                                                                                        id = R.id.plusInnings;
                                                                                                                                                                        Button plusInnings = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (plusInnings != null) {
                                                                                                                                                                            id = R.id.plusOuts;
                                                                                                                                                                            Button plusOuts = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (plusOuts != null) {
                                                                                                                                                                                id = R.id.plusPitcher;
                                                                                                                                                                                Button plusPitcher = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (plusPitcher != null) {
                                                                                                                                                                                    id = R.id.plusStrike;
                                                                                                                                                                                    Button plusStrike = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (plusStrike != null) {
                                                                                                                                                                                        id = R.id.resetAllButton;
                                                                                                                                                                                        Button resetAllButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (resetAllButton != null) {
                                                                                                                                                                                            id = R.id.resetStatButton;
                                                                                                                                                                                            Button resetStatButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (resetStatButton != null) {
                                                                                                                                                                                                // Fetched as a plain View, so any widget type
                                                                                                                                                                                                // satisfies this check.
                                                                                                                                                                                                id = R.id.score_separator;
                                                                                                                                                                                                View scoreSeparator = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (scoreSeparator != null) {
                                                                                                                                                                                                    id = R.id.strikeCount;
                                                                                                                                                                                                    Button strikeCount = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (strikeCount != null) {
                                                                                                                                                                                                        // Cast to TextView, so this id must name a TextView
                                                                                                                                                                                                        // or a subclass of it, even though the result is not
                                                                                                                                                                                                        // bound.
                                                                                                                                                                                                        id = R.id.teamandlogos;
                                                                                                                                                                                                        TextView teamAndLogos = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (teamAndLogos != null) {
                                                                                                                                                                                                            id = R.id.togglePlayerButton;
                                                                                                                                                                                                            Button togglePlayerButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            // Last check; reaching the body means every lookup
                                                                                                                                                                                                            // above succeeded.
                                                                                                                                                                                                            if (togglePlayerButton != null) {
                                                                                                                                                                                                                // Arguments are positional and many share the Button
                                                                                                                                                                                                                // or TextView type, so the compiler cannot catch two
                                                                                                                                                                                                                // swapped views; their order must match the
                                                                                                                                                                                                                // GridPanelBinding constructor exactly. The root is
                                                                                                                                                                                                                // cast to ConstraintLayout, so the layout's top
                                                                                                                                                                                                                // element must be one. Binding field names such as
                                                                                                                                                                                                                // fourthButton or eighthImage come from that class
                                                                                                                                                                                                                // and do not repeat the ids used here.
                                                                                                                                                                                                                binding = new GridPanelBinding(
                                                                                                                                                                                                                        (ConstraintLayout) view,
                                                                                                                                                                                                                        awayIndicatorDot,
                                                                                                                                                                                                                        awayLogo,
                                                                                                                                                                                                                        awayName,
                                                                                                                                                                                                                        awayScore,
                                                                                                                                                                                                                        ballCount,
                                                                                                                                                                                                                        ballsToStrikes,
                                                                                                                                                                                                                        btnAway,
                                                                                                                                                                                                                        btnAwayImageUpload,
                                                                                                                                                                                                                        btnHome,
                                                                                                                                                                                                                        btnHomeImageUpload,
                                                                                                                                                                                                                        foulBall,
                                                                                                                                                                                                                        homeIndicatorDot,
                                                                                                                                                                                                                        homeLogo,
                                                                                                                                                                                                                        homeName,
                                                                                                                                                                                                                        homeScore,
                                                                                                                                                                                                                        imageAwayLogo,
                                                                                                                                                                                                                        imageHomeLogo,
                                                                                                                                                                                                                        imgBackButton,
                                                                                                                                                                                                                        inningsCount,
                                                                                                                                                                                                                        isTopIcon,
                                                                                                                                                                                                                        minusAwayScore,
                                                                                                                                                                                                                        minusBall,
                                                                                                                                                                                                                        minusHomeScore,
                                                                                                                                                                                                                        minusInnings,
                                                                                                                                                                                                                        minusOuts,
                                                                                                                                                                                                                        minusPitcher,
                                                                                                                                                                                                                        minusStrike,
                                                                                                                                                                                                                        nextBatter,
                                                                                                                                                                                                                        outCount,
                                                                                                                                                                                                                        pitcher,
                                                                                                                                                                                                                        plusAwayScore,
                                                                                                                                                                                                                        plusBall,
                                                                                                                                                                                                                        plusHomeScore,
                                                                                                                                                                                                                        plusInnings,
                                                                                                                                                                                                                        plusOuts,
                                                                                                                                                                                                                        plusPitcher,
                                                                                                                                                                                                                        plusStrike,
                                                                                                                                                                                                                        resetAllButton,
                                                                                                                                                                                                                        resetStatButton,
                                                                                                                                                                                                                        strikeCount,
                                                                                                                                                                                                                        togglePlayerButton
                                                                                                                                                                                                                );


                                                                                                                                                                                                                // requireArguments throws IllegalStateException when
                                                                                                                                                                                                                // the fragment was created without an arguments
                                                                                                                                                                                                                // Bundle, so callers must always supply one.
                                                                                                                                                                                                                Bundle args = this.requireArguments();
                                                                                                                                                                                                                // A Bundle without game_id_extra yields 0 rather
                                                                                                                                                                                                                // than an error.
                                                                                                                                                                                                                this.gameId = args.getInt("game_id_extra");

                                                                                                                                                                                                                // Local alias for the new binding; the listeners
                                                                                                                                                                                                                // built below receive it directly rather than
                                                                                                                                                                                                                // reading the field.
                                                                                                                                                                                                                GridPanelBinding scoreGrid = this.binding;
                                                                                                                                                                                                                // BaseballScoreCardClickListener is given modes 0 through 5 and
                                                                                                                                                                                                                // ScoreButtonClickListener codes 0 through 17, each
                                                                                                                                                                                                                // used exactly once below. Within one class the
                                                                                                                                                                                                                // number is the only thing that differs between
                                                                                                                                                                                                                // listeners, so it is what tells them apart. Reusing
                                                                                                                                                                                                                // a number gives two views the same handler.
                                                                                                                                                                                                                BaseballScoreCardClickListener mode = new BaseballScoreCardClickListener(this,0);
                                                                                                                                                                                                                scoreGrid.eighthImage.setOnClickListener(mode);
                                                                                                                                                                                                                // Codes are not attached in numeric order: 10 and 15
                                                                                                                                                                                                                // come first, then 16 and 17, then 0 to 9 and 11 to
                                                                                                                                                                                                                // 14. The number picks the behaviour, so moving a
                                                                                                                                                                                                                // line does not change what a view does.
                                                                                                                                                                                                                ScoreButtonClickListener mode1 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        10,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.fourthButton.setOnClickListener(mode1);
                                                                                                                                                                                                                ScoreButtonClickListener mode2 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        15,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.secondButton.setOnClickListener(mode2);
                                                                                                                                                                                                                // Modes 1 to 5 go to five separate buttons; mode 0
                                                                                                                                                                                                                // went to eighthImage above.
                                                                                                                                                                                                                BaseballScoreCardClickListener mode3 = new BaseballScoreCardClickListener(this,1);
                                                                                                                                                                                                                scoreGrid.fifthButton.setOnClickListener(mode3);
                                                                                                                                                                                                                BaseballScoreCardClickListener mode4 = new BaseballScoreCardClickListener(this,2);
                                                                                                                                                                                                                scoreGrid.thirdButton.setOnClickListener(mode4);
                                                                                                                                                                                                                BaseballScoreCardClickListener mode5 = new BaseballScoreCardClickListener(this,3);
                                                                                                                                                                                                                scoreGrid.twentiethButton.setOnClickListener(mode5);
                                                                                                                                                                                                                BaseballScoreCardClickListener mode6 = new BaseballScoreCardClickListener(this,4);
                                                                                                                                                                                                                scoreGrid.twentyFirstButton.setOnClickListener(mode6);
                                                                                                                                                                                                                BaseballScoreCardClickListener mode7 = new BaseballScoreCardClickListener(this,5);
                                                                                                                                                                                                                scoreGrid.twentyThirdButton.setOnClickListener(mode7);
                                                                                                                                                                                                                // 16 and 17 follow 15 here, so all the codes from 15
                                                                                                                                                                                                                // upward are attached before any from 0 to 14 except
                                                                                                                                                                                                                // 10.
                                                                                                                                                                                                                ScoreButtonClickListener scoreClickListener = new ScoreButtonClickListener(
                                                                                                                                                                                                                        16,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.fourteenthButton.setOnClickListener(scoreClickListener);
                                                                                                                                                                                                                ScoreButtonClickListener mode9 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        17,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.seventhButton.setOnClickListener(mode9);
                                                                                                                                                                                                                // From here the codes run 0 to 9 and then skip to
                                                                                                                                                                                                                // 11, since 10 is already on fourthButton.
                                                                                                                                                                                                                ScoreButtonClickListener mode10 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        0,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.nineteenthButton.setOnClickListener(mode10);
                                                                                                                                                                                                                ScoreButtonClickListener mode11 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        1,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.twelfthButton.setOnClickListener(mode11);
                                                                                                                                                                                                                ScoreButtonClickListener mode12 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        2,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.fifteenthButton.setOnClickListener(mode12);
                                                                                                                                                                                                                ScoreButtonClickListener mode13 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        3,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.eighthButton.setOnClickListener(mode13);
                                                                                                                                                                                                                ScoreButtonClickListener mode14 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        4,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.thirteenthButton.setOnClickListener(mode14);
                                                                                                                                                                                                                ScoreButtonClickListener mode15 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        5,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.sixthButton.setOnClickListener(mode15);
                                                                                                                                                                                                                ScoreButtonClickListener mode16 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        6,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.sixteenthButton.setOnClickListener(mode16);
                                                                                                                                                                                                                ScoreButtonClickListener mode17 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        7,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.ninthButton.setOnClickListener(mode17);
                                                                                                                                                                                                                ScoreButtonClickListener mode18 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        8,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.seventeenthButton.setOnClickListener(mode18);
                                                                                                                                                                                                                ScoreButtonClickListener mode19 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        9,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.tenthButton.setOnClickListener(mode19);
                                                                                                                                                                                                                ScoreButtonClickListener mode20 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        11,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.eighteenthButton.setOnClickListener(mode20);
                                                                                                                                                                                                                ScoreButtonClickListener mode21 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        12,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.eleventhButton.setOnClickListener(mode21);
                                                                                                                                                                                                                ScoreButtonClickListener mode22 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        13,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                // Codes 13 and 14 go to text views rather than
                                                                                                                                                                                                                // buttons; setOnClickListener also makes a view
                                                                                                                                                                                                                // clickable, so these respond to taps without any
                                                                                                                                                                                                                // layout setting.
                                                                                                                                                                                                                scoreGrid.fourthText.setOnClickListener(mode22);
                                                                                                                                                                                                                ScoreButtonClickListener mode23 = new ScoreButtonClickListener(
                                                                                                                                                                                                                        14,
                                                                                                                                                                                                                        scoreGrid,this
                                                                                                                                                                                                                );
                                                                                                                                                                                                                scoreGrid.eighthText.setOnClickListener(mode23);

                                                                                                                                                                                                                // Returns the binding's root, which is the view
                                                                                                                                                                                                                // inflated above; the fragment manager attaches it
                                                                                                                                                                                                                // to the container.
                                                                                                                                                                                                                GridPanelBinding boundBinding = this.binding;
                                                                                                                                                                                                                ConstraintLayout boundRoot = boundBinding.rootView;
                                                                                                                                                                                                                return boundRoot;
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
        // Reached only when a lookup returned null. getResourceName turns the id still held in id
        // into its full package:type/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here makes a layout without a required view fail as soon as the fragment
        // creates its view, before any listener or redraw can touch the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        // The base class runs first, then the field is cleared.
        super.onDestroyView();
        // Drops the destroyed views. After this, onScoreChanged, updateScoreboard or
        // updateInningIndicator throw NullPointerException until onCreateView runs again.
        this.binding = null;
    }

    /**
     * Removes both broadcast receivers whenever the fragment leaves the foreground, matching the
     * registrations in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same manager instance onResume registered with, so the removals target the
        // right registrations.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(requireContext());
        // An IllegalArgumentException from this call is logged at debug level and swallowed, so
        // onPause still goes on to the second receiver.
        try {
            lbm.unregisterReceiver(
                    (BroadcastReceiver) this.scoreListReceiver.getValue()
            );
        } catch (IllegalArgumentException ignored) {
            Log.d(this.TAG, "onPause: Receiver not registered/already unregistered");
        }

        // getValue returns the same Lazy instance that onResume registered, so this removes that
        // registration.
        lbm.unregisterReceiver(
                (BroadcastReceiver) this.imageUrlReceiver.getValue()
        );
    }

    /**
     * Each time the fragment returns to the foreground, registers both receivers, performs the
     * pending restore once, and hides the system bars.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(requireContext());
        // Each receiver is registered under its own string, the score list receiver under
        // baseball_score_list_receiver and the image receiver under s3_image_url_result. Both are
        // registered again on every resume because onPause removes them.
        AppHelpers.registerReceiver(
                "baseball_score_list_receiver",
                lbm,
                (BroadcastReceiver) this.scoreListReceiver.getValue()
        );
        AppHelpers.registerReceiver(
                "s3_image_url_result",
                lbm,
                (BroadcastReceiver) this.imageUrlReceiver.getValue()
        );

        // Restores only on the first resume after onCreate. Clearing the flag stops a later pause
        // and resume, such as leaving the app and coming back, from restoring again.
        if (this.restorePending) {
            // Comes after both registrations, so the receivers are already in place while the
            // restore runs.
            this.getScoreControl().restoreExistingScorecard();
            this.restorePending = false;
        }

        FragmentActivity activity = requireActivity();
        // Done on every resume rather than once, so the bars are hidden again each time the
        // fragment comes back to the foreground.
        AppUtilKt.hideSystemBars(activity);
    }
}
