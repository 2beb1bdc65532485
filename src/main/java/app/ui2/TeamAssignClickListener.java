/*
 * Click handler that resets the home or away team in the add-game dialog. It hides the matching
 * clear icon, empties the shown team name and sets the fragment's team to a replacement TeamItem.
 * Mode 0 handles the home team with mapping type 1; any other mode handles the away team with
 * mapping type 2. The replacement comes from the game's team mapping when that list is non-empty;
 * otherwise it is a team named Generic.
 */
package app.ui2;

import android.view.View;

import app.binding.DialogAddNewGameBinding;
import app.services.FirebaseBridge;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamMappingItem;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
public final class TeamAssignClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogAddNewGameBinding binding;
    public final FacilityGamesFragment owner;
    public final GameItem game;

    /**
     * Mode 0 resets the home team and any other value resets the away team; game is stored as
     * null, which leads onClick to the Generic fallback.
     */
    public TeamAssignClickListener(DialogAddNewGameBinding itemBinding, FacilityGamesFragment createGameDialogFragment, int i) {
        this.mode = i;
        this.binding = itemBinding;
        this.game = null;
        this.owner = createGameDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Boxed constants shared by the TeamItem constructors below.
        Long zeroLong = 0L;
        Integer zero = 0;
        Integer one = 1;
        int i = this.mode;
        DialogAddNewGameBinding itemBinding = this.binding;
        FacilityGamesFragment createGameDialogFragment = this.owner;
        GameItem gameItem = this.game;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createGameDialogFragment, "this$0");
                // The selection is cleared on screen before the replacement team is chosen.
                itemBinding.imageClearMyteam.setVisibility(View.GONE);
                itemBinding.selectedMyTeamName.setText("");
                Collection<? extends TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                // A non-empty mapping list means the team is taken from the mapping even if no
                // entry has type 1; in that case the name and id passed are null and the generic
                // flag is 0.
                if (teamMapping != null && !teamMapping.isEmpty()) {
                    Iterable<? extends TeamMappingItem> mappings;
                    TeamMappingItem predicate;
                    if (gameItem != null && (mappings = gameItem.getTeamMapping()) != null) {
                        Iterator<? extends TeamMappingItem> it = mappings.iterator();
                        Object next;
                        // first mapping of type 1
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            Integer num = ((TeamMappingItem) next).getType();
                            if (num != null && num.intValue() == 1) {
                                break;
                            }
                        }
                        // If the loop ended without finding a type 1 entry, next is null and so is
                        // predicate.
                        predicate = ((TeamMappingItem) next);
                    } else {
                        predicate = null;
                    }
                    // The flag is 1 only when the name contains Generic with matching case:
                    // "Generic Home" gives 1 and "generic home" gives 0. It becomes the fourth
                    // TeamItem argument.
                    int generic = predicate != null && predicate.getName() != null && kotlin.text.StringsKt.contains(predicate.getName(), "Generic", false) ? 1 : 0;
                    // The mapping's name goes in second position and its id in thirteenth; the
                    // other fields are zeros and empty strings.
                    createGameDialogFragment.setHomeTeam(new TeamItem(zero, predicate != null ? predicate.getName() : null, zero,
                            Integer.valueOf(generic), zero, zero, 0, "", "", "", "", "",
                            predicate != null ? predicate.getId() : null, null, "", zeroLong));
                } else {
                    // no mapping: fall back to the generic team
                    createGameDialogFragment.setHomeTeam(new TeamItem(zero, "Generic", zero, one, zero, zero, 0, "", "", "", "",
                            "", zero, null, "", zeroLong));
                }
                // Returning here keeps mode 0 from reaching the away-team branch.
                return;
            }
            // Mirrors mode 0 for the away team: it clears the away fields, picks the first mapping
            // of type 2 and calls setAwayTeam.
            default: {
                Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createGameDialogFragment, "this$0");
                itemBinding.imageClearAwayteam.setVisibility(View.GONE);
                itemBinding.selectedAwayTeamName.setText("");
                Collection<? extends TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                // As with the home team, an empty or missing mapping list leads to the Generic
                // team, with flag 1 and id 0.
                if (teamMapping != null && !teamMapping.isEmpty()) {
                    Iterable<? extends TeamMappingItem> mappings;
                    TeamMappingItem predicate;
                    if (gameItem != null && (mappings = gameItem.getTeamMapping()) != null) {
                        Iterator<? extends TeamMappingItem> it = mappings.iterator();
                        Object next;
                        // first mapping of type 2
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            Integer num = ((TeamMappingItem) next).getType();
                            if (num != null && num.intValue() == 2) {
                                break;
                            }
                        }
                        predicate = ((TeamMappingItem) next);
                    } else {
                        predicate = null;
                    }
                    int generic = predicate != null && predicate.getName() != null && kotlin.text.StringsKt.contains(predicate.getName(), "Generic", false) ? 1 : 0;
                    createGameDialogFragment.setAwayTeam(new TeamItem(zero, predicate != null ? predicate.getName() : null, zero,
                            Integer.valueOf(generic), zero, zero, 0, "", "", "", "", "",
                            predicate != null ? predicate.getId() : null, null, "", zeroLong));
                } else {
                    // no mapping: fall back to the generic team
                    createGameDialogFragment.setAwayTeam(new TeamItem(zero, "Generic", zero, one, zero, zero, 0, "", "", "", "",
                            "", zero, null, "", zeroLong));
                }
                return;
            }
        }
    }
}
