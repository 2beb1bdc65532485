/*
 * Click listener for the clear buttons of the add-new-game dialog: action 0 resets the home team
 * and any other action resets the away team. Each branch hides its clear button, empties its team
 * name and rebuilds the fragment's team from the game's team mappings. The home branch takes the
 * first mapping of type 1 and the away branch the first of type 2, and marks it generic when its
 * name is exactly "Generic". With no game or no mappings, a team named "Generic" with the flag 1
 * and id 0 is used.
 */
package app.ui2;

import android.view.View;

import app.binding.DialogAddNewGameBinding;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamMappingItem;

import java.util.Collection;

public final class TeamSetupClickListener implements View.OnClickListener {

    public final int action;

    public final DialogAddNewGameBinding binding;

    public final GameItem gameItem;

    public final SelectTeamFragment fragment;

    public TeamSetupClickListener(DialogAddNewGameBinding binding, GameItem gameItem, SelectTeamFragment fragment, int action) {
        this.action = action;
        this.binding = binding;
        this.gameItem = gameItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Boxed constants are reused as the many TeamItem constructor arguments.
        Long zeroLong = 0L;
        Integer zero = 0;
        Integer one = 1;
        GameItem gameItem = this.gameItem;
        SelectTeamFragment fragment = this.fragment;
        DialogAddNewGameBinding binding = this.binding;
        switch (this.action) {
            case 0: {
                // 8 is View.GONE. The clear button is hidden and the team name cleared before the
                // team is derived again.
                binding.clearMyTeamImage.setVisibility(View.GONE);
                binding.selectedMyTeamName.setText("");
                // gameItem may be null, which leads to the fallback team like an empty mapping
                // list.
                Collection<TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                if (teamMapping != null && !teamMapping.isEmpty()) {
                    Collection<TeamMappingItem> mappings = gameItem != null ? gameItem.getTeamMapping() : null;
                    // If no mapping has the wanted type, item stays null and the team gets a null
                    // name and id with the flag 0, since null does not equal "Generic".
                    TeamMappingItem item = null;
                    if (mappings != null) {
                        // The home team is the mapping of type 1
                        for (TeamMappingItem mapping : mappings) {
                            Integer type = mapping.getType();
                            if (type != null && type.intValue() == 1) {
                                item = mapping;
                                break;
                            }
                        }
                    }
                    // The comparison is case-sensitive: a mapping named "Generic" gives 1, one
                    // named "generic" gives 0; e.g. {type 1, name "Generic", id 7} yields a home
                    // team named Generic with the flag 1 and id 7.
                    int isGeneric = kotlin.text.StringsKt.equals(item != null ? item.getName() : null, "Generic", false) ? 1 : 0;
                    fragment.homeTeam = new TeamItem(zero, item != null ? item.getName() : null, zero,
                            Integer.valueOf(isGeneric), zero, zero, 0, "", "", "", "", "",
                            item != null ? item.getId() : null, null, "", zeroLong);
                } else {
                    // Fallback home team: named "Generic", flag 1, id 0.
                    fragment.homeTeam = new TeamItem(zero, "Generic", zero, one, zero, zero, 0, "", "", "", "",
                            "", zero, null, "", zeroLong);
                }
                return;
            }
            default: {
                // Same steps as the home branch, using the away views and mapping type 2.
                binding.clearAwayTeamImage.setVisibility(View.GONE);
                binding.selectedAwayTeamName.setText("");
                Collection<TeamMappingItem> teamMapping = gameItem != null ? gameItem.getTeamMapping() : null;
                if (teamMapping != null && !teamMapping.isEmpty()) {
                    Collection<TeamMappingItem> mappings = gameItem != null ? gameItem.getTeamMapping() : null;
                    TeamMappingItem item = null;
                    if (mappings != null) {
                        // The away team is the mapping of type 2
                        for (TeamMappingItem mapping : mappings) {
                            Integer type = mapping.getType();
                            if (type != null && type.intValue() == 2) {
                                item = mapping;
                                break;
                            }
                        }
                    }
                    int isGeneric = kotlin.text.StringsKt.equals(item != null ? item.getName() : null, "Generic", false) ? 1 : 0;
                    fragment.otherTeam = new TeamItem(zero, item != null ? item.getName() : null, zero,
                            Integer.valueOf(isGeneric), zero, zero, 0, "", "", "", "", "",
                            item != null ? item.getId() : null, null, "", zeroLong);
                } else {
                    // Fallback away team, built the same way as the home fallback.
                    fragment.otherTeam = new TeamItem(zero, "Generic", zero, one, zero, zero, 0, "", "", "", "",
                            "", zero, null, "", zeroLong);
                }
                return;
            }
        }
    }
}
