/*
 * Filters the opponent team list of a team search dialog as the user types. afterTextChanged
 * stores each query on the fragment, then enables or disables button3 and feeds either the matches
 * or the full list to the fragment's team adapter; the other two TextWatcher callbacks do nothing.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding.TeamSearchBinding;
import app.ui4.TeamSelectAdapter;

public final class OtherTeamSearchWatcher implements TextWatcher {
    public final GamesDashboardFragment owner;
    public final TeamSearchBinding binding;
    public final List teams;

    public OtherTeamSearchWatcher(GamesDashboardFragment owner, TeamSearchBinding binding, ArrayList teams) {
        this.owner = owner;
        this.binding = binding;
        this.teams = teams;
        new ArrayList<>();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", not an empty string.
        String query = String.valueOf(editable);
        owner.currentQuery = query;
        boolean hasQuery;
        if (query.length() > 0) {
            hasQuery = true;
        } else {
            hasQuery = false;
        }

        if (hasQuery) {
            binding.button3.setAlpha(1.0F);
            binding.button3.setEnabled(true);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(owner.gameCreationOtherTeamList);
            ArrayList<TeamItem> matches = new ArrayList<>();
            // Matching is a case-insensitive substring test: both sides are lowercased with
            // Locale.ROOT, so the query "hawk" keeps a team named "Seahawks".
            for (Object team : teams) {
                String name = ((TeamItem) team).getName();
                String lowerName;
                if (name != null) {
                    lowerName = name.toLowerCase(Locale.ROOT);
                } else {
                    // A team with a null name becomes an empty string, which never contains a
                    // non-empty query, so such teams are left out of the matches.
                    lowerName = "";
                }
                String lowerQuery = owner.currentQuery.toLowerCase(Locale.ROOT);
                if (kotlin.text.StringsKt.contains(lowerName, lowerQuery, false)) {
                    matches.add((TeamItem) team);
                }
            }
            TeamSelectAdapter adapter = owner.gameCreationOtherTeamList;
            adapter.setTeams(matches);
        } else {
            // An empty query dims button3 to half opacity, disables it, and restores the full
            // unfiltered list.
            binding.button3.setAlpha(0.5F);
            binding.button3.setEnabled(false);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(owner.gameCreationOtherTeamList);
            TeamSelectAdapter adapter = owner.gameCreationOtherTeamList;
            adapter.setTeams(teams);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

}
