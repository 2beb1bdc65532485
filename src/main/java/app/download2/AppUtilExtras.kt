@file:JvmName("AppUtilKt")
@file:JvmMultifileClass

package app.download2

import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import app.binding.TagItemBinding
import com.garlato.snipbackai.control.CameraControl2
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSettingParam
import com.garlato.snipbackai.views.DrawView

// The AppUtilKt functions that need the camera control, the whiteboard view or the team default
// settings (same facade class AppUtilKt).

/**
 * The value of "request-sync" is ignored; only the key matters. setParameters throws
 * IllegalStateException when the codec is not executing, and that case is only logged.
 */
fun requestKeyFrame(codec: MediaCodec) {
    val canonicalName = CameraControl2::class.java.canonicalName
    val params = Bundle()
    params.putInt("request-sync", 0)
    try {
        codec.setParameters(params)
    } catch (e: IllegalStateException) {
        Log.e(canonicalName, "requestKeyFrame: ", e)
    }
}

fun toTeamDefaultSettingParam(
    item: TeamDefaultSetting,
    context: Context
): TeamDefaultSettingParam {
    return TeamDefaultSettingParam(
        balltracking = item.balltracking,
        game_type = item.game_type,
        isLiveBroadcasting = item.isLiveBroadcasting,
        post_to_website = item.post_to_website,
        `public` = item.public_sniping,
        statreport_visibility = item.statreport_visibility,
        category = item.category,
        type = item.type,
        facilitycam_unique_ids = item.facility_cam_unique_ids,
        facilitycam_duration = item.facility_cam_duration,
        facilitycam_room_id = item.facilitycam_room_id,
    )
}

fun toTeamDefaultSetting(item: DefaultSetting): TeamDefaultSetting {
    return TeamDefaultSetting(
        balltracking = item.balltracking,
        game_type = item.game_type,
        isLiveBroadcasting = item.isLiveBroadcasting,
        post_to_website = item.post_to_website,
        public_sniping = item.public_sniping,
        statreport_visibility = item.statreport_visibility,
        team_id = item.team_id,
        category = item.category,
        type = item.type,
        facility_cam_duration = item.facilityCamDuration,
        facilitycam_room_id = item.facilityCamRoomId,
        facility_cam_unique_ids = item.facilityCamUniqueIds,
    )
}

fun updateUndoRedoButtons(
    binding: TagItemBinding,
    drawView: DrawView
) {
    binding.redoButton.isEnabled = drawView.undoneStrokes.size > 0
    binding.redoButton.alpha = if (binding.redoButton.isEnabled) 1.0f else 0.5f
    binding.undoButton.isEnabled = drawView.strokes.size > 0
    binding.undoButton.alpha = if (binding.undoButton.isEnabled) 1.0f else 0.5f
}

@JvmName("toTeamDefaultSettingParamOn")
fun TeamDefaultSetting.toTeamDefaultSettingParam(context: Context) = toTeamDefaultSettingParam(this, context)

@JvmName("updateUndoRedoButtonsOn")
fun TagItemBinding.updateUndoRedoButtons(drawView: DrawView) = updateUndoRedoButtons(this, drawView)

@JvmName("toTeamDefaultSettingOn")
fun DefaultSetting.toTeamDefaultSetting(): TeamDefaultSetting = toTeamDefaultSetting(this)
