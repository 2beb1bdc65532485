package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.binding.CustomTagsBinding;
import app.ui2.CustomTagSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxToggleClickListener implements View.OnClickListener {
    public final int type;
    public final CustomTagsBinding binding;

    public CheckBoxToggleClickListener(CustomTagsBinding customTagsBinding, int i) {
        this.type = i;
        this.binding = customTagsBinding;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CustomTagsBinding this_with = this.binding;
        switch (type) {
            case 0: {
                int noFilter = TagSelectionDialog.NO_FILTER;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                CompoundButton btnPlay = (CheckBox) this_with.btnPlay;
                btnPlay.setChecked(!btnPlay.isChecked());
                return;
            }
            default: {
                int defaultFilter = CustomTagSelectionFragment.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                CompoundButton btnPlay = (CheckBox) this_with.btnPlay;
                btnPlay.setChecked(!btnPlay.isChecked());
                return;
            }
        }
    }
}
