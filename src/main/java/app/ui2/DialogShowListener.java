/*
 * Changes the system bars when a dialog from GamesDashboardFragment is shown. caseIndex 0 and 1
 * hide them and any other value shows them, each through the fragment's current activity.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses between hiding the system bars (0 or 1) and showing them (any other value).
     */
    public final int caseIndex;
    public final GamesDashboardFragment fragment;

    public DialogShowListener(GamesDashboardFragment gamesDashboardFragment, int i) {
        this.caseIndex = i;
        this.fragment = gamesDashboardFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.caseIndex;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity() returns null once the fragment is detached. If the dialog shows
                // after that, the bars are left as they are.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    AppUtilKt.hideSystemBars(activity2);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    AppUtilKt.showSystemBars(activity3);
                }
                break;
        }
    }
}
