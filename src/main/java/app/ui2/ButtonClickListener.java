/*
 * Handles clicks on the team-selection screen. Each instance is bound to one SelectTeamFragment
 * and an action code, and onClick switches on that code. The actions are back navigation, opening
 * the game dialog, saving the ticked players, fetching users, picking the home or away team, and
 * dismissing the dialog. Every branch reads and writes the fragment's fields directly. The back
 * action also depends on the static SelectTeamFragment.isEnabled flag, which every fragment
 * instance shares.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.data.CustomTagPlayerItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.Players;

import java.util.ArrayList;
import java.util.List;

import app.binding.CreateGameBinding;
import app.download2.AppUtilKt;
import app.stats.TeamSide;
import app.ui4.PlayerCheckboxAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The action code is fixed when the listener is built. Codes 0 to 5 pick a specific branch,
     * and any other value falls through to cancelling the team dialog.
     */
    public final int action;
    public final SelectTeamFragment fragment;

    public ButtonClickListener(SelectTeamFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SelectTeamFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While the flag is false, a back press swaps listLayout for detailLayout and sets
                // the flag. The next back press leaves the screen and removes this tag's custom
                // players. Because the flag is static and nothing here clears it, it stays true
                // after leaving.
                if (SelectTeamFragment.isEnabled) {
                    fragment.requireActivity().getSupportFragmentManager().popBackStack();
                    fragment.getRepository().deleteCustomTagPlayerByTagId(fragment.customTagId);
                } else {
                    CreateGameBinding createGameBinding = fragment.layoutBinding;
                    Intrinsics.checkNotNull(createGameBinding);
                    ((ConstraintLayout) createGameBinding.listLayout).setVisibility(View.GONE);
                    CreateGameBinding createGameBinding2 = fragment.layoutBinding;
                    Intrinsics.checkNotNull(createGameBinding2);
                    ((ConstraintLayout) createGameBinding2.detailLayout).setVisibility(View.VISIBLE);
                    CreateGameBinding createGameBinding3 = fragment.layoutBinding;
                    Intrinsics.checkNotNull(createGameBinding3);
                    ((ConstraintLayout) createGameBinding3.secondaryLayout).setVisibility(View.GONE);
                    SelectTeamFragment.isEnabled = true;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A missing preference yields game id 0, and that value is still passed to the
                // repository lookup and to the dialog action.
                int gameId = fragment.getPreferences().getInt("selected_game_id", 0);
                GameItem gameItem = fragment.getRepository().getGameById(gameId);
                // runIfFragmentActive runs the dialog action only while the fragment is active.
                AppUtilKt.runIfFragmentActive(fragment, new GameDialogAction(gameItem, gameId, fragment, 0));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CreateGameBinding createGameBinding4 = fragment.layoutBinding;
                Intrinsics.checkNotNull(createGameBinding4);
                PlayerCheckboxAdapter playersAdapter = (PlayerCheckboxAdapter) ((RecyclerView) createGameBinding4.recyclerView).getAdapter();
                List<Players> selectedPlayers = playersAdapter != null ? playersAdapter.selectedPlayers : null;
                // A missing adapter is treated the same as an empty selection. The custom tag is
                // deleted on the IO dispatcher and the screen is popped at once, without waiting
                // for the delete to finish.
                if (selectedPlayers == null || selectedPlayers.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCustomTagCoroutine(fragment, null));
                    fragment.requireActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // Each selected player becomes one CustomTagPlayerItem carrying the game id,
                    // the custom tag id and the player's id, name and number. For example, three
                    // ticked players give three rows, inserted in a single repository call on the
                    // IO dispatcher.
                    ArrayList<CustomTagPlayerItem> tagItems = new ArrayList<>(selectedPlayers.size());
                    for (Players myPlayer : selectedPlayers) {
                        CustomTagPlayerItem tagItem = new CustomTagPlayerItem(null,
                                fragment.getPreferences().getInt("selected_game_id", 0), null, true, fragment.customTagId,
                                myPlayer.getId(), myPlayer.getName(), myPlayer.getNumber());
                        tagItems.add(tagItem);
                    }
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> fragment.getRepository().insertCustomTagTeam(tagItems, (kotlin.coroutines.Continuation) c));
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Halving the alpha and disabling the view blocks repeat taps while fetchAllUsers
                // runs. Nothing in this listener enables the view again.
                view.setAlpha(0.5f);
                view.setEnabled(false);
                fragment.fetchAllUsers();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // teamType must be set before showSelectTeamDialog so the dialog applies to the
                // home side. The next case does the same for the away side.
                fragment.teamType = TeamSide.HOME;
                fragment.showSelectTeamDialog();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.teamType = TeamSide.AWAY;
                fragment.showSelectTeamDialog();
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog = fragment.selectTeamDialog;
                // Cancelling before the dialog was ever created throws the uninitialized-property
                // exception rather than doing nothing.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTeamDialog");
                    throw null;
                }
                dialog.cancel();
                break;
        }
    }
}
