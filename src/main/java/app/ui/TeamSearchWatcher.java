/*
 * Text watcher on the team search box that filters the teams shown in the game creation dialog.
 * After each edit it stores the text in the dialog's searchText. Non-empty text enables the
 * confirm button and shows only teamList entries whose name contains the text, ignoring case.
 * Empty text dims and disables the button and shows the whole teamList, which TeamSearchCallback
 * fills.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamSearchBinding;
import com.garlato.snipbackai.data.TeamItem;

import java.util.ArrayList;
import java.util.Locale;

public final class TeamSearchWatcher implements TextWatcher {
    public final CreateGameDialog dialog;
    public final TeamSearchBinding binding;

    public TeamSearchWatcher(TeamSearchBinding binding, CreateGameDialog dialog) {
        this.dialog = dialog;
        this.binding = binding;
        new ArrayList<>();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String text = String.valueOf(s);
        this.dialog.searchText = text;
        ArrayList teamList = this.dialog.teamList;
        // Confirm is usable only while text is present; the adapter is attached again on each edit
        // before its teams are replaced.
        if (text.length() > 0) {
            ((TextView) this.binding.confirmButton).setAlpha(1.0f);
            ((TextView) this.binding.confirmButton).setEnabled(true);
            ((RecyclerView) this.binding.teamRecyclerView).setAdapter(this.dialog.gameCreationTeamList);
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on device
            // language: "hawk" matches "Blackhawks". A null name becomes "", which never contains
            // non-empty text, so such teams drop out. Each entry must be a TeamItem or the cast
            // throws.
            ArrayList filtered = new ArrayList<>();
            for (Object element : teamList) {
                String name = ((TeamItem) element).getName();
                String lowerName;
                if (name != null) {
                    lowerName = name.toLowerCase(Locale.ROOT);
                } else {
                    lowerName = "";
                }
                String lowerCase = this.dialog.searchText.toLowerCase(Locale.ROOT);
                if (kotlin.text.StringsKt.contains(lowerName, lowerCase, false)) {
                    filtered.add(element);
                }
            }
            // The filtered list includes the awayTeam entry when its name matches, since it is
            // part of teamList.
            this.dialog.gameCreationTeamList.setTeams(filtered);
            return;
        }
        ((TextView) this.binding.confirmButton).setAlpha(0.5f);
        ((TextView) this.binding.confirmButton).setEnabled(false);
        ((RecyclerView) this.binding.teamRecyclerView).setAdapter(this.dialog.gameCreationTeamList);
        // Clearing the search restores every team, awayTeam included, and the button is shown at
        // half alpha and disabled.
        this.dialog.gameCreationTeamList.setTeams(teamList);
    }
}
