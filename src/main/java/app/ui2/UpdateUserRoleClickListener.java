/*
 * Click handler for the role picker: action selects the role stored in UsersFragment.roleId and
 * the label shown in txtPlayerType, and the dialog is then cancelled. The clicked view is not
 * read.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.binding.UpdateUserProfileBinding;
import app.stats.UserRole;
import app.ui.FullScreenDialog;

public final class UpdateUserRoleClickListener implements View.OnClickListener {
    /**
     * 0 picks player, 1 coach, 2 super admin, and any other value follower.
     */
    public final int action;
    public final UsersFragment this$0;
    public final UpdateUserProfileBinding $this_with;
    public final FullScreenDialog $userroleDialog;

    public UpdateUserRoleClickListener(UsersFragment usersFragment, UpdateUserProfileBinding profileFormBinding, FullScreenDialog fullScreenDialog, int i) {
        this.action = i;
        this.this$0 = usersFragment;
        this.$this_with = profileFormBinding;
        this.$userroleDialog = fullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog userroleDialog = this.$userroleDialog;
        UpdateUserProfileBinding binding = this.$this_with;
        UsersFragment fragment = this.this$0;
        switch (action) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userroleDialog, "$userroleDialog");
                // roleId is set before the label and the cancel, so a cancel listener already sees
                // the new role.
                fragment.roleId = UserRole.PLAYER.getRoleId();
                binding.txtPlayerType.setText("Player");
                // cancel, unlike dismiss alone, also fires the dialog's cancel listener when one
                // is set.
                userroleDialog.cancel();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userroleDialog, "$userroleDialog");
                fragment.roleId = UserRole.COACH.getRoleId();
                binding.txtPlayerType.setText("Coach");
                userroleDialog.cancel();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userroleDialog, "$userroleDialog");
                fragment.roleId = UserRole.SUPER_ADMIN.getRoleId();
                // The super-admin role is shown to the user as "Admin".
                binding.txtPlayerType.setText("Admin");
                userroleDialog.cancel();
                return;
            }
            // Any action other than 0, 1 or 2 lands here, including negative values, and picks the
            // follower role.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userroleDialog, "$userroleDialog");
                fragment.roleId = UserRole.FOLLOWER.getRoleId();
                binding.txtPlayerType.setText("Follower");
                userroleDialog.cancel();
                return;
            }
        }
    }
}
