/*
 * Hosts a floating panel inside a parent ConstraintLayout that shows a BookmarkerFragment built
 * from the given items. The constructor inflates the panel layout, binds its root and frame,
 * attaches a TouchRouter to the root and sizes the panel from the screen. show first calls hide,
 * then adds the root to the parent, pins it with a ConstraintSet and puts a new fragment in the
 * frame. hide removes that child fragment and the root view, and the isShowing flag keeps the two
 * calls paired.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.ui2.BookmarkerFragment;
import app.touch.TouchRouter;
import app.binding.FloatingRemoteViewLayoutBinding;


import com.garlato.snipbackai.R;

import java.util.ArrayList;

public final class FloatingScorePanel {

    public final ConstraintLayout.LayoutParams layoutParams;

    public final FloatingRemoteViewLayoutBinding binding;

    public int dragX;

    public int dragY;

    public int dragStartX;

    public int dragStartY;

    /* Whether the panel and its child fragment are currently attached. */
    public boolean isShowing;

    /**
     * Set true once the binding exists; nothing here clears it.
     */
    public boolean initialized;

    public final Fragment fragment;

    public final ConstraintLayout parentLayout;

    /**
     * Passed to BookmarkerFragment.newFragment on every show.
     */
    public final ArrayList items;

    public FloatingScorePanel(Fragment fragment, ConstraintLayout parentLayout, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.parentLayout = parentLayout;
        this.items = arrayList;
        // Inflated without a parent, so the root gets no layout params here; the ones built below
        // are supplied when show adds it.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.floating_remote_view_layout, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        FrameLayout remoteViewLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.remote_view_layout);
        // Fails at construction with the frame id's resource name if the inflated layout lacks
        // that frame.
        if (remoteViewLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.remote_view_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FloatingRemoteViewLayoutBinding viewFloatingRemoteViewLayoutBinding = new FloatingRemoteViewLayoutBinding(rootLayout, rootLayout, remoteViewLayout);
        this.binding = viewFloatingRemoteViewLayoutBinding;
        this.initialized = true;
        viewFloatingRemoteViewLayoutBinding.getRoot().setOnTouchListener(new TouchRouter(this, 13));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(parentLayout.getLayoutParams());
        // Sized from the display: on a 1080 by 2340 pixel screen the panel is 388 pixels wide
        // (1080 × 0.36 = 388.8, truncated) and 2223 pixels tall.
        layoutParams.width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.36d);
        layoutParams.height = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.95d);
        this.layoutParams = layoutParams;
    }

    public final void hide() {
        // Does nothing when the panel is not showing, which lets show call it unconditionally.
        if (this.isShowing) {
            Fragment fragment = this.fragment;
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            FloatingRemoteViewLayoutBinding panelBinding = this.binding;
            // The child fragment is looked up by the frame's id, so only the fragment currently in
            // that frame is removed.
            Fragment remoteFragment = childFragmentManager.findFragmentById(((FrameLayout) panelBinding.frameLayout).getId());
            if (remoteFragment != null) {
                transaction.remove(remoteFragment).commit();
            }
            this.parentLayout.removeView(panelBinding.getRoot());
            this.isShowing = false;
        }
    }

    public final void show() {
        // Removes any earlier copy first, because ViewGroup.addView throws for a view that still
        // has a parent.
        hide();
        this.isShowing = true;
        ConstraintLayout constraintLayout = this.parentLayout;
        FloatingRemoteViewLayoutBinding panelBinding = this.binding;
        constraintLayout.addView((ConstraintLayout) panelBinding.rootLayout, this.layoutParams);
        // Pin the panel's top, start and end to the parent.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(((ConstraintLayout) panelBinding.rootLayout).getId(), 3, constraintLayout.getId(), 3, 0);
        constraintSet.connect(((ConstraintLayout) panelBinding.rootLayout).getId(), 6, constraintLayout.getId(), 6, 0);
        constraintSet.connect(((ConstraintLayout) panelBinding.rootLayout).getId(), 7, constraintLayout.getId(), 7, 0);
        // applyTo rewrites the constraints of the parent's children from the cloned set, which now
        // includes the panel's three connections.
        constraintSet.applyTo(constraintLayout);
        FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
        FrameLayout frameLayout = (FrameLayout) panelBinding.frameLayout;
        int id = frameLayout.getId();
        ArrayList arrayList = this.items;
        Fragment fragment = BookmarkerFragment.newFragment(arrayList, false, true);
        // replace swaps out any fragment already in the frame for the new one.
        transaction.replace(id, fragment).commit();
    }
}
