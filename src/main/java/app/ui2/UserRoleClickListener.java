/*
 * Click handler for the user-role picker dialog on the profile edit screen. Mode picks the role: 0
 * Player, 1 Coach, 2 Admin (the SUPER_ADMIN role), and any other value Follower. The role's id is
 * saved on the users fragment, its label is shown in txtPlayerType, and the dialog is then
 * cancelled.
 */
package app.ui2;

import android.view.View;

import app.binding.ProfileEditBinding;
import app.stats.UserRole;
import app.ui.FullScreenDialog;

public final class UserRoleClickListener implements View.OnClickListener {
    /**
     * Chooses the role: 0, 1 and 2 map to fixed roles, and every other value falls through to
     * Follower.
     */
    public final int mode;
    public final UsersFragment fragment;
    public final ProfileEditBinding binding;
    public final FullScreenDialog dialog;

    public UserRoleClickListener(UsersFragment bookmarkFragment, ProfileEditBinding profileEditBinding, FullScreenDialog fullScreenDialog, int i) {
        this.mode = i;
        this.fragment = bookmarkFragment;
        this.binding = profileEditBinding;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FullScreenDialog fullScreenDialog = this.dialog;
        ProfileEditBinding profileEditBinding = this.binding;
        UsersFragment bookmarkFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileEditBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$userroleDialog");
                // roleId is only stored on the fragment here. The label set on the next line is
                // the text the user sees.
                bookmarkFragment.roleId = UserRole.PLAYER.getRoleId();
                profileEditBinding.txtPlayerType.setText("Player");
                fullScreenDialog.cancel();
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileEditBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$userroleDialog");
                bookmarkFragment.roleId = UserRole.COACH.getRoleId();
                profileEditBinding.txtPlayerType.setText("Coach");
                fullScreenDialog.cancel();
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileEditBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$userroleDialog");
                // The shown label "Admin" stands for the SUPER_ADMIN role id.
                bookmarkFragment.roleId = UserRole.SUPER_ADMIN.getRoleId();
                profileEditBinding.txtPlayerType.setText("Admin");
                fullScreenDialog.cancel();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileEditBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenDialog, "$userroleDialog");
                // An unknown mode, such as 3 or -1, ends up here, so it selects Follower rather
                // than being ignored.
                bookmarkFragment.roleId = UserRole.FOLLOWER.getRoleId();
                profileEditBinding.txtPlayerType.setText("Follower");
                fullScreenDialog.cancel();
                break;
        }
    }
}
