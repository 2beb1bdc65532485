/*
 * Handles broadcasts that report the outcome of player and team requests made from the
 * team-creation screen, with the mode choosing which outcome is expected. Mode 0 looks up a newly
 * created player in the local database and adds it, with its jersey number, to the team members
 * list. Mode 1 and the other modes react to a team request. On success they reload teams and
 * organizations, refresh the list and pop the screen unless editing is still in progress, and they
 * may redraw an open defaults dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.ui4.TeamMembersAdapter;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Map;

public final class PlayerTeamUpdateReceiver extends BroadcastReceiver {
    public final int mode;
    public final CreateTeamFragment fragment;

    public PlayerTeamUpdateReceiver(CreateTeamFragment createTeamFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = createTeamFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        CreateTeamFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The progress indicator is dismissed first, whatever the outcome.
                CreateTeamFragment.dismissProgress(fragment);
                // A missing fail extra counts as success.
                if (!intent.getBooleanExtra("fail", false)) {
                    int intExtra = intent.getIntExtra("playerId", 0);
                    // A missing jersey number defaults to 9999, and that value is stored as the
                    // player's number.
                    int intExtra2 = intent.getIntExtra("jerseyNumber", 9999);
                    fragment.getRestClient().getUserOrganizations(fragment.getPrefs().getInt("user_id", 0), 0);
                    // addUserDialog must exist before this broadcast arrives, or this access
                    // throws.
                    Dialog dialog = fragment.addUserDialog;
                    if (dialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addUserDialog");
                        dialog = null;
                    }
                    if (dialog.isShowing()) {
                        Dialog dialog2 = fragment.addUserDialog;
                        if (dialog2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addUserDialog");
                            dialog2 = null;
                        }
                        dialog2.cancel();
                    }
                    // Only positive player ids are looked up, so the default 0 adds nobody. For
                    // playerId 42 with no jerseyNumber extra, the stored player gets number
                    // "9999", is added and selected, and the jersey map gets 42 mapped to "9999".
                    if (intExtra > 0) {
                        Players user = fragment.getDbRepository().getUser(intExtra);
                        if (user != null) {
                            user.setNumber(String.valueOf(intExtra2));
                            TeamMembersAdapter teamMembersAdapter = fragment.teamMembersAdapter;
                            // If the adapter does not exist yet, the player is not added to any
                            // list.
                            if (teamMembersAdapter != null) {
                                teamMembersAdapter.players.add(user);
                                teamMembersAdapter.selectedPlayers.add(user);
                                Map jerseyNumbers = teamMembersAdapter.jerseyNumbers;
                                Integer id = user.getId();
                                // A player without an id is keyed as 0 in the jersey map.
                                Integer playerKey = id != null ? id.intValue() : 0;
                                String number = user.getNumber();
                                jerseyNumbers.put(playerKey, number == null ? "9999" : number);
                                teamMembersAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            case 1: {
                if (!AppHelpers.readBooleanExtra(context, "context", intent, "intent", "request_failed", true)) {
                    fragment.getRestClient().getTeams(fragment.getPrefs().getInt("user_id", 0), 1);
                    fragment.getRestClient().getUserOrganizations(fragment.getPrefs().getInt("user_id", 0), 1);
                    fragment.refreshTeamList();
                    Dialog loadingDialog = fragment.getProgressDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The editing flag is read here, before it is reset below, so the back-stack
                    // pop depends on the flag as it stood when the broadcast arrived.
                    if (!fragment.isEditingInProgress()) {
                        fragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                } else {
                    CreateTeamFragment.dismissProgress(fragment);
                }
                // In this mode the flag is reset on both success and failure.
                fragment.setEditingInProgress(false);
                Dialog teamDialog = fragment.popupDialog;
                if (teamDialog != null && teamDialog.isShowing()) {
                    // The team dialog is refreshed on the side being edited (refreshTeamDialog and
                    // selectedTab are showDefaultsDialog and defaultsType): 1 (home) gives 0, and
                    // any other value gives 1.
                    fragment.showDefaultsDialog(fragment.defaultsType == 1 ? 0 : 1);
                }
                return;
            }
            default:
                if (!AppHelpers.readBooleanExtra(context, "context", intent, "intent", "request_failed", true)) {
                    fragment.getRestClient().getTeams(fragment.getPrefs().getInt("user_id", -1), 1);
                    fragment.getRestClient().getUserOrganizations(fragment.getPrefs().getInt("user_id", 0), 1);
                    fragment.refreshTeamList();
                    FragmentActivity requireActivity = fragment.requireActivity();
                    // On success a toast confirms the update before the screen may be popped.
                    AppUtilKt.showToastAsync(requireActivity, "Team updated", false);
                    if (!fragment.isEditingInProgress()) {
                        fragment.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    Dialog loadingDialog = fragment.getProgressDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Unlike in mode 1, the editing flag is reset and the defaults dialog redrawn
                    // only on success; a failure leaves the flag as it was.
                    fragment.setEditingInProgress(false);
                    Dialog teamDialog = fragment.popupDialog;
                    if (teamDialog != null && teamDialog.isShowing()) {
                        fragment.showDefaultsDialog(fragment.defaultsType == 1 ? 0 : 1);
                    }
                } else {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    AppUtilKt.showToastAsync(requireActivity, "Team update failed", true);
                    CreateTeamFragment.dismissProgress(fragment);
                }
                return;
        }
    }
}
