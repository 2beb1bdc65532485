/*
 * One listener class serves several buttons of FacilityGamesFragment, and the index given at
 * construction chooses the action. Index 0 pops the activity back stack. Index 1 sets generic home
 * and away teams on the fragment and opens the create-game dialog. Index 2 cancels the create-game
 * dialog if there is one. Index 3, 4 and any other value cancel selectTeamDialog.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;


import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.RoomsItem;
import com.garlato.snipbackai.data.TeamItem;

import java.util.List;

public final class FacilityGamesClickListener implements View.OnClickListener {
    public final FacilityGamesFragment fragment;
    /**
     * Fixed per instance. Only 0, 1 and 2 have distinct actions; every other value falls to the
     * default branch.
     */
    public final int index;

    public FacilityGamesClickListener(FacilityGamesFragment createGameDialogFragment, int i) {
        this.index = i;
        this.fragment = createGameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FacilityGamesFragment createGameDialogFragment = this.fragment;
        switch (this.index) {
            case 0:
                createGameDialogFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1: {
                RoomsItem selectedRoom = createGameDialogFragment.selectedRoom;
                // selectedRoom behaves as a Kotlin lateinit property: a click before it is set
                // throws UninitializedPropertyAccessException instead of returning.
                if (selectedRoom == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedRoom");
                    throw null;
                }
                List<FacilityCamsItem> cams = selectedRoom.getCams();
                if (cams != null && !cams.isEmpty()) {
                    FacilityCamsItem firstCam = kotlin.collections.CollectionsKt.first(cams);
                    if (firstCam != null) {
                        firstCam.getName();
                    }
                }
                // Both sides fall back to a generic team
                createGameDialogFragment.setHomeTeam(new TeamItem(Integer.valueOf(0), "Generic", Integer.valueOf(0), Integer.valueOf(1),
                        Integer.valueOf(0), Integer.valueOf(0), 0, "", "", "", "", "", Integer.valueOf(0), null, "",
                        Long.valueOf(0L)));
                // The away team is a separate TeamItem built with the same values as the home
                // team, so the two sides never share one object.
                createGameDialogFragment.setAwayTeam(new TeamItem(Integer.valueOf(0), "Generic", Integer.valueOf(0), Integer.valueOf(1),
                        Integer.valueOf(0), Integer.valueOf(0), 0, "", "", "", "", "", Integer.valueOf(0), null, "",
                        Long.valueOf(0L)));
                // Both teams are set before the dialog is shown, so anything the dialog reads from
                // the fragment's home and away teams already sees the generic entries.
                createGameDialogFragment.showCreateGameDialog(false, null, null);
                return;
            }
            case 2: {
                // getCreateGameDialog may return null, and then the click does nothing.
                Dialog optionsDialog = createGameDialogFragment.getCreateGameDialog();
                if (optionsDialog != null) {
                    optionsDialog.cancel();
                }
                return;
            }
            case 3: {
                // Cases 3, 4 and default run the same steps. An unset selectTeamDialog throws here
                // just as selectedRoom does above.
                Dialog selectTeamDialog = createGameDialogFragment.selectTeamDialog;
                if (selectTeamDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                selectTeamDialog.cancel();
                return;
            }
            case 4: {
                Dialog selectTeamDialog = createGameDialogFragment.selectTeamDialog;
                if (selectTeamDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                selectTeamDialog.cancel();
                return;
            }
            default: {
                Dialog selectTeamDialog = createGameDialogFragment.selectTeamDialog;
                if (selectTeamDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                selectTeamDialog.cancel();
                return;
            }
        }
    }
}
