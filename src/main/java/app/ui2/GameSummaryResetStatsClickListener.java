/*
 * Dialog button handler on GameSummaryFragment whose effect is fixed at construction by action,
 * not by the button index the dialog passes to onClick.
 */
package app.ui2;

import android.content.DialogInterface;

public final class GameSummaryResetStatsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GameSummaryFragment this$0;

    public GameSummaryResetStatsClickListener(GameSummaryFragment volleyballScoreFragment, int i) {
        this.action = i;
        this.this$0 = volleyballScoreFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        GameSummaryFragment fragment = this.this$0;
        // Action 0 resets only the stats, and every other value resets everything through
        // resetAll.
        switch (action) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getScoreControl().resetStats();
                // onScoreChanged runs after the reset, so it sees the cleared values.
                fragment.onScoreChanged();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getScoreControl().resetAll();
                fragment.onScoreChanged();
                return;
            }
        }
    }
}
