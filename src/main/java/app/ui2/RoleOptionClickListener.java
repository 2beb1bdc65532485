/*
 * Applies a role picked in a role dialog to CreateTeamFragment. The index chosen at construction
 * selects player, coach, admin or follower. That role's id is set on the fragment and its label is
 * written into the binding's detailText, and then the dialog is cancelled.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import app.binding.ButtonGridBinding;
import app.stats.UserRole;

public final class RoleOptionClickListener implements View.OnClickListener {
    /**
     * 0 is player, 1 is coach, and 2 is super admin shown as "Admin"; any other value falls to
     * follower.
     */
    public final int index;
    public final CreateTeamFragment owner;
    public final ButtonGridBinding binding;
    public final Dialog userroleDialog;

    public RoleOptionClickListener(CreateTeamFragment createTeamFragment, ButtonGridBinding buttonGridBinding, Dialog dialog, int i) {
        this.index = i;
        this.owner = createTeamFragment;
        this.binding = buttonGridBinding;
        this.userroleDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.owner.setPlayerRoleId(UserRole.PLAYER.getRoleId());
                this.binding.detailText.setText("Player");
                // In every branch, cancelling comes last, after both the id and the label are set.
                this.userroleDialog.cancel();
                return;
            case 1:
                this.owner.setPlayerRoleId(UserRole.COACH.getRoleId());
                this.binding.detailText.setText("Coach");
                this.userroleDialog.cancel();
                return;
            case 2:
                this.owner.setPlayerRoleId(UserRole.SUPER_ADMIN.getRoleId());
                this.binding.detailText.setText("Admin");
                this.userroleDialog.cancel();
                return;
            default:
                this.owner.setPlayerRoleId(UserRole.FOLLOWER.getRoleId());
                this.binding.detailText.setText("Follower");
                this.userroleDialog.cancel();
                return;
        }
    }
}
