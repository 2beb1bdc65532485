/*
 * A Retrofit callback handles the facility room list request for GamesDashboardFragment. A failure
 * is written to Logcat and, if the fragment still has a context, to the database log. A response
 * is handed, together with every value captured at construction, to CreateGameRoomsCallback
 * through runIfFragmentActive.
 */
package app.ui2

import android.util.Log
import app.analytics.NoopHelper
import app.download2.runIfFragmentActive
import app.stats.LogCategory
import app.adapter.CategoryAdapter
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.FacilityRoomListResponse
import com.garlato.snipbackai.data.GameItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * versionFeatureCollected and homeOrg are Ref holders, so anything the later handler writes into
 * them is seen by whoever holds the same refs.
 */
class FacilityRoomCallback(val fragment: GamesDashboardFragment, val showDialog: Boolean, val sessions: List<DefaultSetting>?, val collectedSessions: ArrayList<String>, val game: GameItem?, val versionFeatureCollected: kotlin.jvm.internal.Ref.ObjectRef<CategoryAdapter?>, val homeOrg: kotlin.jvm.internal.Ref.LongRef) : Callback<FacilityRoomListResponse> {
    override fun onFailure(call: Call<FacilityRoomListResponse>, t: Throwable) {
        Log.e(fragment.logTag, "onFailure: failed fetching facility room info", t)
        // Without a context, only the database log is skipped, because the Logcat entry above has
        // already been written.
        val context = fragment.context ?: return
        NoopHelper.logToDatabase(
            context,
            "GamesDashboard: showCreateGameDialog",
            LogCategory.ERROR,
            t.message ?: "failed fetching facility room info"
        )
    }
    override fun onResponse(call: Call<FacilityRoomListResponse>, response: Response<FacilityRoomListResponse>){
        // The response and every constructor value go to the handler through
        // runIfFragmentActive rather than being processed here.
        fragment.runIfFragmentActive(
            CreateGameRoomsCallback(response, fragment, showDialog, sessions, collectedSessions, game, versionFeatureCollected, homeOrg)
        )
    }
}
