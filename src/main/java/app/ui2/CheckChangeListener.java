/*
 * Copies a compound button's checked state into the create-team fragment's statEnabledSetting as
 * an int flag: 1 when checked, 0 when unchecked.
 */
package app.ui2;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateTeamFragment fragment;

    public CheckChangeListener(CreateTeamFragment createTeamFragment) {
        this.fragment = createTeamFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CreateTeamFragment createTeamFragment = this.fragment;
        if (isChecked) {
            createTeamFragment.statEnabledSetting = 1;
        } else {
            createTeamFragment.statEnabledSetting = 0;
        }
    }
}
