/*
 * Maps the checked radio button of one of several groups on the games dashboard into a field of
 * that fragment. kind picks the group at construction; an id that does not belong to the chosen
 * group leaves every field unchanged.
 */
package app.ui2;

import android.widget.RadioGroup;

import com.garlato.snipbackai.R;

import app.stats.ScheduleType;

public final class GamesDashboardRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final GamesDashboardFragment owner;

    public GamesDashboardRadioCheckListener(GamesDashboardFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // kind 0 sets the schedule tab, 1 the snip reel visibility, 2 the highlight filter, and
        // any other value the pageNumber field.
        switch (kind) {
            case 0:
                if (checkedId == R.id.game_schedule) {
                    owner.currentTab2 = ScheduleType.GAME_SCHEDULES;
                    // The tab is stored even when the repository or adapter is still null; the
                    // list is refreshed here only when both exist.
                    if (owner.dbRepository != null && owner.gameAdapter != null) {
                        owner.showGames();
                    }
                } else if (checkedId == R.id.practice_schedule) {
                    owner.currentTab2 = ScheduleType.PRACTICES_SCHEDULES;
                    if (owner.dbRepository != null && owner.gameAdapter != null) {
                        owner.showGames();
                    }
                } else if (checkedId == R.id.compained_schedule) {
                    owner.currentTab2 = ScheduleType.COMBINED_SCHEDULES;
                    if (owner.dbRepository != null && owner.gameAdapter != null) {
                        owner.showGames();
                    }
                }
                return;
            case 1:
                if (checkedId == R.id.rd_btn_snipreel_private) {
                    // Private maps to 0 and public to 1.
                    owner.snipReelVisibility = 0;
                } else if (checkedId == R.id.rd_btn_snipreel_public) {
                    owner.snipReelVisibility = 1;
                }
                return;
            case 2:
                if (checkedId == R.id.rd_btn_highlight_selected) {
                    // Selected maps to 1 and not selected to 0, here and in the default group.
                    owner.highlightFilter = 1;
                } else if (checkedId == R.id.rd_btn_highlight_not_selected) {
                    owner.highlightFilter = 0;
                }
                return;
            default:
                if (checkedId == R.id.rd_btn_statsnips_selected) {
                    owner.pageNumber = 1;
                } else if (checkedId == R.id.rd_btn_statsnips_not_selected) {
                    owner.pageNumber = 0;
                }
                return;
        }
    }
}
