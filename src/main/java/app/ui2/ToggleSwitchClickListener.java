/*
 * Lets a click on another view flip a switch in the settings binding: mode 0 targets
 * primarySwitch, and any other mode targets secondarySwitch.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.FragmentSettingsBinding;

// Flips one of two switches of the binding, chosen by mode
public final class ToggleSwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentSettingsBinding binding;

    public ToggleSwitchClickListener(FragmentSettingsBinding customTagsBinding, int i) {
        this.mode = i;
        this.binding = customTagsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SwitchCompat switchCompat = (SwitchCompat) this.binding.primarySwitch;
                // setChecked notifies the switch's checked-change listener when the state changes,
                // just as a direct tap would.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            default: {
                SwitchCompat switchCompat = (SwitchCompat) this.binding.secondarySwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
        }
    }
}
