package listeners;

import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;

/**
 * Recruiter list actions on players.
 */
public interface PlayerActionListener {
    void onFollowClick(RecruitersPlayerItem item);
    void onPlayerClick(RecruitersPlayerItem item);
    void onItemSelected(Object item, int position);
}
