/*
 * Handles the clear buttons for the home and away team in the new-game dialog. Kind 0 clears the
 * home team's image and name and resets homeTeam; any other kind does the same for the away side
 * and awayTeam. The replacement team comes from the game's team mapping: the first entry of type 1
 * for home or type 2 for away, or a default "Generic" team when the game or its mapping is missing
 * or empty.
 */
package app.ui;

import android.view.View;

import app.binding.DialogAddNewGameBinding;
import app.services.FirebaseBridge;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamMappingItem;

import java.util.ArrayList;
import java.util.Collection;

public final class TeamSetupClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogAddNewGameBinding binding;
    public final GameItem game;
    /**
     * The dialog whose homeTeam or awayTeam field is overwritten; only one of the two changes per
     * click.
     */
    public final CreateGameDialog fragment;

    public TeamSetupClickListener(DialogAddNewGameBinding dialogAddNewGameBinding, GameItem gameItem, CreateGameDialog createGameDialog, int i) {
        this.kind = i;
        this.binding = dialogAddNewGameBinding;
        this.game = gameItem;
        this.fragment = createGameDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TeamItem teamItem;
        int i = this.kind;
        GameItem gameItem = this.game;
        CreateGameDialog createGameDialog = this.fragment;
        DialogAddNewGameBinding dialogAddNewGameBinding = this.binding;
        switch (i) {
            case 0:
                CreateGameDialog.Companion companion = CreateGameDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogAddNewGameBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createGameDialog, "this$0");
                dialogAddNewGameBinding.clearMyTeamImage.setVisibility(View.GONE);
                dialogAddNewGameBinding.selectedMyTeamName.setText("");
                // A null game or a null or empty mapping takes the else branch, which gives the
                // "Generic" team with flag 1 and id 0.
                Collection<TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                if (!(teamMapping == null || teamMapping.isEmpty())) {
                    Iterable<TeamMappingItem> teamMapping2;
                    TeamMappingItem teamMappingItem;
                    if (gameItem != null && (teamMapping2 = gameItem.getTeamMapping()) != null) {
                        ArrayList arrayList = new ArrayList();
                        // Keeps entries whose type is exactly 1, skipping null types; only the
                        // first in iteration order is used, so later type-1 entries are ignored.
                        for (Object obj : teamMapping2) {
                            Integer type = ((TeamMappingItem) obj).getType();
                            if (type != null && type.intValue() == 1) {
                                arrayList.add(obj);
                            }
                        }
                        teamMappingItem = (TeamMappingItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                    } else {
                        teamMappingItem = null;
                    }
                    // The fourth argument is 1 or 0 from StringsKt.equals against "Generic". Name and id
                    // stay null when no entry was picked.
                    createGameDialog.homeTeam = new TeamItem(0, teamMappingItem != null ? teamMappingItem.getName() : null, 0, Integer.valueOf(kotlin.text.StringsKt.equals(teamMappingItem != null ? teamMappingItem.getName() : null, "Generic", false) ? 1 : 0), 0, 0, 0, "", "", "", "", "", teamMappingItem != null ? teamMappingItem.getId() : null, null, "", 0L);
                    break;
                } else {
                    // Fallback team when there is no mapping; unlike an unmatched mapping, its id
                    // is 0 rather than null.
                    createGameDialog.homeTeam = new TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L);
                    break;
                }
            default:
                CreateGameDialog.Companion createGameCompanion = CreateGameDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogAddNewGameBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createGameDialog, "this$0");
                dialogAddNewGameBinding.clearAwayTeamImage.setVisibility(View.GONE);
                dialogAddNewGameBinding.selectedAwayTeamName.setText("");
                // Same steps as kind 0 but for the away side, selecting type 2 entries; the result
                // is assigned to awayTeam once, after both branches.
                Collection<TeamMappingItem> teamMapping3 = gameItem != null ? gameItem.getTeamMapping() : null;
                if (!(teamMapping3 == null || teamMapping3.isEmpty())) {
                    Iterable<TeamMappingItem> teamMapping4;
                    TeamMappingItem teamMappingItem2;
                    if (gameItem != null && (teamMapping4 = gameItem.getTeamMapping()) != null) {
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj2 : teamMapping4) {
                            Integer type2 = ((TeamMappingItem) obj2).getType();
                            if (type2 != null && type2.intValue() == 2) {
                                arrayList2.add(obj2);
                            }
                        }
                        teamMappingItem2 = (TeamMappingItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
                    } else {
                        teamMappingItem2 = null;
                    }
                    // Example: for the mapping above, the away team is "Lions" with flag 0 and its
                    // mapping id; a mapping holding only type 1 entries yields null name, null id
                    // and flag 0.
                    teamItem = new TeamItem(0, teamMappingItem2 != null ? teamMappingItem2.getName() : null, 0, Integer.valueOf(kotlin.text.StringsKt.equals(teamMappingItem2 != null ? teamMappingItem2.getName() : null, "Generic", false) ? 1 : 0), 0, 0, 0, "", "", "", "", "", teamMappingItem2 != null ? teamMappingItem2.getId() : null, null, "", 0L);
                } else {
                    teamItem = new TeamItem(0, "Generic", 0, 1, 0, 0, 0, "", "", "", "", "", 0, null, "", 0L);
                }
                createGameDialog.awayTeam = teamItem;
                break;
        }
    }
}
