/*
 * Forwards a tap on a recruiter player row to the adapter's PlayerActionListener. The type chosen
 * at construction picks the callback: 0 reports a follow tap, while 1 and every other value report
 * a player tap. The listener is read from the adapter at click time, not captured, so a listener
 * assigned after binding still receives clicks. A null item or a null listener makes the click do
 * nothing.
 */
package adapter;

import android.view.View;

import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;

import listeners.PlayerActionListener;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * RecruiterPlayerAdapter passes 0 for the follow button, 1 for the name and 2 for the avatar;
     * 2 falls into the default branch.
     */
    public final int type;
    public final RecruitersPlayerItem item;
    public final RecruiterPlayerAdapter adapter;

    public ItemClickListener(RecruitersPlayerItem recruitersPlayerItem, RecruiterPlayerAdapter recruiterPlayerAdapter, int i) {
        this.type = i;
        this.item = recruitersPlayerItem;
        this.adapter = recruiterPlayerAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The default branch does the same as case 1, so types 1 and 2 behave identically and both
        // call onPlayerClick.
        switch (this.type) {
            case 0:
                RecruitersPlayerItem recruitersPlayerItem = this.item;
                if (recruitersPlayerItem != null) {
                    RecruiterPlayerAdapter recruiterPlayerAdapter = this.adapter;
                    PlayerActionListener playerActionListener = recruiterPlayerAdapter.listener;
                    if (playerActionListener != null) {
                        playerActionListener.onFollowClick(recruitersPlayerItem);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RecruitersPlayerItem recruitersPlayerItem2 = this.item;
                if (recruitersPlayerItem2 != null) {
                    RecruiterPlayerAdapter recruiterPlayerAdapter1 = this.adapter;
                    PlayerActionListener playerActionListener2 = recruiterPlayerAdapter1.listener;
                    if (playerActionListener2 != null) {
                        playerActionListener2.onPlayerClick(recruitersPlayerItem2);
                        return;
                    }
                    return;
                }
                return;
            default:
                RecruitersPlayerItem recruitersPlayerItem3 = this.item;
                if (recruitersPlayerItem3 != null) {
                    RecruiterPlayerAdapter recruiterPlayerAdapter2 = this.adapter;
                    PlayerActionListener playerActionListener3 = recruiterPlayerAdapter2.listener;
                    if (playerActionListener3 != null) {
                        playerActionListener3.onPlayerClick(recruitersPlayerItem3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
