/*
 * Filters the games dashboard's team list as the user types a search. afterTextChanged stores the
 * text in the fragment's currentQuery. An empty query shows the full teamList2 and dims and
 * disables the action button. A non-empty query enables the button and shows only teams whose
 * names contain the query. Both paths go through the fragment's gameCreationTeamList adapter,
 * which must be set before the first keystroke.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;


import app.ui4.TeamSelectAdapter;
import app.binding.TeamSearchBinding;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Locale;

public final class GamesDashboardTeamSearchWatcher implements TextWatcher {
    public final TeamSearchBinding binding;
    public final GamesDashboardFragment viewModel;

    public GamesDashboardTeamSearchWatcher(TeamSearchBinding teamSearchBinding, GamesDashboardFragment gamesDashboardFragment) {
        this.viewModel = gamesDashboardFragment;
        this.binding = teamSearchBinding;
        new ArrayList<>();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        boolean hasQuery;
        // String.valueOf turns a null Editable into the text "null", so currentQuery is never
        // null.
        this.viewModel.currentQuery = String.valueOf(editable);
        if (this.viewModel.currentQuery.length() <= 0) {
            hasQuery = false;
        } else {
            hasQuery = true;
        }
        ArrayList arrayList = this.viewModel.teamList2;
        TeamSearchBinding teamSearchBinding = this.binding;
        if (hasQuery) {
            teamSearchBinding.actionButton.setAlpha(1.0f);
            teamSearchBinding.actionButton.setEnabled(true);
            TeamSelectAdapter adapter = this.viewModel.gameCreationTeamList;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
                throw null;
            }
            teamSearchBinding.recyclerView.setAdapter(adapter);
            // Matching is a case-insensitive substring test. For example, the query "Hawk" becomes
            // "hawk" and the team "Seahawks" becomes "seahawks", which contains it, so that team
            // is kept. Locale.ROOT makes the lowercasing the same on every device locale.
            ArrayList filtered = new ArrayList<>();
            for (Object obj : arrayList) {
                String name = ((TeamItem) obj).getName();
                String str = "";
                // A team with a null name is compared as the empty string, which contains no
                // non-empty query. Such teams drop out of filtered results but still appear in the
                // full list.
                if (name != null) {
                    str = name.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                }
                String lowerCase = this.viewModel.currentQuery.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(str, lowerCase, false)) {
                    filtered.add(obj);
                }
            }
            TeamSelectAdapter adapter2 = this.viewModel.gameCreationTeamList;
            if (adapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
                throw null;
            }
            // A new list is built on every keystroke, and teamList2 is left untouched, so each
            // query filters the complete list.
            adapter2.setTeams(filtered);
            return;
        }
        // An empty query sets the button to half opacity and disables it.
        teamSearchBinding.actionButton.setAlpha(0.5f);
        teamSearchBinding.actionButton.setEnabled(false);
        TeamSelectAdapter adapter = this.viewModel.gameCreationTeamList;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
            throw null;
        }
        teamSearchBinding.recyclerView.setAdapter(adapter);
        TeamSelectAdapter adapter2 = this.viewModel.gameCreationTeamList;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameCreationTeamList");
            throw null;
        }
        adapter2.setTeams(arrayList);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
