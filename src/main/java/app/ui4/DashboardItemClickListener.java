/*
 * Forwards a click on a dashboard item to the adapter's selectionListener, which must be a
 * DashboardFragment, passing along the item this listener was built with. Both mode values run the
 * same code, so the mode does not change what happens.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui2.DashboardFragment;
import com.garlato.snipbackai.data.DashBoardItem;

public final class DashboardItemClickListener implements View.OnClickListener {
    /**
     * Every mode value leads to the same call to onDashboardItemClick.
     */
    public final int mode;
    public final DashboardAdapter host;
    public final DashBoardItem item;

    public DashboardItemClickListener(DashboardAdapter dashboardAdapter, DashBoardItem dashBoardItem, int i) {
        this.mode = i;
        this.host = dashboardAdapter;
        this.item = dashBoardItem;
    }

    @Override
    public final void onClick(View view) {
        DashBoardItem dashBoardItem = this.item;
        DashboardAdapter dashboardAdapter = this.host;
        switch (this.mode) {
            case 0:
                // The cast of selectionListener below throws ClassCastException if the listener is
                // not a DashboardFragment.
                Intrinsics.checkNotNullParameter(dashboardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dashBoardItem, "$item");
                ((DashboardFragment) dashboardAdapter.selectionListener).onDashboardItemClick(dashBoardItem);
                return;
            default:
                Intrinsics.checkNotNullParameter(dashboardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dashBoardItem, "$item");
                ((DashboardFragment) dashboardAdapter.selectionListener).onDashboardItemClick(dashBoardItem);
                return;
        }
    }
}
