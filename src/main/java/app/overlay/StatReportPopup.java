/*
 * Inflates a stat report layout, checks that every required child view is present, packs the views
 * into a ReportViewBinding, and then shows or hides that layout as a popup inside a
 * ConstraintLayout the caller supplies. The constructor does every lookup once and throws if any
 * view is missing. It also sends close-button clicks to hide() and touches on the root to a
 * TouchRouter. show() and hide() share the isShowing flag and the binding's root view: they add
 * the root to the container or remove it, and after each change they tell an optional
 * VisibilityListener. highlightHigherScore is a static helper that bolds whichever of two
 * TextViews belongs to the larger score.
 */
package app.overlay;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.binding.ReportViewBinding;
import app.listeners.ProgressListener;
import app.listener.VisibilityListener;
import app.touch.TouchRouter;

import com.garlato.snipbackai.R;

/**
 * One instance owns one inflated report view for its whole life; each show adds that same root to
 * the container and each hide removes it, and nothing is inflated again.
 */
public final class StatReportPopup {
    /**
     * Stored as an Activity even though the constructor requires a FragmentActivity; the
     * constructor itself uses it only to get a LayoutInflater.
     */
    public final Activity context;
    /**
     * The ConstraintLayout that show() adds the popup root to and hide() removes it from; its
     * layout params also serve as the template for popupParams.
     */
    public final ConstraintLayout container;
    /**
     * Optional, and the constructor does not set it; show() and hide() both check it for null
     * before calling it, so leaving it unset only skips the notifications.
     */
    public VisibilityListener visibilityListener;
    public final ProgressListener progressListener;
    /**
     * Built once in the constructor and passed to addView on every show, so every show attaches
     * the root with the same wrap-content size.
     */
    public final ConstraintLayout.LayoutParams popupParams;
    /**
     * True from the start of show() until hide() detaches the root; hide() reads it to decide
     * whether there is anything to remove.
     */
    public boolean isShowing;
    public int offsetX, offsetY;
    public int tabIndex, pageIndex;
    public final ReportViewBinding binding;
    /**
     * Set only after the binding has been built and before the listeners are wired, on the single
     * path that leaves the constructor without throwing.
     */
    public boolean isBound;

    /**
     * Bolds the TextView with the strictly larger score and sets the other to normal; on a tie
     * both become normal, which also clears bold left by an earlier call. For example, away 25 and
     * home 23 make away bold and home normal, and a later 25 to 25 resets both.
     */
    public static void highlightHigherScore(TextView awayTextView, TextView homeTextView, int awayScore, int homeScore) {
        if (awayScore > homeScore) {
            // The two-argument setTypeface derives a bold style from the current typeface, while
            // Typeface.create with NORMAL builds a regular variant of it, which removes bold left
            // over from a previous call.
            awayTextView.setTypeface(awayTextView.getTypeface(), Typeface.BOLD);
            homeTextView.setTypeface(Typeface.create(homeTextView.getTypeface(), Typeface.NORMAL));
        } else if (awayScore < homeScore) {
            awayTextView.setTypeface(Typeface.create(awayTextView.getTypeface(), Typeface.NORMAL));
            homeTextView.setTypeface(homeTextView.getTypeface(), Typeface.BOLD);
        } else {
            awayTextView.setTypeface(Typeface.create(awayTextView.getTypeface(), Typeface.NORMAL));
            homeTextView.setTypeface(Typeface.create(homeTextView.getTypeface(), Typeface.NORMAL));
        }
    }

    /**
     * All view lookups happen here, once, so a layout that lacks a required id fails at
     * construction rather than later through a null view.
     */
    public StatReportPopup(@NonNull FragmentActivity context, @NonNull final ConstraintLayout container, @NonNull final ProgressListener progressListener) {
        this.context = context;
        this.container = container;
        this.progressListener = progressListener;


        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and with attachToRoot false, so the view stays detached until
        // show() adds it to the container with popupParams.
        View view = inflater.inflate(R.layout.dialog_stat_volleyball_report, null, false);

        // Every required child is looked up in turn; a missing one leaves the block with its id
        int id;
        // Leaving this labeled block through a break means failure, and execution falls through to
        // the throw after it; the success path returns at the end of the block and never reaches
        // that throw.
        bind:
        {
            id = R.id.away_AA;
            TextView awayAA = ViewBindings.findChildViewById(view, id);
            if (awayAA == null) break bind;
            id = R.id.away_a_c_e;
            TextView awayACE = ViewBindings.findChildViewById(view, id);
            if (awayACE == null) break bind;
            id = R.id.away_a_pc;
            TextView awayAPc = ViewBindings.findChildViewById(view, id);
            if (awayAPc == null) break bind;
            id = R.id.away_a_s_t;
            TextView awayAST = ViewBindings.findChildViewById(view, id);
            if (awayAST == null) break bind;
            id = R.id.away_a_t;
            TextView awayAT = ViewBindings.findChildViewById(view, id);
            if (awayAT == null) break bind;
            id = R.id.away_b_a;
            TextView awayBA = ViewBindings.findChildViewById(view, id);
            if (awayBA == null) break bind;
            id = R.id.away_b_e;
            TextView awayBE = ViewBindings.findChildViewById(view, id);
            if (awayBE == null) break bind;
            id = R.id.away_b_h_e;
            TextView awayBHE = ViewBindings.findChildViewById(view, id);
            if (awayBHE == null) break bind;
            id = R.id.away_b_s;
            TextView awayBS = ViewBindings.findChildViewById(view, id);
            if (awayBS == null) break bind;
            id = R.id.away_d_i_g;
            TextView awayDIG = ViewBindings.findChildViewById(view, id);
            if (awayDIG == null) break bind;
            id = R.id.away_HTE;
            TextView awayHTE = ViewBindings.findChildViewById(view, id);
            if (awayHTE == null) break bind;
            id = R.id.away_k_pc;
            TextView awayKPc = ViewBindings.findChildViewById(view, id);
            if (awayKPc == null) break bind;
            id = R.id.away_kill;
            TextView awayKill = ViewBindings.findChildViewById(view, id);
            if (awayKill == null) break bind;
            id = R.id.away_label;
            TextView awayLabel = ViewBindings.findChildViewById(view, id);
            if (awayLabel == null) break bind;
            id = R.id.away_p_s_r;
            TextView awayPSR = ViewBindings.findChildViewById(view, id);
            if (awayPSR == null) break bind;
            id = R.id.away_r_e;
            TextView awayRE = ViewBindings.findChildViewById(view, id);
            if (awayRE == null) break bind;
            id = R.id.away_r_l_y;
            TextView awayRLY = ViewBindings.findChildViewById(view, id);
            if (awayRLY == null) break bind;
            id = R.id.away_s;
            TextView awayS = ViewBindings.findChildViewById(view, id);
            if (awayS == null) break bind;
            id = R.id.away_s1;
            TextView awayS1 = ViewBindings.findChildViewById(view, id);
            if (awayS1 == null) break bind;
            id = R.id.away_s2;
            TextView awayS2 = ViewBindings.findChildViewById(view, id);
            if (awayS2 == null) break bind;
            id = R.id.away_s3;
            TextView awayS3 = ViewBindings.findChildViewById(view, id);
            if (awayS3 == null) break bind;
            id = R.id.away_s4;
            TextView awayS4 = ViewBindings.findChildViewById(view, id);
            if (awayS4 == null) break bind;
            id = R.id.away_s5;
            TextView awayS5 = ViewBindings.findChildViewById(view, id);
            if (awayS5 == null) break bind;
            id = R.id.away_s6;
            TextView awayS6 = ViewBindings.findChildViewById(view, id);
            if (awayS6 == null) break bind;
            id = R.id.away_s_a;
            TextView awaySA = ViewBindings.findChildViewById(view, id);
            if (awaySA == null) break bind;
            id = R.id.away_s_c_r;
            TextView awaySCR = ViewBindings.findChildViewById(view, id);
            if (awaySCR == null) break bind;
            id = R.id.away_s_e;
            TextView awaySE = ViewBindings.findChildViewById(view, id);
            if (awaySE == null) break bind;
            id = R.id.away_TA;
            TextView awayTA = ViewBindings.findChildViewById(view, id);
            if (awayTA == null) break bind;
            id = R.id.away_t_s_a;
            TextView awayTSA = ViewBindings.findChildViewById(view, id);
            if (awayTSA == null) break bind;
            // Some ids, this one among them, are only checked for presence and their views are not
            // kept; the layout must still contain them even though the binding does not hold them.
            id = R.id.black_bar;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(view, id);
            if (closeBtn == null) break bind;
            id = R.id.dakstatpdf_btn;
            ImageView dakstatpdfBtn = ViewBindings.findChildViewById(view, id);
            if (dakstatpdfBtn == null) break bind;
            id = R.id.data_container;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.home_AA;
            TextView homeAA = ViewBindings.findChildViewById(view, id);
            if (homeAA == null) break bind;
            id = R.id.home_a_c_e;
            TextView homeACE = ViewBindings.findChildViewById(view, id);
            if (homeACE == null) break bind;
            id = R.id.home_a_pc;
            TextView homeAPc = ViewBindings.findChildViewById(view, id);
            if (homeAPc == null) break bind;
            id = R.id.home_a_s_t;
            TextView homeAST = ViewBindings.findChildViewById(view, id);
            if (homeAST == null) break bind;
            id = R.id.home_a_t;
            TextView homeAT = ViewBindings.findChildViewById(view, id);
            if (homeAT == null) break bind;
            id = R.id.home_b_a;
            TextView homeBA = ViewBindings.findChildViewById(view, id);
            if (homeBA == null) break bind;
            id = R.id.home_b_e;
            TextView homeBE = ViewBindings.findChildViewById(view, id);
            if (homeBE == null) break bind;
            id = R.id.home_b_h_e;
            TextView homeBHE = ViewBindings.findChildViewById(view, id);
            if (homeBHE == null) break bind;
            id = R.id.home_b_s;
            TextView homeBS = ViewBindings.findChildViewById(view, id);
            if (homeBS == null) break bind;
            id = R.id.home_d_i_g;
            TextView homeDIG = ViewBindings.findChildViewById(view, id);
            if (homeDIG == null) break bind;
            id = R.id.home_HTE;
            TextView homeHTE = ViewBindings.findChildViewById(view, id);
            if (homeHTE == null) break bind;
            id = R.id.home_k_pc;
            TextView homeKPc = ViewBindings.findChildViewById(view, id);
            if (homeKPc == null) break bind;
            id = R.id.home_kill;
            TextView homeKill = ViewBindings.findChildViewById(view, id);
            if (homeKill == null) break bind;
            id = R.id.home_label;
            TextView homeLabel = ViewBindings.findChildViewById(view, id);
            if (homeLabel == null) break bind;
            id = R.id.home_p_s_r;
            TextView homePSR = ViewBindings.findChildViewById(view, id);
            if (homePSR == null) break bind;
            id = R.id.home_r_e;
            TextView homeRE = ViewBindings.findChildViewById(view, id);
            if (homeRE == null) break bind;
            id = R.id.home_r_l_y;
            TextView homeRLY = ViewBindings.findChildViewById(view, id);
            if (homeRLY == null) break bind;
            id = R.id.home_s;
            TextView homeS = ViewBindings.findChildViewById(view, id);
            if (homeS == null) break bind;
            id = R.id.home_s1;
            TextView homeS1 = ViewBindings.findChildViewById(view, id);
            if (homeS1 == null) break bind;
            id = R.id.home_s2;
            TextView homeS2 = ViewBindings.findChildViewById(view, id);
            if (homeS2 == null) break bind;
            id = R.id.home_s3;
            TextView homeS3 = ViewBindings.findChildViewById(view, id);
            if (homeS3 == null) break bind;
            id = R.id.home_s4;
            TextView homeS4 = ViewBindings.findChildViewById(view, id);
            if (homeS4 == null) break bind;
            id = R.id.home_s5;
            TextView homeS5 = ViewBindings.findChildViewById(view, id);
            if (homeS5 == null) break bind;
            id = R.id.home_s6;
            TextView homeS6 = ViewBindings.findChildViewById(view, id);
            if (homeS6 == null) break bind;
            id = R.id.home_s_a;
            TextView homeSA = ViewBindings.findChildViewById(view, id);
            if (homeSA == null) break bind;
            id = R.id.home_s_c_r;
            TextView homeSCR = ViewBindings.findChildViewById(view, id);
            if (homeSCR == null) break bind;
            id = R.id.home_s_e;
            TextView homeSE = ViewBindings.findChildViewById(view, id);
            if (homeSE == null) break bind;
            id = R.id.home_TA;
            TextView homeTA = ViewBindings.findChildViewById(view, id);
            if (homeTA == null) break bind;
            id = R.id.home_t_s_a;
            TextView homeTSA = ViewBindings.findChildViewById(view, id);
            if (homeTSA == null) break bind;
            id = R.id.label_AA;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_a_c_e;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_a_pc;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_a_s_t;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_a_t;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_b_a;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_b_e;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_b_h_e;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_b_s;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_d_i_g;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_HTE;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_k_pc;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_kill;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_p_s_r;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_player_name;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_r_e;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_r_l_y;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            // label_s through label_s6 are kept for the binding, unlike the earlier label ids,
            // which are only checked for presence.
            id = R.id.label_s;
            TextView labelS = ViewBindings.findChildViewById(view, id);
            if (labelS == null) break bind;
            id = R.id.label_s1;
            TextView labelS1 = ViewBindings.findChildViewById(view, id);
            if (labelS1 == null) break bind;
            id = R.id.label_s2;
            TextView labelS2 = ViewBindings.findChildViewById(view, id);
            if (labelS2 == null) break bind;
            id = R.id.label_s3;
            TextView labelS3 = ViewBindings.findChildViewById(view, id);
            if (labelS3 == null) break bind;
            id = R.id.label_s4;
            TextView labelS4 = ViewBindings.findChildViewById(view, id);
            if (labelS4 == null) break bind;
            id = R.id.label_s5;
            TextView labelS5 = ViewBindings.findChildViewById(view, id);
            if (labelS5 == null) break bind;
            id = R.id.label_s6;
            TextView labelS6 = ViewBindings.findChildViewById(view, id);
            if (labelS6 == null) break bind;
            id = R.id.label_s_a;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_s_c_r;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_s_e;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_TA;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.label_t_s_a;
            TextView labelTSA = ViewBindings.findChildViewById(view, id);
            if (labelTSA == null) break bind;
            id = R.id.pdf_btn;
            ImageView pdfBtn = ViewBindings.findChildViewById(view, id);
            if (pdfBtn == null) break bind;
            id = R.id.scroll_view;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;

            // Reached only when every lookup above returned a view, so each argument is non-null.
            // In the order of ReportViewBinding's fields: each stat's views by their ids (ACE the
            // service aces, SA the service attempts); the TSA column (both sides and its label)
            // is the one TeamStatsUpdater hides.
            binding = new ReportViewBinding((ConstraintLayout) view, dakstatpdfBtn,
                    awayAST, awayAT, awayAPc, awayAA, awayBHE, awayBA, awayBE, awayBS, awayDIG, awayHTE, awayKPc, awayKill, awayPSR, awayRLY, awayRE,
                    awayS, awayS1, awayS2, awayS3, awayS4, awayS5, awayS6, awaySCR, awayACE, awaySA, awaySE, awayLabel, awayTA,
                    closeBtn, awayTSA, homeTSA, labelTSA,
                    homeAST, homeAT, homeAPc, homeAA, homeBHE, homeBA, homeBE, homeBS, homeDIG, homeHTE, homeKPc, homeKill, homePSR, homeRLY, homeRE,
                    homeS, homeS1, homeS2, homeS3, homeS4, homeS5, homeS6, homeSCR, homeACE, homeSA, homeSE, homeLabel, homeTA,
                    labelS, labelS1, labelS2, labelS3, labelS4, labelS5, labelS6, pdfBtn);
            isBound = true;

            // This is the same object as the inflated view passed as the binding's first argument,
            // read back through the binding.
            ConstraintLayout root = (ConstraintLayout) binding.rootView;


            // The router receives this popup instance itself along with the value 15; how it uses
            // them is decided inside TouchRouter.
            TouchRouter touchListener = new TouchRouter(this, 15);

            // Clicking close goes through hide(), so it gets the same isShowing check and listener
            // notification as any other hide.
            binding.closeBtn.setOnClickListener(v -> {
                hide();
            });

            // Touches anywhere on the panel's root view go to the router, not only those on a
            // single child.
            root.setOnTouchListener(touchListener);

            // The container must already have layout params, because they are copied into the
            // popup's params; the copy takes the container's width and height, which the lines
            // below then replace.
            final ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            this.popupParams = new ConstraintLayout.LayoutParams(layoutParams);
            // WRAP_CONTENT, so the popup sizes to its content instead of taking the container's
            // width and height copied above.
            popupParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            popupParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Returning here skips the throw after the block, which can only be reached through a
            // break.
            return;
        }
        // The message names the missing view by the resource name of the id stored just before the
        // failed lookup. Because the constructor cannot finish normally on this path, leaving
        // binding and popupParams unassigned here is allowed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Does nothing unless the popup is showing, so a repeated hide, or the hide that show() starts
     * with, neither removes anything nor notifies the listener.
     */
    public void hide() {
        if (isShowing) {
            final ConstraintLayout popupView = (ConstraintLayout) binding.rootView;
            container.removeView(popupView);
            // The flag is cleared before the listener runs, so a listener that reads isShowing or
            // calls show() sees the popup as hidden.
            isShowing = false;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Calling show() while already showing first goes through hide(), so the listener hears false
     * and then true, and the root is re-added as the container's last child.
     */
    public void show() {
        hide();
        // The flag is set before the view is attached; the listener call at the end passes this
        // flag, so the listener is told true.
        isShowing = true;
        final ConstraintLayout root = (ConstraintLayout) binding.rootView;
        // A root that is still a child of the container is detached here first, because addView
        // rejects a child that already has a parent.
        if (root.getParent() != null) {
            container.removeView(root);
        }
        // -1 is View.NO_ID. The ConstraintSet calls below refer to the root by its id, so an id is
        // generated the first time and then kept for later shows.
        if (root.getId() == -1) {
            root.setId(View.generateViewId());
        }
        // Added with popupParams, so the root is sized to its own content rather than to the
        // container.
        container.addView(root, popupParams);
        // Cloning copies the current constraints of every child, so applying the set keeps the
        // other children where they were while adding the root's constraints.
        ConstraintSet set = new ConstraintSet();
        set.clone(container);
        // The root is pinned to the container's top; with its start and end both tied to the
        // container's edges, the wrap-content root sits centered horizontally.
        set.connect(root.getId(), ConstraintSet.TOP, container.getId(), ConstraintSet.TOP, 0);
        set.connect(root.getId(), ConstraintSet.START, container.getId(), ConstraintSet.START, 0);
        set.connect(root.getId(), ConstraintSet.END, container.getId(), ConstraintSet.END, 0);
        // applyTo writes the constraints into the children's layout params, including the params
        // the root was just added with.
        set.applyTo(container);
        // Reached only after the root has been attached and constrained, so a listener that reacts
        // to true finds the popup already in the container.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isShowing);
        }
    }
}
