/*
 * Flips a play check box each time a view is clicked. The type given at construction decides how
 * the stored binding is cast: 0 needs a CustomTagsBinding, and any other value needs a
 * FragmentCustomTagSelectionBinding, or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.binding.CustomTagsBinding;
import app.binding.FragmentCustomTagSelectionBinding;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxToggleClickListener implements View.OnClickListener {
    public final int type;
    public final ViewBinding binding;

    public CheckBoxToggleClickListener(ViewBinding customTagsBinding, int i) {
        this.type = i;
        this.binding = customTagsBinding;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ViewBinding this_with = this.binding;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                CompoundButton btnPlay = (CheckBox) ((CustomTagsBinding) this_with).btnPlay;
                // Inverting the current state makes every click toggle the box, and setChecked
                // notifies any checked-change listener on it when the state changes.
                btnPlay.setChecked(!btnPlay.isChecked());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                CompoundButton btnPlay = ((FragmentCustomTagSelectionBinding) this_with).btnPlay;
                btnPlay.setChecked(!btnPlay.isChecked());
                return;
            }
        }
    }
}
