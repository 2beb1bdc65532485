/*
 * Acts as the text watcher of a team search box: each edit is pushed into the owning
 * FacilityGamesFragment's filter text, and then that fragment's gameCreationOtherTeamList adapter
 * is reattached to the binding's team list and refilled. Only afterTextChanged does anything; the
 * other two callbacks are empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;
import com.garlato.snipbackai.data.TeamItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Refilters the team list on each edit by matching the lowercased name against the lowercased
 * query with StringsKt.contains. The confirm button is enabled only while the text is non-empty.
 */
public final class FacilityOtherTeamSearchWatcher implements TextWatcher {
    public final TeamSearchBinding binding;
    /**
     * The full team list to filter, held by reference rather than copied, so changes to the passed
     * list show up in later filtering.
     */
    public final List<TeamItem> teams;
    public final FacilityGamesFragment owner;

    public FacilityOtherTeamSearchWatcher(FacilityGamesFragment owner, TeamSearchBinding binding, ArrayList<TeamItem> list) {
        this.owner = owner;
        this.binding = binding;
        this.teams = list;
        new ArrayList<>();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The filter text is written to the fragment first and read back below, so both branches
        // use the same stored value.
        this.owner.setFilterText(String.valueOf(editable));
        if (this.owner.getFilterText().length() > 0) {
            TextView submitButton = this.binding.confirmButton;
            submitButton.setAlpha(1.0f);
            TextView enabledButton = this.binding.confirmButton;
            enabledButton.setEnabled(true);
            RecyclerView recyclerView = this.binding.teamList;
            TeamSelectAdapter teamAdapter = this.owner.gameCreationOtherTeamList;
            // The owner must set gameCreationOtherTeamList before the first edit; otherwise
            // throwUninitializedPropertyAccessException throws.
            if (teamAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                throw null;
            }
            recyclerView.setAdapter(teamAdapter);
            // A fresh list is built from the full list on every edit, never from the previous
            // result, so deleting characters widens the match again.
            List<TeamItem> filteredResult = new ArrayList<>();
            for (TeamItem team : this.teams) {
                String name = team.getName();
                String lowerName;
                if (name != null) {
                    // Locale.ROOT keeps lowercasing the same on every device locale, e.g. a
                    // Turkish locale would otherwise change how "I" lowers. A null name becomes ""
                    // and matches only what StringsKt.contains accepts for "".
                    lowerName = name.toLowerCase(Locale.ROOT);
                } else {
                    lowerName = "";
                }
                String query = this.owner.getFilterText().toLowerCase(Locale.ROOT);
                // Example: the query "Ea" lowers to "ea", which keeps "Eagles" and "Bears" and
                // drops "Lions".
                if (kotlin.text.StringsKt.contains(lowerName, query, false)) {
                    filteredResult.add(team);
                }
            }
            TeamSelectAdapter filteredAdapter = this.owner.gameCreationOtherTeamList;
            if (filteredAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                throw null;
            }
            // The adapter receives the filtered list and stops showing what it showed before.
            filteredAdapter.setTeams(filteredResult);
        } else {
            // Clearing the text dims the button to half opacity, disables it and gives the adapter
            // the full team list again.
            TextView submitButton = this.binding.confirmButton;
            submitButton.setAlpha(0.5f);
            TextView disabledButton = this.binding.confirmButton;
            disabledButton.setEnabled(false);
            RecyclerView recyclerView = this.binding.teamList;
            TeamSelectAdapter teamAdapter = this.owner.gameCreationOtherTeamList;
            if (teamAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                throw null;
            }
            recyclerView.setAdapter(teamAdapter);
            TeamSelectAdapter allTeamsAdapter = this.owner.gameCreationOtherTeamList;
            if (allTeamsAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationOtherTeamList");
                throw null;
            }
            allTeamsAdapter.setTeams(this.teams);
        }
    }
}
