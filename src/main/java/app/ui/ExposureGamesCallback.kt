/*
 * Handles the Retrofit reply for the exposure game list. On success it fills the binding's
 * RecyclerView with a vertical GameListAdapter holding every game except the selected one. It then
 * attaches a MigrateGameDialog built from the same activity, binding, helper and refs as the
 * listener. A failed call only writes a log line under the helper's tag.
 */
package app.ui

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ProgressCardBinding
import app.ui4.GameListAdapter

import com.garlato.snipbackai.data.ExposureGameItem
import com.garlato.snipbackai.data.ExposureGameListResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.room.AppHelpers

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExposureGamesCallback(
    private val activity: FragmentActivity,
    private val binding: ProgressCardBinding,
    private val controller: DialogHelper,
    private val filterRef: kotlin.jvm.internal.Ref.LongRef,
    private val sortRef: kotlin.jvm.internal.Ref.LongRef,
    private val selectedGameRef: Ref.ObjectRef<GameItem>,
) : Callback<ExposureGameListResponse> {
    override fun onFailure(
        call: Call<ExposureGameListResponse?>,
        t: Throwable
    ) {
        // Only the throwable's message is logged, so the screen keeps whatever list it showed
        // before.
        Log.e(
            controller.logTag,
            "Failed to fetch exposure games list: " + t.message
        )
    }

    override fun onResponse(
        call: Call<ExposureGameListResponse?>,
        response: Response<ExposureGameListResponse?>
    ) {
        // AppHelpers.isCallSuccessful decides what counts as success; when it returns false,
        // nothing on screen changes.
        if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
            // A null body, data or game list also leaves the view as it was.
            if ((response.body()?.data?.game != null)) {
                val adapter = GameListAdapter(activity)
                val list: MutableList<ExposureGameItem?> =
                    mutableListOf<ExposureGameItem?>()
                // Every game except the currently selected one
                for (g in response.body()?.data?.game!!) {
                    // Games with a null id are always kept. For example, with selected id 7, games
                    // with ids 3, null and 7 keep 3 and null.
                    if (g.id == null || g.id != selectedGameRef.element.id) {
                        list.add(g)
                    }
                }

                adapter.setGames(list)
                (binding.secondContainer as RecyclerView).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                (binding.secondContainer as RecyclerView).adapter = adapter
                // The listener shares the two LongRefs and the selection ref with this callback,
                // so both read one filter, sort and selection state.
                adapter.gameListener = MigrateGameDialog(activity, binding,
                    controller,
                    filterRef,
                    sortRef,
                    selectedGameRef,
                    )
            }
        }
    }
}
