/*
 * Serves two click actions on a CustomTagsDashboardFragment2, chosen by the actionId given to the
 * constructor.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TabletCustomTagsClickListener implements View.OnClickListener {
    public final int actionId;
    public final CustomTagsDashboardFragment2 fragment;

    public TabletCustomTagsClickListener(CustomTagsDashboardFragment2 customTagsDashboardFragment2, int i) {
        this.actionId = i;
        this.fragment = customTagsDashboardFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        CustomTagsDashboardFragment2 customTagsDashboardFragment2 = this.fragment;
        // actionId 0 pops the activity's back stack. Every other value opens the
        // create-tag-collection dialog from the fragment's dialogHelper. Both branches call
        // requireActivity, which throws when the fragment is not attached, so clicks must come
        // from an attached fragment.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(customTagsDashboardFragment2, "this$0");
                customTagsDashboardFragment2.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                Intrinsics.checkNotNullParameter(customTagsDashboardFragment2, "this$0");
                DialogHelper tagActions = customTagsDashboardFragment2.dialogHelper();
                FragmentActivity requireActivity = customTagsDashboardFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                tagActions.showCreateTagCollectionDialog(requireActivity);
                return;
        }
    }
}
