/*
 * Handles clicks on the tab buttons and the clear button of a GamesTeamsFragment screen, sharing
 * its fragment and bar binding across kinds. Kind 0 empties the search field and resets the
 * current tab's list. Kinds 1 to 4 and the default select GAME, MEMBERS, FOLLOWERS, SCHEDULE or
 * LIBRARY, and most of them also relabel the option button and empty the search field. The
 * SCHEDULE tab also requests a schedule list from the REST client, with the organization and user
 * ids encrypted.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.binding.GamesTeamsOrControlBarBinding;
import app.stats.ContentTab;
import app.ui2.GamesDashboardFragment;
import app.ui2.UsersFragment;
import app.ui3.LibraryFragment;


import com.garlato.snipbackai.rest.ApiParamsModel.ListScheduleParams;
import com.garlato.snipbackai.utils.Utils;

// Click handling for the tab buttons and the clear button of the games/teams screen.
public final class TabClickListener implements View.OnClickListener {

    /**
     * 0 clears; 1 selects GAME, 2 MEMBERS, 3 FOLLOWERS and 4 SCHEDULE; any other value selects
     * LIBRARY.
     */
    public final int kind;
    public final GamesTeamsFragment owner;
    public final GamesTeamsOrControlBarBinding binding;

    public TabClickListener(GamesTeamsFragment gamesTeamsFragment, GamesTeamsOrControlBarBinding profileFormBinding2, int kind) {
        this.kind = kind;
        this.owner = gamesTeamsFragment;
        this.binding = profileFormBinding2;
    }

    /**
     * Stores the same fields as the other constructor; only the argument order differs.
     */
    public TabClickListener(GamesTeamsOrControlBarBinding profileFormBinding2, GamesTeamsFragment gamesTeamsFragment, int kind) {
        this.kind = kind;
        this.binding = profileFormBinding2;
        this.owner = gamesTeamsFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GamesTeamsFragment gamesTeamsFragment = this.owner;
        GamesTeamsOrControlBarBinding profileFormBinding2 = this.binding;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                ((EditText) profileFormBinding2.inputField).setText("");
                ContentTab contentTab2 = gamesTeamsFragment.currentTab;
                // GAME and SCHEDULE both clear the game filter, MEMBERS and FOLLOWERS reload users
                // with an empty query, and LIBRARY fetches its list again. A null tab would fail
                // at this switch.
                switch (contentTab2) {
                    case GAME:
                    case SCHEDULE:
                        Fragment fragment = gamesTeamsFragment.currentFragment;
                        if (fragment != null) {
                            ((GamesDashboardFragment) fragment).filterGames("");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    case MEMBERS:
                        Fragment fragment2 = gamesTeamsFragment.currentFragment;
                        if (fragment2 != null) {
                            ((UsersFragment) fragment2).updateUserList("");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    case FOLLOWERS:
                        Fragment fragment3 = gamesTeamsFragment.currentFragment;
                        if (fragment3 != null) {
                            ((UsersFragment) fragment3).updateUserList("");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    case LIBRARY:
                        Fragment fragment4 = gamesTeamsFragment.currentFragment;
                        if (fragment4 != null) {
                            ((LibraryFragment) fragment4).fetchList();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    // Any other tab value leaves the lists as they are.
                    default:
                        return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                // The new tab is stored before updateTabButtons runs, so the redraw sees GAME.
                gamesTeamsFragment.setSelectedTab(ContentTab.GAME);
                ((Button) profileFormBinding2.optionView).setText("Game");
                ((EditText) profileFormBinding2.inputField).setText("");
                gamesTeamsFragment.updateTabButtons();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                gamesTeamsFragment.setSelectedTab(ContentTab.MEMBERS);
                // When the is_home_org preference is true, the info dialog is shown instead and
                // the option label and tab buttons stay unchanged. The tab is still set and the
                // field still emptied.
                if (gamesTeamsFragment.getPrefs().getBoolean("is_home_org", false)) {
                    gamesTeamsFragment.showInfoDialog();
                } else {
                    ((Button) profileFormBinding2.optionView).setText("Add Members");
                    gamesTeamsFragment.updateTabButtons();
                }
                ((EditText) profileFormBinding2.inputField).setText("");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                gamesTeamsFragment.setSelectedTab(ContentTab.FOLLOWERS);
                // Applies the same home-organization rule as the MEMBERS branch.
                if (gamesTeamsFragment.getPrefs().getBoolean("is_home_org", false)) {
                    gamesTeamsFragment.showInfoDialog();
                } else {
                    ((Button) profileFormBinding2.optionView).setText("Add Members");
                    gamesTeamsFragment.updateTabButtons();
                }
                ((EditText) profileFormBinding2.inputField).setText("");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                ((Button) profileFormBinding2.optionView).setText("Game");
                gamesTeamsFragment.setSelectedTab(ContentTab.SCHEDULE);
                ((EditText) profileFormBinding2.inputField).setText("");
                Utils utils = Utils.INSTANCE;
                // org_id defaults to 0 when missing, so an organization id of 0 is still encrypted
                // and sent.
                String encryptWithPublicKey = Utils.encryptWithPublicKey(gamesTeamsFragment.requireContext(), String.valueOf(gamesTeamsFragment.getPrefs().getInt("org_id", 0)));
                String encryptWithPublicKey2 = Utils.encryptWithPublicKey(gamesTeamsFragment.requireContext(), String.valueOf(gamesTeamsFragment.getUserId()));
                // Both ids are sent encrypted with encryptWithPublicKey; the remaining arguments
                // are fixed values passed as they stand.
                ListScheduleParams listScheduleParams = new ListScheduleParams(encryptWithPublicKey, 1, 400, 0L, encryptWithPublicKey2);
                // A new schedule request goes out on every click of this tab.
                gamesTeamsFragment.getRestClient().listSchedule(listScheduleParams);
                return;
            default:
                Intrinsics.checkNotNullParameter(gamesTeamsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileFormBinding2, "$this_with");
                // LIBRARY neither relabels the option button nor calls updateTabButtons.
                gamesTeamsFragment.setSelectedTab(ContentTab.LIBRARY);
                ((EditText) profileFormBinding2.inputField).setText("");
                return;
        }
    }
}
