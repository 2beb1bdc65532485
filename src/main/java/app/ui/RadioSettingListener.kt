/*
 * Turns the checked button of a radio group into an integer setting stored in a shared IntRef. The
 * constructor's value picks which table of button ids is matched. Values 0–6, 7–12, 13–20 and 21
 * upward form four sets, and these sets reuse many of the same ids. An id that is not in the
 * chosen table returns before any assignment, so ref keeps its previous value. Most on/off pairs
 * store 0 and 1, but some store other numbers, so a reader of ref must know which table wrote it.
 */
package app.ui

import app.ui2.FacilityGamesFragment
import app.ui2.GamesDashboardFragment
import app.ui2.SelectTeamFragment
import com.garlato.snipbackai.R
import kotlin.jvm.internal.Ref

class RadioSettingListener(
    private val ref: Ref.IntRef,
    private val value: Int
) : android.widget.RadioGroup.OnCheckedChangeListener {

    /**
     * When RadioGroup.clearCheck empties the group, it reports -1. That id matches no table, so
     * ref is left alone.
     */
    override fun onCheckedChanged(view: android.widget.RadioGroup, id: Int) {
        // value is fixed at construction, so one instance only ever writes one kind of setting.
        when (value) {
            0 -> {
                val companion = CreateGameDialog.Companion
                // For example, value 0 with upload_on stores 1. Any other id, such as R.id.game,
                // returns and leaves ref untouched.
                ref.element = when (id) {
                    R.id.upload_off -> 0
                    R.id.upload_on -> 1
                    else -> return
                }
            }

            1 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    // The venue option stores 1 for off and 2 for on rather than 0 and 1, so this
                    // case never writes 0.
                    R.id.enable_venue_type_option_off -> 1
                    R.id.enable_venue_type_option_on -> 2
                    else -> return
                }
            }

            2 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    R.id.enable_ball_tracking_off -> 0
                    R.id.enable_ball_tracking_on -> 1
                    else -> return
                }
            }

            3 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    // Game maps to 1 and practice to 0, which is the reverse of the order the ids
                    // are listed in.
                    R.id.game -> 1
                    R.id.practice -> 0
                    else -> return
                }
            }

            4 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    R.id.live_streaming_off -> 0
                    // Live streaming on is stored as 2, not 1, while off stays 0.
                    R.id.live_streaming_on -> 2
                    else -> return
                }
            }

            5 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    R.id.ai_off -> 0
                    R.id.ai_on -> 1
                    else -> return
                }
            }

            6 -> {
                val companion = CreateGameDialog.Companion
                ref.element = when (id) {
                    // Cases 6, 10, 17 and 24 share this 0/1 public mapping. Only value decides
                    // which caller's ref gets written.
                    R.id.publc_off -> 0
                    R.id.public_on -> 1
                    else -> return
                }
            }

            7 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    // Ball tracking position stores 1 for center and 2 for corner, and neither
                    // choice is 0.
                    R.id.ball_tracking_center -> 1
                    R.id.ball_tracking_corner -> 2
                    else -> return
                }
            }

            8 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    // This case adds scout as a third choice stored as 2. Cases 3 and 14 have no
                    // scout entry, so a scout button there returns without writing.
                    R.id.game -> 1
                    R.id.practice -> 0
                    R.id.scout -> 2
                    else -> return
                }
            }

            9 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    R.id.ai_off -> 0
                    R.id.ai_on -> 1
                    else -> return
                }
            }

            10 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    R.id.publc_off -> 0
                    R.id.public_on -> 1
                    else -> return
                }
            }

            11 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    // Cases 0, 11, 18 and 25 share this upload mapping.
                    R.id.upload_off -> 0
                    R.id.upload_on -> 1
                    else -> return
                }
            }

            12 -> {
                val companion = FacilityGamesFragment.Companion
                ref.element = when (id) {
                    // Private stats store 0 and public stats store 1.
                    R.id.private_stats -> 0
                    R.id.public_stats -> 1
                    else -> return
                }
            }

            13 -> {
                // Cases 13 to 20 repeat the mappings of cases 0 to 6 plus the stats pair. For
                // example, value 15 with live_streaming_on stores 2, exactly as case 4 does.
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.enable_ball_tracking_off -> 0
                    R.id.enable_ball_tracking_on -> 1
                    else -> return
                }
            }

            14 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.game -> 1
                    R.id.practice -> 0
                    else -> return
                }
            }

            15 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.live_streaming_off -> 0
                    R.id.live_streaming_on -> 2
                    else -> return
                }
            }

            16 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.ai_off -> 0
                    R.id.ai_on -> 1
                    else -> return
                }
            }

            17 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.publc_off -> 0
                    R.id.public_on -> 1
                    else -> return
                }
            }

            18 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.upload_off -> 0
                    R.id.upload_on -> 1
                    else -> return
                }
            }

            19 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    R.id.private_stats -> 0
                    R.id.public_stats -> 1
                    else -> return
                }
            }

            20 -> {
                val isActive = SelectTeamFragment.isEnabled
                ref.element = when (id) {
                    // This case uses the same 1/2 venue mapping as case 1.
                    R.id.enable_venue_type_option_off -> 1
                    R.id.enable_venue_type_option_on -> 2
                    else -> return
                }
            }

            21 -> {
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.ball_tracking_center -> 1
                    R.id.ball_tracking_corner -> 2
                    else -> return
                }
            }

            22 -> {
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.game -> 1
                    R.id.practice -> 0
                    // This case uses the same three-way mapping as case 8, with scout giving 2.
                    R.id.scout -> 2
                    else -> return
                }
            }

            23 -> {
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.ai_off -> 0
                    R.id.ai_on -> 1
                    else -> return
                }
            }

            24 -> {
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.publc_off -> 0
                    R.id.public_on -> 1
                    else -> return
                }
            }

            25 -> {
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.upload_off -> 0
                    R.id.upload_on -> 1
                    else -> return
                }
            }

            else -> {
                // Any value not listed above, including 26 and higher or any negative number,
                // lands here and is treated as the stats choice.
                val companion = GamesDashboardFragment.Companion
                ref.element = when (id) {
                    R.id.private_stats -> 0
                    R.id.public_stats -> 1
                    else -> return
                }
            }
        }
    }
}
