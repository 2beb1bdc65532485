/*
 * Reacts to checked-state changes of the two mode radio buttons on a GalleryFragment, chosen by
 * $type: 0 drives the whiteboard button and any other value the blocks button. When a button
 * becomes checked with a team selected, the fragment's galleryType and the adapter's galleryMode
 * switch to that EditorMode and the adapter rebinds. The button text then turns white, noteText
 * shows the mode name and the empty label follows that mode's list. When a button becomes
 * unchecked, only its text turns black.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.content.res.ResourcesCompat;

import com.garlato.snipbackai.R;

import java.util.ArrayList;

import app.binding.ProgressCardBinding;
import app.stats.EditorMode;
import app.ui4.GalleryAdapter;
import app.download2.AppUtilKt;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Binding of the card holding both radio buttons, noteText and labelText; both handlers use
     * it.
     */
    public final ProgressCardBinding $this_with;
    public final int $type;
    public final GalleryFragment this$0;

    public ModeSwitchListener(GalleryFragment modeSettingsFragment, ProgressCardBinding progressCardBinding, int i) {
        this.$type = i;
        this.this$0 = modeSettingsFragment;
        this.$this_with = progressCardBinding;
    }

    /**
     * Handles the blocks button with the same steps as the whiteboard handler, but uses
     * EditorMode.BLOCKS, the firstButton view and the adapter's blockItems list.
     */
    private static void onBlocksCheckedChanged(GalleryFragment modeSettingsFragment, ProgressCardBinding progressCardBinding, boolean z) {
        int selectedTeamId = modeSettingsFragment.selectedTeamId;
        // Without a team (-1), only a toast is shown and the method returns before any mode or
        // view change, whether the button was checked or unchecked.
        if (selectedTeamId == -1) {
            Context context = modeSettingsFragment.requireContext();
            AppUtilKt.showToast(context, "Please Select a Team", false);
            return;
        }
        Button firstButton = progressCardBinding.firstButton;
        if (z) {
            if (selectedTeamId != -1) {
                EditorMode blocks = EditorMode.BLOCKS;
                modeSettingsFragment.galleryType = blocks;
                GalleryAdapter galleryAdapter = modeSettingsFragment.adapter;
                if (galleryAdapter != null) {
                    // Both the fragment and the adapter hold the mode, so they are set together;
                    // notifyDataSetChanged makes every visible row rebind under the new mode.
                    galleryAdapter.galleryMode = blocks;
                    galleryAdapter.notifyDataSetChanged();
                }
            }
            ((RadioButton) firstButton).setTextColor(ResourcesCompat.getColor(modeSettingsFragment.getResources(), R.color.colorWhite, null));
            progressCardBinding.noteText.setText("Blocks");
            GalleryAdapter galleryAdapter2 = modeSettingsFragment.adapter;
            ArrayList arrayList;
            View labelText = progressCardBinding.labelText;
            // the empty-state label shows only when the loaded list is empty
            if (galleryAdapter2 == null || (arrayList = galleryAdapter2.blockItems) == null || !arrayList.isEmpty()) {
                labelText.setVisibility(View.GONE);
            } else {
                labelText.setVisibility(View.VISIBLE);
            }
        } else {
            ((RadioButton) firstButton).setTextColor(ResourcesCompat.getColor(modeSettingsFragment.getResources(), R.color.colorBlack, null));
        }
    }

    /**
     * Handles the whiteboard button with EditorMode.WHITEBOARD, the secondButton view and the
     * adapter's whiteboardItems list.
     */
    private static void onWhiteboardCheckedChanged(GalleryFragment modeSettingsFragment, ProgressCardBinding progressCardBinding, boolean z) {
        int selectedTeamId = modeSettingsFragment.selectedTeamId;
        if (selectedTeamId == -1) {
            Context context = modeSettingsFragment.requireContext();
            AppUtilKt.showToast(context, "Please Select a Team", false);
            return;
        }
        Button secondButton = progressCardBinding.secondButton;
        if (z) {
            if (selectedTeamId != -1) {
                EditorMode whiteboard = EditorMode.WHITEBOARD;
                modeSettingsFragment.galleryType = whiteboard;
                GalleryAdapter galleryAdapter = modeSettingsFragment.adapter;
                if (galleryAdapter != null) {
                    galleryAdapter.galleryMode = whiteboard;
                    galleryAdapter.notifyDataSetChanged();
                }
            }
            ((RadioButton) secondButton).setTextColor(ResourcesCompat.getColor(modeSettingsFragment.getResources(), R.color.colorWhite, null));
            progressCardBinding.noteText.setText("Whiteboards");
            GalleryAdapter galleryAdapter2 = modeSettingsFragment.adapter;
            ArrayList arrayList;
            View labelText = progressCardBinding.labelText;
            // the empty-state label shows only when the loaded list is empty
            if (galleryAdapter2 == null || (arrayList = galleryAdapter2.whiteboardItems) == null || !arrayList.isEmpty()) {
                labelText.setVisibility(View.GONE);
            } else {
                labelText.setVisibility(View.VISIBLE);
            }
        } else {
            ((RadioButton) secondButton).setTextColor(ResourcesCompat.getColor(modeSettingsFragment.getResources(), R.color.colorBlack, null));
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Android calls this on the button that becomes checked and on the one that becomes
        // unchecked, which is why each handler has a branch for false.
        switch (this.$type) {
            case 0:
                onWhiteboardCheckedChanged(this.this$0, this.$this_with, b);
                break;
            default:
                onBlocksCheckedChanged(this.this$0, this.$this_with, b);
                break;
        }
    }
}
