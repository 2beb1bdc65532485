/*
 * Dialog button handler for a FootballScoreFragment. Kind 0 resets everything through the score
 * control, and any other kind resets only the stats.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    public final FootballScoreFragment fragment;
    public final int kind;

    public ResetDialogClickListener(FootballScoreFragment footballScoreFragment, int kind) {
        this.kind = kind;
        this.fragment = footballScoreFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        FootballScoreFragment footballScoreFragment = this.fragment;
        // The which argument is never read; only the kind set at construction chooses the reset.
        switch (kind) {
            case 0:
                footballScoreFragment.getScoreControl().resetAll();
                // onScoreChanged runs after the reset in both branches, so the fragment is told
                // about the reset state.
                footballScoreFragment.onScoreChanged();
                return;
            default:
                footballScoreFragment.getScoreControl().resetStats();
                footballScoreFragment.onScoreChanged();
                return;
        }
    }
}
