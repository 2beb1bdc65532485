/*
 * Stores the choice from one of three radio groups on VideoPlayerFragment, with the group picked
 * by the index given at construction. Index 0 sets snipReelVisibility, 1 sets highlightSelected,
 * and any other value sets statSnipsSelected.
 */
package app.ui2;

import android.widget.RadioGroup;

import com.garlato.snipbackai.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final VideoPlayerFragment owner;

    public RadioCheckListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.index = i;
        this.owner = videoPlayerFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        VideoPlayerFragment videoPlayerFragment = this.owner;
        switch (this.index) {
            case 0:
                // Any id other than the private button sets 1, so every change in this group
                // writes a value.
                if (i == R.id.rd_btn_snipreel_private) {
                    videoPlayerFragment.snipReelVisibility = 0;
                } else {
                    videoPlayerFragment.snipReelVisibility = 1;
                }
                return;
            case 1:
                if (i == R.id.rd_btn_highlight_selected) {
                    videoPlayerFragment.highlightSelected = 1;
                } else if (i == R.id.rd_btn_highlight_not_selected) {
                    videoPlayerFragment.highlightSelected = 0;
                }
                return;
            default:
                if (i == R.id.rd_btn_statsnips_selected) {
                    videoPlayerFragment.statSnipsSelected = 1;
                } else if (i == R.id.rd_btn_statsnips_not_selected) {
                    videoPlayerFragment.statSnipsSelected = 0;
                }
                return;
        }
    }
}
