/*
 * Broadcast receiver whose kind picks one of seven reactions for GamesTeamsFragment, reading and
 * writing the fragment's fields directly. Kinds 0, 4, 5 and the default call dismissDialog. Kind 0
 * and the default also leave edit mode and cancel a showing add-user dialog. Kind 3 enters edit
 * mode and opens that dialog for the player sent in the intent. Kind 1 shows or hides an icon.
 * Kind 2 selects a team in the adapter by id. Kind 4 reloads teams and organizations from the
 * server.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;

import java.io.Serializable;
import java.util.Iterator;

import app.ui4.OrgTeamsAdapter;

public final class TeamBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final GamesTeamsFragment teamsFragment;

    public TeamBroadcastReceiver(GamesTeamsFragment teamsFragment, int kind) {
        this.kind = kind;
        this.teamsFragment = teamsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                GamesTeamsFragment.dismissDialog(teamsFragment);
                // editingExistingUser is cleared before the dialog is cancelled; kind 3 does the
                // opposite and sets it before showing the dialog.
                teamsFragment.editingExistingUser = false;
                Dialog addUserDialog = teamsFragment.addUserDialog;
                if (addUserDialog == null) {
                    // A null addUserDialog throws UninitializedPropertyAccessException, so this
                    // broadcast must only arrive after the dialog has been created.
                    Intrinsics.throwUninitializedPropertyAccessException("addUserDialog");
                    throw null;
                }
                if (addUserDialog.isShowing()) {
                    addUserDialog.cancel();
                }
                intent.getBooleanExtra("fail", false);
            }
            break;
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean isVisible;
                if (intent.getBooleanExtra("item_selected_extra", false)) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
                // The icon is shown only when item_selected_extra is true; a missing extra hides
                // it.
                teamsFragment.getBinding().iconView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
            break;
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                final int teamId = intent.getIntExtra("team_id_extra", 0);
                // A team id of 0, including a missing extra, is ignored.
                if (teamId == 0) return;
                // Searches linearly for the first team whose id equals teamId. Teams with null ids
                // never match, and when nothing matches the adapter is left unchanged.
                Iterator it = teamsFragment.teamItems.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = it.next();
                    Integer id = ((TeamItem) next).getId();
                    boolean matches = id != null && id.intValue() == teamId;
                    if (matches) {
                        found = next;
                        break;
                    }
                }
                TeamItem selectedItem = (TeamItem) found;
                if (selectedItem == null) return;
                OrgTeamsAdapter adapter = teamsFragment.teamListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("teamsAdapter");
                    throw null;
                }
                adapter.setSelectedTeam(selectedItem);
            }
            break;
            case 3: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                teamsFragment.editingExistingUser = true;
                // The log shows currentPlayer before it is replaced below.
                Log.d("onReceive: ", String.valueOf(teamsFragment.currentPlayer));
                final Serializable serializableExtra = intent.getSerializableExtra("user_data_extra");
                // A missing extra, or one that is not a Players object, gives null, which is
                // stored as currentPlayer and passed to showAddUserDialog.
                final Players user = serializableExtra instanceof Players ? (Players) serializableExtra : null;
                teamsFragment.currentPlayer = user;
                teamsFragment.showAddUserDialog(user);
            }
            break;
            case 4: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                GamesTeamsFragment.dismissDialog(teamsFragment);
                // Teams are reloaded for getUserId() and organizations for the user_id preference
                // (default 0), both with 1 as the second argument.
                teamsFragment.getRestClient().getTeams(teamsFragment.getUserId(), 1);
                teamsFragment.getRestClient().getUserOrganizations(teamsFragment.getPrefs().getInt("user_id", 0), 1);
            }
            break;
            case 5:
                Intrinsics.checkNotNullParameter(intent, "intent");
                GamesTeamsFragment.dismissDialog(teamsFragment);
                break;
            default: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                GamesTeamsFragment.dismissDialog(teamsFragment);
                // Does the same as kind 0, except that it reads the request_failed extra instead
                // of fail.
                teamsFragment.editingExistingUser = false;
                Dialog addUserDialog = teamsFragment.addUserDialog;
                if (addUserDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addUserDialog");
                    throw null;
                }
                if (addUserDialog.isShowing()) {
                    addUserDialog.cancel();
                }

                intent.getBooleanExtra("request_failed", false);

            }
            break;
        }

    }
}
