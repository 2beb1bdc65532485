/*
 * Shared click handler for GalleryFragment buttons. actionId 0 pops the activity's fragment back
 * stack, and every other id shows an asynchronous "Coming soon" toast.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
/**
 * Click handler shared by several GalleryFragment buttons. actionId picks the behaviour and
 * is fixed at construction.
 */
public final class NavigationClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int actionId;
    public final GalleryFragment fragment;

    /**
     * The parameters come in the order fragment, then id. The id is stored as is with no range
     * check, so any int is accepted.
     */
    public NavigationClickListener(GalleryFragment modeSettingsFragment, int i) {
        this.actionId = i;
        this.fragment = modeSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        GalleryFragment modeSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(modeSettingsFragment, "this$0");
                // Uses the activity's support fragment manager, so the pop removes the top entry
                // of the activity's back stack, not a child entry of the fragment.
                modeSettingsFragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(modeSettingsFragment, "this$0");
                Context contextRequireContext = modeSettingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives, so no toast is shown then.
                AppUtilKt.showToastAsync(contextRequireContext, "Coming soon", false);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(modeSettingsFragment, "this$0");
                Context contextRequireContext2 = modeSettingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                AppUtilKt.showToastAsync(contextRequireContext2, "Coming soon", false);
                break;
            // Cases 1, 2 and default run the same code, so ids 1, 2, 3 or -5 all give the same
            // toast.
            default:
                Intrinsics.checkNotNullParameter(modeSettingsFragment, "this$0");
                Context contextRequireContext3 = modeSettingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext(...)");
                AppUtilKt.showToastAsync(contextRequireContext3, "Coming soon", false);
                break;
        }
    }
}
