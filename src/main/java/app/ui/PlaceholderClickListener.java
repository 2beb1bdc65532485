/*
 * Click listener whose kind selects a case: kinds 0 to 2 only read a static member of
 * CreateGameDialog, DashboardFragment or FacilityGamesFragment into a local, and every other kind
 * does nothing, so a click changes no view or state shown in this code.
 */
package app.ui;

import android.view.View;

import app.services.FirebaseBridge;
import app.ui2.DashboardFragment;
import app.ui2.FacilityGamesFragment;


public final class PlaceholderClickListener implements View.OnClickListener {
    public final int kind;

    public PlaceholderClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateGameDialog.Companion companion = CreateGameDialog.Companion;
                break;
            case 1:
                boolean showPinPrompt = DashboardFragment.showPinPrompt;
                break;
            case 2:
                FacilityGamesFragment.Companion facilityCompanion = FacilityGamesFragment.Companion;
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
    }
}
