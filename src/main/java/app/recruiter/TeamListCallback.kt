/*
 * Handles the team-list response for RecruiterPlayersFragment and redraws its screen. Both paths
 * first dismiss the loading indicator. On success it clears the option selection, hides the
 * toolbar container and shows the title. It then rebuilds the fragment's listOfTeam with one
 * DataList per team and shows either the list or the empty text. An unsuccessful HTTP status
 * changes nothing else.
 */
package app.recruiter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlato.snipbackai.data.Recruiter.RecruiterTeamListResponse

import app.model.DataList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamListCallback(val fragment: RecruiterPlayersFragment) :
    Callback<RecruiterTeamListResponse> {

    override fun onResponse(
        call: Call<RecruiterTeamListResponse>,
        response: Response<RecruiterTeamListResponse>
    ) {
        fragment.dismissLoading()
        if (response.isSuccessful) {
            fragment.viewBinding!!.optionGroup.clearCheck()
            val container = (fragment.viewBinding!!.toolbarBinding.container as ConstraintLayout)
            container.visibility = View.GONE
            (fragment.viewBinding!!.toolbarBinding.titleText as TextView).visibility = View.VISIBLE
            val lst = fragment.listOfTeam
            // Cleared before refilling, so teams from an earlier response never remain.
            lst.clear()
            val teamList = response.body()?.data?.teams
            // A missing body, data or teams value adds nothing and falls through to the empty
            // state.
            // Each team is a team row (viewType 0, not expanded); the 10 that stood here was the
            // defaults mask of the compiled call, not a view type.
            if (teamList != null) for (team in teamList) {
                lst.add(DataList(team, ArrayList()))
            }
            if (lst.size > 0) {
                fragment.viewBinding!!.websiteText.visibility = View.GONE
                fragment.viewBinding!!.emailText.visibility = View.VISIBLE
                // Runs only when teamAdapter is non-null; the fragment also becomes its listener,
                // so row events go back to it.
                fragment.teamAdapter?.run {
                    setItems(lst)
                    listener = fragment
                }
                fragment.viewBinding!!.recyclerList.adapter = fragment.teamAdapter
                fragment.viewBinding!!.recyclerList.visibility = View.VISIBLE
            } else {
                fragment.viewBinding!!.websiteText.visibility = View.VISIBLE
                fragment.viewBinding!!.recyclerList.visibility = View.GONE
            }
        }
    }

    override fun onFailure(
        call: Call<RecruiterTeamListResponse>,
        t: Throwable
    ) {
        fragment.dismissLoading()
        // On a network failure only websiteText is hidden, and the list keeps its earlier state.
        fragment.viewBinding!!.websiteText.visibility = View.GONE
    }
}
