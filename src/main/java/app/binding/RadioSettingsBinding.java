/*
 * Bundles the views of a settings screen under a ConstraintLayout root; most of these views are
 * RadioGroups. The constructor stores each argument in the field with the same name, and getRoot
 * exposes the root. Five accessors hand back existing fields under other names, so they add no
 * state of their own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioButton radioButton;
    public final RadioGroup radioGroup;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final RadioGroup optionGroup;
    public final Layer layer;
    public final RadioGroup modeGroup;
    public final RadioGroup sizeGroup;
    public final AppCompatSpinner spinner;
    public final Button saveButton;
    public final TextView statusText;
    public final TextView hintText;
    public final RadioGroup firstGroup;
    public final RadioGroup secondGroup;
    public final RadioGroup thirdGroup;
    public final RadioGroup fourthGroup;

    /**
     * Eight of the parameters are RadioGroups, so the compiler cannot catch two of them passed in
     * the wrong order. Each argument is stored as given, with no null checks.
     */
    public RadioSettingsBinding(ConstraintLayout root,
                                RadioButton radioButton,
                                RadioGroup radioGroup,
                                TextView titleText,
                                ConstraintLayout container,
                                RadioGroup optionGroup,
                                Layer layer,
                                RadioGroup modeGroup,
                                RadioGroup sizeGroup,
                                AppCompatSpinner spinner,
                                Button saveButton,
                                TextView statusText,
                                TextView hintText,
                                RadioGroup firstGroup,
                                RadioGroup secondGroup,
                                RadioGroup thirdGroup,
                                RadioGroup fourthGroup) {
        this.root = root;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.container = container;
        this.optionGroup = optionGroup;
        this.layer = layer;
        this.modeGroup = modeGroup;
        this.sizeGroup = sizeGroup;
        this.spinner = spinner;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.hintText = hintText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
    }

    /**
     * Returns the ConstraintLayout root passed in first, typed as View as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }

    // The team-defaults dialog (CreateTeamFragment) names these views after their layout ids.
    public ConstraintLayout getDialogLayout() { return container; }
    /**
     * Each of these accessors returns the same object as the field it reads, so changing which
     * argument lands in that field changes what the accessor returns too.
     */
    public RadioGroup getDefaultToggleGroup() { return firstGroup; }
    /**
     * Returns titleText, typed as TextView, not any of the Button fields.
     */
    public TextView getCancelButton() { return titleText; }
    public TextView getTeamNameText() { return hintText; }
    public AppCompatSpinner getDurationSpinner() { return spinner; }
}
