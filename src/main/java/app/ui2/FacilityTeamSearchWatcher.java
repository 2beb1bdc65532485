/*
 * Filters the team list in a search box as the user types. It stores the text on the fragment,
 * enables or dims the clear button, and hands the fragment's TeamSelectAdapter either the matching
 * teams or the full list.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;


import com.garlato.snipbackai.data.TeamItem;
import app.ui4.TeamSelectAdapter;
import app.binding.TeamSearchBinding;

import java.util.ArrayList;
import java.util.Locale;

public final class FacilityTeamSearchWatcher implements TextWatcher {

    public final FacilityGamesFragment fragment;
    public final TeamSearchBinding binding;

    public FacilityTeamSearchWatcher(TeamSearchBinding teamSearchBinding, FacilityGamesFragment createGameDialogFragment) {
        this.fragment = createGameDialogFragment;
        this.binding = teamSearchBinding;
        new ArrayList();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText;
        String text = String.valueOf(editable);
        // The text is stored before filtering because the loop below reads it back through
        // getFilterText.
        this.fragment.setFilterText(text);
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }
        // The fragment's full list of team choices, which is both the source for filtering and
        // what is restored when the box is empty.
        ArrayList teams = this.fragment.getTeamChoices();
        if (hasText) {
            this.binding.clearButton.setAlpha(1.0f);
            this.binding.clearButton.setEnabled(true);
            TeamSelectAdapter gameCreationTeamList = this.fragment.gameCreationTeamList;
            // The adapter is a late-initialized property, so this throws if the fragment has not
            // created it yet.
            if (gameCreationTeamList == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
                throw null;
            }
            this.binding.rvTeamList.setAdapter(gameCreationTeamList);
            FacilityGamesFragment createGameDialogFragment = this.fragment;
            ArrayList matches = new ArrayList();
            for (Object team : teams) {
                Object candidate = team;
                String name = ((TeamItem) team).getName();
                // A team with a null name becomes "" and so never matches here, because the filter
                // is known to be non-empty.
                String lowerName = "";
                if (name != null) {
                    String lowerCase = name.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    lowerName = lowerCase;
                }
                // Both sides are lower-cased with Locale.ROOT, so matching ignores case and does
                // not depend on the device locale.
                String lowerFilter = createGameDialogFragment.getFilterText().toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerFilter, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // A substring test. For example, the filter "Hawk" becomes "hawk" and matches
                // "Blackhawks" because it is found inside "blackhawks".
                if (kotlin.text.StringsKt.contains(lowerName, lowerFilter, false)) {
                    matches.add(candidate);
                }
            }
            TeamSelectAdapter gameCreationTeamList2 = this.fragment.gameCreationTeamList;
            if (gameCreationTeamList2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
                throw null;
            }
            gameCreationTeamList2.setTeams(matches);
            return;
        }
        // Empty text dims the clear button to half opacity, disables it, and shows every team
        // again.
        this.binding.clearButton.setAlpha(0.5f);
        this.binding.clearButton.setEnabled(false);
        TeamSelectAdapter gameCreationTeamList = this.fragment.gameCreationTeamList;
        if (gameCreationTeamList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
            throw null;
        }
        this.binding.rvTeamList.setAdapter(gameCreationTeamList);
        TeamSelectAdapter gameCreationTeamList2 = this.fragment.gameCreationTeamList;
        if (gameCreationTeamList2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
            throw null;
        }
        gameCreationTeamList2.setTeams(teams);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
