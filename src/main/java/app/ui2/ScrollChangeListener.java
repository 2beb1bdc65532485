/*
 * Scroll listener shared by two screens, where action decides how fragment and binding are cast: 0
 * for a GamesDashboardFragment form, any other value for a TeamsFragment. The scroll offsets are
 * never read, and each event only affects input focus.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.binding.FormScreenBinding;
import app.binding.ProfileFormBinding;
import com.garlato.snipbackai.utils.Utils;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int action;
    public final Fragment fragment;
    public final ViewBinding binding;

    public ScrollChangeListener(Fragment fragment, ViewBinding viewBinding, int i) {
        this.action = i;
        this.fragment = fragment;
        this.binding = viewBinding;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int action = this.action;
        ViewBinding binding = this.binding;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // fragment and binding must match the action, or these casts throw
                // ClassCastException.
                GamesDashboardFragment dashboardFragment = (GamesDashboardFragment) fragment;
                FormScreenBinding formBinding = (FormScreenBinding) binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formBinding, "$this_with");
                View nameInput = formBinding.nameInput;
                // Drop input focus and the keyboard once the form scrolls
                if (nameInput.hasFocus()) {
                    // Because focus is checked first, the keyboard is hidden once per focused
                    // field, not on every scroll event.
                    nameInput.clearFocus();
                    Utils.hideKeyboardForFragment(dashboardFragment);
                }
                return;
            }
            default: {
                TeamsFragment teamsFragment = (TeamsFragment) fragment;
                app.binding.FragmentTeamsBinding profileBinding = (app.binding.FragmentTeamsBinding) binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileBinding, "$this_with");
                // Runs on every scroll event, and how the teams search focus is cleared is left to
                // clearSearchFocus.
                teamsFragment.clearSearchFocus(profileBinding);
                return;
            }
        }
    }
}
