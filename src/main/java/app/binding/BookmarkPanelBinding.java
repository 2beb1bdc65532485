package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The tablet player's snips panel (TabletVideoPlayerFragment, R.id.side_bar in fragment_video_player3):
 * the four snip tabs, the edit bar and its actions, the reel anchors and the panel's overlay, as
 * the player's listeners read them. Built by TabletVideoPlayerFragment.onCreateView.
 */
public final class BookmarkPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The tab bar: My, Player, Team and Stat snips. */
    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final RadioButton txtLikelyhood;

    @NonNull
    public final RadioButton txtOffered;

    @NonNull
    public final RadioButton commentTitle;

    @NonNull
    public final RadioButton txtSigned;

    /** Shown while the chosen tab has no snips. */
    @NonNull
    public final TextView averageValue;

    /** Covers the panel while it slides. */
    @NonNull
    public final View overlay;

    /** The Edit button, hidden while the edit bar shows. */
    @NonNull
    public final TextView skillBar;

    /** The edit bar with its Merge and Clear actions. */
    @NonNull
    public final LinearLayout likelyhoodBar;

    @NonNull
    public final TextView mergeText;

    @NonNull
    public final TextView clearText;

    /** Anchor of the game's snip reel list. */
    @NonNull
    public final TextView txtAllSnipList;

    /** Anchor of the reel save popup. */
    @NonNull
    public final TextView txtHighlightLarge;

    /** Header of the highlight mode (Download). */
    @NonNull
    public final TextView headerText;

    public BookmarkPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup tabGroup,
            @NonNull RadioButton txtLikelyhood, @NonNull RadioButton txtOffered,
            @NonNull RadioButton commentTitle, @NonNull RadioButton txtSigned,
            @NonNull TextView averageValue, @NonNull View overlay, @NonNull TextView skillBar,
            @NonNull LinearLayout likelyhoodBar, @NonNull TextView mergeText,
            @NonNull TextView clearText, @NonNull TextView txtAllSnipList,
            @NonNull TextView txtHighlightLarge, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.tabGroup = tabGroup;
        this.txtLikelyhood = txtLikelyhood;
        this.txtOffered = txtOffered;
        this.commentTitle = commentTitle;
        this.txtSigned = txtSigned;
        this.averageValue = averageValue;
        this.overlay = overlay;
        this.skillBar = skillBar;
        this.likelyhoodBar = likelyhoodBar;
        this.mergeText = mergeText;
        this.clearText = clearText;
        this.txtAllSnipList = txtAllSnipList;
        this.txtHighlightLarge = txtHighlightLarge;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
