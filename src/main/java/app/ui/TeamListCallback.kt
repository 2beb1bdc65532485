/*
 * Handles the server reply that lists home and away teams for the stat team settings dialog. On
 * success it stores the data in the shared holder and fills the my-team spinner with local
 * database teams followed by the server's home teams. It shows and fills the away spinner and
 * search field when an away list comes back, and checks the home or away button from venueType.
 * The progress bar is hidden whether the call fails, succeeds or returns no data.
 */
package app.ui

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.Spinner
import app.adapter.AwayTeamAdapter
import app.adapter.HomeItemAdapter
import app.binding.DialogStatTeamSettingsBinding
import com.garlato.snipbackai.data.HomeItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TeamListCallback(
    private val dataHolder: Ref.ObjectRef<Any?>,
    private val fragment: DialogHelper,
    private val views: DialogStatTeamSettingsBinding,
    private val activity: Activity,
    private val hasAway: Ref.BooleanRef
) : Callback<ListStatHomeAndAwayTeamsResponse> {
    /**
     * The failure is only logged; the spinners stay empty and the dialog stays open.
     */
    override fun onFailure(call: Call<ListStatHomeAndAwayTeamsResponse>, t: Throwable) {
        Log.d(fragment.logTag, "onFailure: " + t.message, t)
        (views.progressBar as AVLoadingIndicatorView).setVisibility(View.GONE)
    }

    override fun onResponse(
        call: Call<ListStatHomeAndAwayTeamsResponse>,
        response: Response<ListStatHomeAndAwayTeamsResponse>
    ) {
        if (response.isSuccessful()) {
            if (response.body()?.data != null) {
                val data: ListStatHomeAndAwayTeamsData = response.body()?.data!!
                // Storing the data here lets the save listener and search callback, which share
                // this holder, read the loaded teams.
                dataHolder.element = data
                val home = data.home
                if (home != null) {
                    // Teams come from the local database for the saved org_id, or for 0 when none
                    // is stored.
                    val teamList = fragment.dbRepository.getTeamList(fragment.prefs.getInt("org_id", 0))
                    // Local teams are offered ahead of the teams returned by the server
                    val localTeams = teamList.filterNotNull().map { item ->
                        HomeItem(
                            item.name,
                            item.noOfPlayers,
                            item.team_type,
                            item.id,
                            item.playersList
                        )
                    }
                    val spinner = views.myTeamSpinner as Spinner
                    // The server's home list follows the local teams in the adapter, so spinner
                    // positions count local teams first.
                    val serverTeams: List<HomeItem> = (dataHolder.element!! as ListStatHomeAndAwayTeamsData).home!!
                    spinner.setAdapter(HomeItemAdapter(activity, ArrayList(localTeams + serverTeams)))
                }
                // A non-null away list shows the away spinner and sets hasAway, even if the list
                // is empty. An empty list gets no adapter or search text.
                if ((dataHolder.element as ListStatHomeAndAwayTeamsData?)?.away != null) {
                    (views.awayTeamSpinner as Spinner).setVisibility(View.VISIBLE)
                    hasAway.element = true
                    val away = (dataHolder.element as ListStatHomeAndAwayTeamsData?)?.away
                    if (!away.isNullOrEmpty()) {
                        val teamSearch = views.teamListSearch as AutoCompleteTextView
                        // Passing false sets the first away team's name without running the
                        // autocomplete filter, so no dropdown opens.
                        teamSearch.setText(
                            (dataHolder.element!! as ListStatHomeAndAwayTeamsData).away!!.firstOrNull()?.name,
                            false
                        )
                        (views.awayTeamSpinner as Spinner).setAdapter(
                            AwayTeamAdapter(
                                activity,
                                (dataHolder.element!! as ListStatHomeAndAwayTeamsData).away!!
                            )
                        )
                    }
                } else {
                    (views.awayTeamSpinner as Spinner).setVisibility(View.GONE)
                }
                // A missing venueType counts as 1 and checks home; any other value checks away.
                val venueType = (dataHolder.element as ListStatHomeAndAwayTeamsData?)?.venueType ?: 1
                if (venueType == 1) {
                    (views.home as RadioButton).setChecked(true)
                } else {
                    (views.away as RadioButton).setChecked(true)
                }
            }
        }
        (views.progressBar as AVLoadingIndicatorView).setVisibility(View.GONE)
    }
}
