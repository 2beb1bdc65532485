/*
 * Handles clicks for two screens, cast per kind, so a mismatched argument throws
 * ClassCastException at click time. Kind 0 reads the spinner selections, sends the mapping through
 * the REST client, requests assisted stats and notifies the ControlListener before closing the
 * dialog. The other kind writes the reel's current view state to preferences as JSON. That state
 * is the page index, edit mode, search text, selected highlight and option toggle.
 */
package app.ui

import app.ui2.VideoPlayerFragment
import android.app.Dialog
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.Spinner
import app.binding.GuidedListBinding
import app.binding.DialogStatTeamSettingsBinding
import app.listeners.ControlListener
import app.adapter.AwayTeamAdapter
import app.adapter.HomeItemAdapter
import com.google.gson.Gson
import com.garlato.snipbackai.data.AwayItem
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.HomeItem
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData
import app.download2.HighlightReelRestoreData
import java.util.Locale
import kotlin.jvm.internal.Ref

// Kind 0 saves the home/away team mapping; any other kind stores the highlight reel state and closes the popup.
internal class StatMappingClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val teams: Ref.ObjectRef<*>,
    private val index: Int,
    private val host: DialogHelper,
    private val callback: Any,
    private val popup: Any
) : View.OnClickListener {
    override fun onClick(v: View?) = when (kind) {
        0 -> {
            first as DialogStatTeamSettingsBinding
            second as Ref.IntRef
            third as Ref.IntRef
            callback as ControlListener
            val dialog = popup as Dialog
            val homeAdapter = first.myTeamSpinner.getAdapter() as HomeItemAdapter
            // second and third carry the selected positions of the home and away spinners.
            val home = homeAdapter.getItem(second.element) as HomeItem?
            val awayAdapter = first.awayTeamSpinner.getAdapter() as AwayTeamAdapter
            val away = awayAdapter.getItem(third.element) as AwayItem?
            if (home != null) {
                val name = home.name
                val locale = Locale.getDefault()
                val lowerCaseName = name?.let { name ->
                    name.lowercase(locale)
                }
                // Type 1 is set only when the name, lowercased in the default locale, equals
                // "generic". "Generic" gives 1, any other name or a null name gives 0. In a
                // Turkish default locale, "GENERIC" lowercases with a dotless i and gives 0.
                home.teamType = if (lowerCaseName == "generic") 1 else 0
            }
            if (away != null) {
                val name1 = away.name
                val locale1 = Locale.getDefault()
                val lowerCaseName = name1?.let { name1 ->
                    name1.lowercase(locale1)
                }
                away.teamType = if (lowerCaseName == "generic") 1 else 0
            }
            val restClient = host.restClient
            // Without loaded team data, the mapping id sent is 0.
            val id = (teams.element as ListStatHomeAndAwayTeamsData?)?.mappingId ?: 0
            // Position -1 sends id 0 for that side, and a missing item or id also sends 0.
            val homeId = when (second.element) {
                -1 -> 0
                else -> home?.id ?: 0
            }
            val awayId = when (third.element) {
                -1 -> 0
                else -> away?.id ?: 0
            }
            // The match video value is 1 when the home option is checked, otherwise 2.
            val matchVideo = if (first.home.isChecked) 1 else 2
            // A missing team falls back to colour "#000000" and team type 1.
            restClient.editStatGameTeamMapping(
                id,
                homeId,
                awayId,
                matchVideo,
                home?.myteamColorCode ?: "#000000",
                away?.oppoColorCode ?: "#000000",
                home?.teamType ?: 1,
                away?.teamType ?: 1
            )
            val restClient1 = host.restClient
            val pageSize = host.pageSize
            // The same index serves as the page for the stats request and as the value passed to
            // onTeamMappingUpdated.
            restClient1.requestAssistedStats(pageSize, index)
            callback.onTeamMappingUpdated(index)
            dialog.dismiss()
            Unit
        }
        else -> {
            first as Ref.BooleanRef
            second as Ref.BooleanRef
            third as GuidedListBinding
            // the reel popup is only opened by VideoPlayerFragment, which passes itself
            callback as VideoPlayerFragment
            val window = popup as PopupWindow
            // first is raised for the caller before the state is saved.
            first.element = true
            val isEditMode = second.element
            val tagHighLights = third.optionTwo.isChecked
            val userSearchEditText = third.searchField.text.toString()
            // With no selected highlight, -1 is stored as its id.
            val selectedId = (teams.element as Highlights?)?.id ?: -1
            val restoreData = HighlightReelRestoreData(
                index, isEditMode, userSearchEditText, selectedId, tagHighLights
            )
            // The JSON replaces any earlier value under this key, and apply writes it
            // asynchronously.
            val restoreInfoJson = Gson().toJson(restoreData)
            val editor = host.prefs.edit()
            editor.putString("minimized_h_reel_info", restoreInfoJson)
            editor.apply()
            // Visibility 0 is View.VISIBLE. onReelMinimized runs only outside edit mode.
            if (!second.element && third.panelLayout.getVisibility() == View.VISIBLE) {
                callback.onReelMinimized()
            }
            // The popup closes whether or not onReelMinimized ran.
            window.dismiss()
            Unit
        }
    }
}
