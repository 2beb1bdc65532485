/*
 * Handles the keyboard action key on search and name fields, either starting a public game search
 * or adding the top player match to a team. The return value tells the framework whether the
 * action was consumed. The kind chosen at construction decides how the untyped first and second
 * values are cast, so a mismatched pair fails with a ClassCastException on the first key press. A
 * search starts only when the field holds at least three characters and the static last selected
 * tab is GAME.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.adapter.PlayersAdapter;
import app.binding.FormScreenBinding;
import app.binding.FragmentTeamsBinding;
import app.binding.GamesTeamsOrControlBarBinding;
import app.stats.ContentTab;
import app.ui2.GamesDashboardFragment;
import app.ui2.TeamsFragment;


import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;

// Handles the keyboard action key of search and name fields; kind selects the caller.
public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * kind 0 expects (GamesTeamsOrControlBarBinding, GamesTeamsFragment) as first and second, and 1 expects
     * (FormScreenBinding, GamesDashboardFragment). Any other kind expects (TeamsFragment,
     * FragmentTeamsBinding).
     */
    public final int kind;
    /**
     * Both are held as Object and cast in onEditorAction according to kind. Their order differs by
     * branch: kinds 0 and 1 put the binding first, and any other kind puts the fragment first.
     */
    public final Object first;
    public final Object second;

    public EditorActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        // True tells the framework the action was consumed, so its default handling is skipped.
        // False lets that handling go ahead.
        boolean handled = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                GamesTeamsOrControlBarBinding profileFormBinding2 = (GamesTeamsOrControlBarBinding) first;
                GamesTeamsFragment gamesTeamsFragment = (GamesTeamsFragment) second;
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                // 3 is IME_ACTION_SEARCH
                if (actionId == 3) {
                    EditText editText = (EditText) profileFormBinding2.inputField;
                    // Both the getTextLength check and the at-least-three test must pass. A
                    // two-character query such as "ab" falls through to return false, while "abc"
                    // is handled.
                    if (AppHelpers.getTextLength(editText) != 0 && editText.getText().length() >= 3) {
                        // When the tab is not GAME the key press still counts as handled, so it is
                        // consumed without a search.
                        if (GamesTeamsFragment.lastSelectedTab == ContentTab.GAME) {
                            // currentFragment is cast to GamesDashboardFragment with no type
                            // check. A null fragment raises UninitializedPropertyAccessException,
                            // and the throw null after that call is never reached.
                            Fragment fragment = gamesTeamsFragment.currentFragment;
                            if (fragment != null) {
                                ((GamesDashboardFragment) fragment).searchPublicGames2(editText.getText().toString());
                                return handled;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        return handled;
                    }
                }
                return false;
            case 1:
                FormScreenBinding formScreenBinding = (FormScreenBinding) first;
                GamesDashboardFragment gamesDashboardFragment = (GamesDashboardFragment) second;
                Intrinsics.checkNotNullParameter(formScreenBinding, "$this_with");
                Intrinsics.checkNotNullParameter(gamesDashboardFragment, "this$0");
                if (actionId == 3) {
                    EditText editText2 = formScreenBinding.nameInput;
                    if (AppHelpers.getTextLength(editText2) != 0 && editText2.getText().length() >= 3) {
                        // Unlike kind 0, this kind searches directly on the dashboard fragment it
                        // was given. It still returns true when the tab is not GAME.
                        if (GamesTeamsFragment.lastSelectedTab == ContentTab.GAME) {
                            gamesDashboardFragment.searchPublicGames2(editText2.getText().toString());
                        }
                        return handled;
                    }
                }
                return false;
            default:
                TeamsFragment teamsFragment = (TeamsFragment) first;
                FragmentTeamsBinding profileFormBinding = (FragmentTeamsBinding) second;
                Intrinsics.checkNotNullParameter(teamsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileFormBinding, "$this_with");
                // 6 is IME_ACTION_DONE
                if (actionId == 6) {
                    PlayersAdapter playersAdapter = teamsFragment.usersAdapter;
                    if (playersAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("usersAdapter");
                        throw null;
                    }
                    // With no visible matches, the DONE key is consumed but nothing changes.
                    if (!playersAdapter.visibleItems.isEmpty()) {
                        PlayersAdapter playersAdapter2 = teamsFragment.usersAdapter;
                        if (playersAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("usersAdapter");
                            throw null;
                        }
                        // The first visible player is taken as the match. Its name is written with
                        // filtering turned off (second argument false), the text is greyed out,
                        // and the player is then added through addSelectedUserToTeam.
                        Players players = (Players) playersAdapter2.visibleItems.get(0);
                        AutoCompleteTextView autoCompleteTextView = profileFormBinding.playersListSearch;
                        autoCompleteTextView.setText(players != null ? players.getName() : null, false);
                        autoCompleteTextView.setTextColor(ResourcesCompat.getColor(teamsFragment.getResources(), R.color.ai_faint_gray, teamsFragment.requireContext().getTheme()));
                        teamsFragment.addSelectedUserToTeam();
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
