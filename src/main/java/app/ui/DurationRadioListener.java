/*
 * Radio-group listener for the game-settings dialog that relabels two duration options when the
 * period type changes: halves gives the options 16 and 20 minutes, quarters gives 8 and 12. The
 * ids of the halves and quarters buttons are read from the binding on each change.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.DialogStatGameSettingsBinding;

public final class DurationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int variant;
    public final DialogStatGameSettingsBinding binding;

    public DurationRadioListener(DialogStatGameSettingsBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.variant) {
            case 0: {
                // The halves id is read again on every change instead of being cached, and
                // checkedId is compared against it first, then against quarters.
                int id = ((RadioButton) this.binding.halves).getId();
                View secondOption = this.binding.option2;
                View firstOption = this.binding.option1;
                // Any other checked id leaves both labels as they were, including -1, which
                // RadioGroup passes when the selection is cleared.
                if (checkedId == id) {
                    ((RadioButton) firstOption).setText("16 Minutes");
                    ((RadioButton) secondOption).setText("20 Minutes");
                } else if (checkedId == ((RadioButton) this.binding.quarters).getId()) {
                    ((RadioButton) firstOption).setText("8 Minutes");
                    ((RadioButton) secondOption).setText("12 Minutes");
                }
                return;
            }
            // Same steps as case 0, so any variant value other than 0 relabels the options the
            // same way.
            default: {
                int id = ((RadioButton) this.binding.halves).getId();
                View secondOption = this.binding.option2;
                View firstOption = this.binding.option1;
                if (checkedId == id) {
                    ((RadioButton) firstOption).setText("16 Minutes");
                    ((RadioButton) secondOption).setText("20 Minutes");
                } else if (checkedId == ((RadioButton) this.binding.quarters).getId()) {
                    ((RadioButton) firstOption).setText("8 Minutes");
                    ((RadioButton) secondOption).setText("12 Minutes");
                }
                return;
            }
        }
    }
}
