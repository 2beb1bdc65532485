/*
 * Stores radio-group choices from CreateTeamFragment as integer codes in the fragment's setting
 * fields. caseIndex tells which group the listener belongs to, and the checked button id picks the
 * code. An id that matches none of the branch's buttons, such as -1 when a group is cleared,
 * leaves the setting as it was.
 */
package app.ui2;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.R;

public final class GameSettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 is game type, 1 live streaming, 2 public sniping, 3 post to website and 4 stat visibility.
     * Any other value is ball tracking.
     */
    public final int caseIndex;
    public final CreateTeamFragment settings;

    public GameSettingsRadioListener(CreateTeamFragment createTeamFragment, int i) {
        this.caseIndex = i;
        this.settings = createTeamFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.caseIndex;
        CreateTeamFragment createTeamFragment = this.settings;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                // Game type codes do not follow button order: game is 1, practice 0 and scout 2.
                if (i == R.id.game) {
                    createTeamFragment.gameTypeSetting = 1;
                    break;
                } else if (i == R.id.practice) {
                    createTeamFragment.gameTypeSetting = 0;
                    break;
                } else if (i == R.id.scout) {
                    createTeamFragment.gameTypeSetting = 2;
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                // Live streaming on is stored as 2, not 1. No button in this listener produces 1.
                if (i == R.id.live_streaming_off) {
                    createTeamFragment.liveStreamingSetting = 0;
                    break;
                } else if (i == R.id.live_streaming_on) {
                    createTeamFragment.liveStreamingSetting = 2;
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                if (i == R.id.publc_off) {
                    createTeamFragment.publicSnipingSetting = 0;
                    break;
                } else if (i == R.id.public_on) {
                    createTeamFragment.publicSnipingSetting = 1;
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                if (i == R.id.upload_off) {
                    createTeamFragment.postToWebsiteSetting = 0;
                    break;
                } else if (i == R.id.upload_on) {
                    createTeamFragment.postToWebsiteSetting = 1;
                    break;
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                if (i == R.id.private_stats) {
                    createTeamFragment.statVisibilitySetting = 0;
                    break;
                } else if (i == R.id.public_stats) {
                    createTeamFragment.statVisibilitySetting = 1;
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                // Ball tracking has no 0 code here: center is 1 and corner is 2.
                if (i == R.id.ball_tracking_center) {
                    createTeamFragment.ballTrackingSetting = 1;
                    break;
                } else if (i == R.id.ball_tracking_corner) {
                    createTeamFragment.ballTrackingSetting = 2;
                    break;
                }
                break;
        }
    }
}
