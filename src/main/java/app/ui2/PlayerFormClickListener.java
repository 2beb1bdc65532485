/*
 * Handles two buttons on the user profile form of UsersFragment, picked by a kind code. Kind 0
 * opens a full-screen role picker whose four options each get a UserRoleClickListener sharing the
 * fragment, form binding and dialog. Any other kind validates the form, builds a comma-separated
 * list of the selected team ids and an avatar URL, and shows progress. It then either updates the
 * current player or adds a new one. The fragment's needsRefresh flag selects between those two
 * paths and also turns off the duplicate e-mail check when updating.
 */
package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogOptionsBinding;
import app.binding.ProfileEditBinding;
import app.download2.AppUtilKt;
import app.ui.FullScreenDialog;
import app.ui4.TeamSelectAdapter;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.rest.ApiParamsModel.AddUser;
import com.garlato.snipbackai.rest.ApiParamsModel.UpdateUser;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class PlayerFormClickListener implements View.OnClickListener {
    /**
     * 0 opens the role picker; any other value submits the form.
     */
    public final int kind;
    public final UsersFragment fragment;
    public final ProfileEditBinding binding;

    public PlayerFormClickListener(UsersFragment usersFragment, ProfileEditBinding profileEditBinding, int kind) {
        this.kind = kind;
        this.fragment = usersFragment;
        this.binding = profileEditBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProfileEditBinding binding = this.binding;
        UsersFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int code = UsersFragment.UNSET_ID;
                FragmentActivity activity = fragment.requireActivity();
                FullScreenDialog dialog = new FullScreenDialog(activity);
                // A fresh dialog and options binding are built on every click; neither is stored
                // on the fragment.
                DialogOptionsBinding optionsBinding = DialogOptionsBinding.inflateUserRole(fragment.getLayoutInflater());
                dialog.setContentView(optionsBinding.getRoot());
                // All four options share this dialog and binding. The last argument tells them
                // apart: player 0, coach 1, admin 2, follower 3.
                UserRoleClickListener listener0 = new UserRoleClickListener(fragment, binding, dialog, 0);
                optionsBinding.fourthOption.setOnClickListener(listener0);
                UserRoleClickListener listener1 = new UserRoleClickListener(fragment, binding, dialog, 1);
                optionsBinding.secondOption.setOnClickListener(listener1);
                UserRoleClickListener listener2 = new UserRoleClickListener(fragment, binding, dialog, 2);
                optionsBinding.firstOption.setOnClickListener(listener2);
                UserRoleClickListener listener3 = new UserRoleClickListener(fragment, binding, dialog, 3);
                optionsBinding.thirdOption.setOnClickListener(listener3);
                dialog.show();
                return;
            }
            default: {
                int code = UsersFragment.UNSET_ID;
                String avatarUrl;
                // An empty imagePath gives an empty avatar string; otherwise the path is appended
                // to a fixed upload prefix.
                if (fragment.imagePath.length() != 0) {
                    avatarUrl = "https://storage.example/uploads/" + fragment.imagePath;
                } else {
                    avatarUrl = "";
                }
                EditText edtName = binding.edtName;
                // Checks run in the order name, email, player type. The first failure sets an
                // error on its field, focuses it, and nothing is sent.
                if (AppHelpers.getTextLength(edtName) == 0) {
                    edtName.setError("Enter valid  name");
                    edtName.requestFocus();
                } else {
                    Pattern pattern = Patterns.EMAIL_ADDRESS;
                    EditText edtEmail = binding.edtEmail;
                    // The whole text must match the platform e-mail pattern; an empty field fails
                    // here.
                    if (!pattern.matcher(edtEmail.getText().toString()).matches()) {
                        edtEmail.setError("Enter valid email address");
                        edtEmail.requestFocus();
                    } else {
                        TextView txtPlayerType = binding.txtPlayerType;
                        // Only emptiness is checked; any non-empty text passes.
                        if (txtPlayerType.getText().toString().length() == 0) {
                            txtPlayerType.setError("Select player type");
                            txtPlayerType.requestFocus();
                        } else {
                            // A new player must not reuse an existing e-mail address
                            if (!fragment.needsRefresh) {
                                ArrayList<Players> players = fragment.allPlayers;
                                // Presizes the list to the player count. collectionSizeOrDefault
                                // returns a collection's size and falls back to 10 only for
                                // non-collections.
                                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10);
                                ArrayList<String> emails = new ArrayList<>(capacity);
                                for (Players player : players) {
                                    emails.add(player.getEmail());
                                }
                                // contains compares with String.equals, so the match is exact and
                                // case-sensitive: an address differing only in letter case is not
                                // flagged.
                                if (emails.contains(edtEmail.getText().toString())) {
                                    edtEmail.setError("User already exists");
                                    edtEmail.requestFocus();
                                    return;
                                }
                            }
                            TeamSelectAdapter adapter = fragment.chooseTeamsAdapter;
                            String teamIds = "";
                            // Joins ids with commas and no spaces. Selected items with ids 4 and 7
                            // give "4,7", an empty selection gives "", and a null item adds the
                            // text "null".
                            for (TeamItem item : (ArrayList<TeamItem>) adapter.selectedTeams) {
                                teamIds = teamIds.length() == 0
                                        ? String.valueOf(item != null ? item.getId() : null)
                                        : teamIds + "," + (item != null ? item.getId() : null);
                            }
                            // Posted before any request is built, so it runs even when the edit
                            // path below ends up sending nothing.
                            AppUtilKt.runOnUiThread(fragment, new UserListProgressLambda(fragment, 2));
                            Context applicationContext = fragment.requireContext().getApplicationContext();
                            // This new controller serves only the add path; the update path below
                            // uses the fragment's own REST client.
                            RestClientController controller = new RestClientController(applicationContext);
                            boolean isEditMode = fragment.needsRefresh;
                            EditText edtLastName = binding.edtLastName;
                            // Edit mode needs a current player with a non-null id; otherwise no
                            // request is sent.
                            if (isEditMode) {
                                Players editingPlayer = fragment.currentPlayer;
                                if (editingPlayer != null) {
                                    Number id = editingPlayer.getId();
                                    if (id != null) {
                                        int intValue = id.intValue();
                                        RestClientController restClient = fragment.getRestClient();
                                        Editable firstName = edtName.getText();
                                        Editable lastName = edtLastName.getText();
                                        // The Editables are joined by string concatenation with
                                        // one space. An empty last name still leaves a trailing
                                        // space: a first name "Sam" and an empty last name give
                                        // "Sam ".
                                        String fullName = firstName + " " + lastName;
                                        int organizationId = fragment.orgId;
                                        int playerTypeId = fragment.roleId;
                                        Players currentPlayer = fragment.currentPlayer;
                                        String username;
                                        if (currentPlayer == null || (username = currentPlayer.getUsername()) == null) {
                                            username = "";
                                        }
                                        // The player's id, organization id and team ids go as
                                        // strings, while the role id stays an int.
                                        restClient.updateProfile(new UpdateUser(String.valueOf(intValue), fullName, edtEmail.getText().toString(),
                                                String.valueOf(organizationId), playerTypeId, teamIds, avatarUrl, "9999"));
                                    }
                                }
                            } else {
                                Editable firstName = edtName.getText();
                                Editable lastName = edtLastName.getText();
                                // Unlike the update, the add request also carries the fragment's
                                // userId as a string and ends with an empty string argument.
                                controller.addPlayer(new AddUser(firstName + " " + lastName, edtEmail.getText().toString(),
                                        String.valueOf(fragment.userId), String.valueOf(fragment.orgId), fragment.roleId, teamIds, avatarUrl,
                                        "9999", ""));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
