package listeners;

import com.garlato.snipbackai.data.Recruiter.PlayerFilmItem;
import com.garlato.snipbackai.data.Recruiter.PlayerHighlightItem;
import com.garlato.snipbackai.data.Recruiter.RecruitersPlayerItem;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;

import app.model.DataList;

/**
 * Recruiter list actions on players.
 */
public interface PlayerActionListener {
    void onFollowClick(RecruitersPlayerItem item);
    void onPlayerClick(RecruitersPlayerItem item);
    void onItemSelected(DataList item, int position);
    void onPlayerFilmSelected(PlayerFilmItem item);
    void onHighlightSelected(PlayerHighlightItem item);
    void onRecruiterTeamSelected(RecruitersTeamItem item);
}
