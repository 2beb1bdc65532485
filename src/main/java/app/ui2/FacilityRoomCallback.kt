package app.ui2

import android.util.Log
import app.common.writeLog
import app.download2.checkIfFragmentAttached
import app.stats.LogCategory
import com.garlato.snipbackai.data.GameItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the facility room request. A failure is only logged, so no create-game dialog
 * follows it.
 */
class FacilityRoomCallback(val fragment: GamesDashboardFragment, val showDialog: Boolean, val sessions: List<*>, val collectedSessions: ArrayList<*>, val game: GameItem, val versionFeatureCollected: kotlin.jvm.internal.Ref.BooleanRef, val homeOrg: kotlin.jvm.internal.Ref.LongRef) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.e(fragment.logTag, "onFailure: failed fetching facility room info", t)
        fragment.requireContext().writeLog(
            "GamesDashboard: showCreateGameDialog",
            LogCategory.ERROR,
            t.message ?: "failed fetching facility room info"
        )
    }
    override fun onResponse(call: Call<Any?>, response: Response<Any?>){
        // The response and every constructor value go to the handler through
        // checkIfFragmentAttached rather than being processed here.
        fragment.checkIfFragmentAttached(
            FacilityRoomResponseHandler(response, fragment, showDialog, sessions, collectedSessions, game, versionFeatureCollected, homeOrg)
        )
    }
}
