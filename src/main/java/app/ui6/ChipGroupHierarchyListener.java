/*
 * Each added or removed child is checked against this exact group and the Chip type. Only matching
 * chips are registered in, or dropped from, the tracker held in chipGroup.u. Every event, chip or
 * not, is then passed on to delegate when one is set.
 */
package app.ui6;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

// Keeps the group's checked-state tracker in sync with added/removed chips and
// forwards the events to any caller-set listener.
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    /**
     * Null means events go no further than the tracker update.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID. The tracker map is keyed by id, so two id-less chips would both
            // land on key -1, and the second would overwrite the first. A generated id keeps them
            // apart.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            f3.a_2 checkedGroup = chipGroup.u;
            Chip chip = (Chip) child;
            checkedGroup.a.put(chip.getId(), chip);
            // A chip that is added already checked is reported to the tracker at once, since no
            // checked-change event fires for a state it already has.
            if(chip.isChecked()){
                checkedGroup.a(chip);
            }
            chip.setInternalOnCheckedChangeListener(new q2.c(checkedGroup, 5));
        }
        ViewGroup.OnHierarchyChangeListener delegateListener = this.delegate;
        if(delegateListener != null){
            delegateListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(final View parent, final View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            f3.a_2 checkedGroup = chipGroup.u;
            f3.h_2 chip = (Chip) child;
            checkedGroup.getClass();
            // Detaching the listener first stops a removed chip from updating the tracker later.
            chip.setInternalOnCheckedChangeListener(null);
            checkedGroup.a.remove(Integer.valueOf(chip.getId()));
            checkedGroup.b.remove(chip.getId());


        }
        ViewGroup.OnHierarchyChangeListener delegateListener = this.delegate;
        if(delegateListener != null){
            delegateListener.onChildViewRemoved(parent, child );
        }
    }
}
