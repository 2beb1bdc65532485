/*
 * Clears the e-mail field of an add-user layout and hides both the name details container and the
 * searched user list when a view is clicked. The binding passed in at construction is the only
 * state it touches.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;

import app.binding.LayoutAddNewUserBinding;


// Clears the e-mail search field and hides its result views.
public final class ClearSearchClickListener implements View.OnClickListener {

    /**
     * Picks a branch in onClick, but 0 and every other value run the same clearing steps.
     */
    public final int kind;
    public final LayoutAddNewUserBinding binding;

    public ClearSearchClickListener(LayoutAddNewUserBinding layoutAddNewUserBinding, int kind) {
        this.kind = kind;
        this.binding = layoutAddNewUserBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LayoutAddNewUserBinding layoutAddNewUserBinding = this.binding;
        switch (kind) {
            case 0:
                // The field is emptied before the views are hidden, so any text watcher on
                // edtEmail sees an empty string first.
                Intrinsics.checkNotNullParameter(layoutAddNewUserBinding, "$this_with");
                ((EditText) layoutAddNewUserBinding.edtEmail).setText("");
                layoutAddNewUserBinding.nameDetailsContainer.setVisibility(View.GONE);
                layoutAddNewUserBinding.searchedUserList.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(layoutAddNewUserBinding, "$this_with");
                ((EditText) layoutAddNewUserBinding.edtEmail).setText("");
                layoutAddNewUserBinding.nameDetailsContainer.setVisibility(View.GONE);
                layoutAddNewUserBinding.searchedUserList.setVisibility(View.GONE);
                return;
        }
    }
}
