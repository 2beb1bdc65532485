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
import app.ui4.TeamSelectAdapter3;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.rest.RestClientController;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * kind 0 opens the photo options dialog. Any other kind validates the profile form, then either
 * updates the edited player or adds a new one.
 */
public final class PlayerFormClickListener implements View.OnClickListener {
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
                int code = UsersFragment.CODE;
                FragmentActivity activity = fragment.requireActivity();
                FullScreenDialog dialog = new FullScreenDialog(activity);
                DialogOptionsBinding optionsBinding = DialogOptionsBinding.inflate(fragment.getLayoutInflater());
                dialog.setContentView(optionsBinding.root);
                // All four options share this dialog and binding. The last argument tells them
                // apart: camera 0, gallery 1, remove 2, cancel 3.
                PhotoOptionClickListener listener0 = new PhotoOptionClickListener(fragment, binding, dialog, 0);
                optionsBinding.cameraOption.setOnClickListener(listener0);
                PhotoOptionClickListener listener1 = new PhotoOptionClickListener(fragment, binding, dialog, 1);
                optionsBinding.galleryOption.setOnClickListener(listener1);
                PhotoOptionClickListener listener2 = new PhotoOptionClickListener(fragment, binding, dialog, 2);
                optionsBinding.removeOption.setOnClickListener(listener2);
                PhotoOptionClickListener listener3 = new PhotoOptionClickListener(fragment, binding, dialog, 3);
                optionsBinding.cancelOption.setOnClickListener(listener3);
                dialog.show();
                return;
            }
            default: {
                int code = UsersFragment.CODE;
                String avatarUrl;
                // An empty avatarPath sends an empty URL, not the bare upload prefix.
                if (fragment.avatarPath.length() != 0) {
                    avatarUrl = android.support.v4.media.a_2.k("https://storage.example/uploads/", fragment.avatarPath);
                } else {
                    avatarUrl = "";
                }
                EditText edtName = binding.edtName;
                // Checks run in the order name, email, player type. Only the first failing field
                // gets an error and focus, and nothing is sent.
                if (AppHelpers.textLength(edtName) == 0) {
                    edtName.setError("Enter valid  name");
                    edtName.requestFocus();
                } else {
                    Pattern pattern = Patterns.EMAIL_ADDRESS;
                    EditText edtEmail = binding.edtEmail;
                    // The whole text must match Patterns.EMAIL_ADDRESS, so leading or trailing
                    // spaces fail.
                    if (!pattern.matcher(edtEmail.getText().toString()).matches()) {
                        edtEmail.setError("Enter valid email address");
                        edtEmail.requestFocus();
                    } else {
                        TextView txtPlayerType = binding.txtPlayerType;
                        if (txtPlayerType.getText().toString().length() == 0) {
                            txtPlayerType.setError("Select player type");
                            txtPlayerType.requestFocus();
                        } else {
                            // A new player must not reuse an existing e-mail address
                            if (!fragment.isEditMode) {
                                ArrayList<Players> players = fragment.players;
                                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10);
                                ArrayList<String> emails = new ArrayList<>(capacity);
                                for (Players player : players) {
                                    emails.add(player.getEmail());
                                }
                                // Comparison is exact, so a different letter case counts as a new
                                // address. A player with a null email never matches.
                                if (emails.contains(edtEmail.getText().toString())) {
                                    edtEmail.setError("User already exists");
                                    edtEmail.requestFocus();
                                    return;
                                }
                            }
                            TeamSelectAdapter3 adapter = fragment.chooseTeamsAdapter;
                            String teamIds = "";
                            // The first id goes through String.valueOf, so a null item or id
                            // becomes "null". Later ids are joined using ",". With no selected
                            // teams, teamIds stays empty.
                            for (TeamItem item : (ArrayList<TeamItem>) adapter.selectedTeams) {
                                teamIds = teamIds.length() == 0
                                        ? String.valueOf(item != null ? item.getId() : null)
                                        : teamIds + "," + (item != null ? item.getId() : null);
                            }
                            // UsersActionHandler action 2 is handed off before either request
                            // starts.
                            AppUtilKt.runOnUiThread(fragment, new UsersActionHandler(fragment, 2));
                            Context applicationContext = fragment.requireContext().getApplicationContext();
                            // This controller is used only for addPlayer. Updates go through
                            // fragment.getRestClient().
                            RestClientController controller = new RestClientController(applicationContext);
                            boolean isEditMode = fragment.isEditMode;
                            EditText edtLastName = binding.edtLastName;
                            if (isEditMode) {
                                Players editingPlayer = fragment.editingPlayer;
                                // In edit mode nothing is sent when there is no editing player or
                                // its id is null, although action 2 above has already been issued.
                                if (editingPlayer != null) {
                                    Number id = editingPlayer.getId();
                                    if (id != null) {
                                        int intValue = id.intValue();
                                        RestClientController restClient = fragment.getRestClient();
                                        Editable firstName = edtName.getText();
                                        Editable lastName = edtLastName.getText();
                                        // First and last name are joined by one space. For
                                        // example, "Ana" and an empty last name give "Ana ".
                                        String fullName = firstName + " " + lastName;
                                        int organizationId = fragment.organizationId;
                                        int playerTypeId = fragment.playerTypeId;
                                        Players currentPlayer = fragment.editingPlayer;
                                        String username;
                                        // A missing player or username is sent as an empty
                                        // username.
                                        if (currentPlayer == null || (username = currentPlayer.getUsername()) == null) {
                                            username = "";
                                        }
                                        restClient.updateProfile(intValue, avatarUrl, fullName, organizationId, playerTypeId,
                                                teamIds, true, username);
                                    }
                                }
                            } else {
                                Editable firstName = edtName.getText();
                                Editable lastName = edtLastName.getText();
                                // Only a new player sends email and roleId. The update sends true
                                // and the username instead.
                                controller.addPlayer(firstName + " " + lastName, edtEmail.getText().toString(),
                                        fragment.organizationId, fragment.roleId, fragment.playerTypeId, teamIds, avatarUrl,
                                        "9999");
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
