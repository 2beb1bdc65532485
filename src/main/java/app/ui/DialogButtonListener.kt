/*
 * Handles clicks on dialog buttons and picks its work from the kind fixed at construction. Kind 0,
 * and any kind other than 1, read a zoom choice from a category form, check a typed factor against
 * the limits in params, turn it into a percentage of maximum zoom, send it through FirebaseUtil
 * for one team, store it in a shared map saved through helper, then dismiss the dialog. Kind 1
 * saves game stat settings through the rest client, closes the settings dialog and opens a team
 * settings dialog. That dialog's listeners and team list callback share Ref holders for the
 * selected teams and the loaded data.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.binding.CategoryFormBinding
import app.binding.StandardEncrypterBinding
import app.binding.DialogStatGameSettingsBinding
import app.binding.DialogStatTeamSettingsBinding
import app.listeners.ControlListener
import app.download2.setTransparentWindow
import app.ui2.StateHolder
import app.ui3.DialogDismissClickListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

internal class DialogButtonListener : View.OnClickListener {
    /**
     * Chooses the branch in onClick. Every other field is held as Any? and cast back inside that
     * branch, so its meaning depends on kind: for kind 1, binding holds the saved settings id and
     * zoomMap holds the settings dialog.
     */
    private val kind: Int
    private val binding: Any?
    private val owner: Any?
    private val params: Any?
    private val host: Any?
    private val teamId: Int
    private val zoomMap: Any?
    private val helper: Any?
    private val dialog: Any?
    private val minZoom: Any?

    constructor(
        binding: Ref.IntRef,
        owner: DialogHelper,
        teamId: Int,
        params: DialogStatGameSettingsBinding,
        zoomMap: FullScreenDialog,
        host: FragmentActivity,
        helper: ControlListener,
        dialog: DialogStatGameSettingsBinding,
        minZoom: Ref.IntRef
    ) {
        // This constructor always yields kind 1, so its arguments must match the casts in the kind
        // 1 branch.
        this.kind = 1
        this.binding = binding
        this.owner = owner
        this.teamId = teamId
        this.params = params
        this.zoomMap = zoomMap
        this.host = host
        this.helper = helper
        this.dialog = dialog
        this.minZoom = minZoom
    }

    /**
     * Kind must not be 1 here, because that branch casts binding to Ref.IntRef and owner to
     * DialogHelper, and the casts would throw.
     */
    constructor(
        binding: CategoryFormBinding,
        owner: ArrayList<*>,
        params: RemoteCameraZoomParams?,
        host: Any?,
        teamId: Int,
        zoomMap: Ref.ObjectRef<Any?>,
        helper: StandardEncrypterBinding,
        dialog: Any?,
        minZoom: String?,
        kind: Int
    ) {
        // Kind 0 expects an Activity host, a PopupWindow and non-null params. Any other kind
        // expects a StateHolder host, a FullScreenDialog and tolerates null params.
        this.kind = kind
        this.binding = binding
        this.owner = owner
        this.params = params
        this.host = host
        this.teamId = teamId
        this.zoomMap = zoomMap
        this.helper = helper
        this.dialog = dialog
        this.minZoom = minZoom
    }

    /**
     * Each cast below throws ClassCastException if the constructor got arguments of other types
     * for this kind.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val binding = binding as CategoryFormBinding
                val owner = owner as ArrayList<*>
                val params = params as RemoteCameraZoomParams
                val host = host as Activity
                val zoomMap = zoomMap as Ref.ObjectRef<Any?>
                val helper = helper as StandardEncrypterBinding
                val dialog = dialog as PopupWindow
                val minZoom = minZoom as String?

                val spinner = binding.categorySpinner
                // If the selection is not a Pair with a Double second, nothing is sent or saved,
                // but the dialog is still dismissed below.
                if (spinner.getSelectedItem() is Pair<*, *>) {
                    val spinnerSelectedItem = spinner.getSelectedItem() as Pair<*, *>
                    if (spinnerSelectedItem.second is Double) {
                        val spinnerSelectedItemSecond = spinner.getSelectedItem() as Pair<*, *>
                        // A preset option's second value is used directly as the percentage; 0.0
                        // is used if it cannot be parsed.
                        var zoomLevelDouble = spinnerSelectedItemSecond.second.toString().toDoubleOrNull() ?: 0.0
                        // The first option (Custom, Utils.buildZoomLevels) lets the user type a zoom factor
                        if (owner.firstOrNull() == spinner.getSelectedItem()) {
                            val inputField = binding.inputField
                            val zoomLevel = inputField.getText().toString().toDoubleOrNull()
                            // Returning before dismiss keeps the dialog open with the error shown.
                            if (zoomLevel == null) {
                                inputField.setError("Please enter a valid zoom level")
                                return
                            }

                            val zoomLevel2 = inputField.getText().toString().toDouble()
                            if (params.switchLevel != 0.0) {
                                if (zoomLevel2 < minZoom!!.toDouble() || zoomLevel2 > params.maxZoom) {
                                    inputField.setError("Please enter a zoom level between (${minZoom}x and ${params.maxZoom}x)")
                                    return
                                }
                            } else if (1.0 > zoomLevel2 || zoomLevel2 > params.maxZoom) {
                                inputField.setError("Please enter a zoom level between (1.0x and ${params.maxZoom}x)")
                                return
                            }

                            // Convert the zoom factor into a percentage of the maximum zoom
                            val percentScale = 100.0
                            // The percentage worth of one zoom factor unit, for example 10.0 when
                            // maxZoom is 10.
                            val stepOffset = percentScale / params.maxZoom
                            val maxZoomValue = inputField.getText().toString().toDouble()
                            // With a switch level, a factor of 1.0 or more is a plain percentage:
                            // maxZoom 10 and input 2.0 give 20.0.
                            if (maxZoomValue >= 1.0 && params.switchLevel != 0.0) {
                                zoomLevelDouble = (maxZoomValue * percentScale) / params.maxZoom
                            } else if (1.0 > maxZoomValue || maxZoomValue > 1.9) {
                                if (maxZoomValue < 1.0) {
                                    val switchOffset = 1 / params.switchLevel
                                    zoomLevelDouble = (maxZoomValue * percentScale) / params.maxZoom - switchOffset
                                } else {
                                    zoomLevelDouble = (maxZoomValue * percentScale) / params.maxZoom
                                }
                            } else {
                                // From 1.0 to 1.9 without a switch level, one step is subtracted
                                // so that 1.0x maps to 0. With maxZoom 10, input 1.0 gives 10 - 10
                                // = 0.0 and input 1.5 gives 15 - 10 = 5.0.
                                zoomLevelDouble = (maxZoomValue * percentScale) / params.maxZoom - stepOffset
                            }

                            // Keeps the result from going negative: maxZoom 10, switchLevel 2 and
                            // input 0.01 give 0.1 - 0.5 = -0.4, which becomes 0.0.
                            if (zoomLevelDouble < 0.0) {
                                zoomLevelDouble = 0.0
                            }
                        }

                        // The percentage, not the typed factor, is sent as a Float with teamId as
                        // the only list entry.
                        FirebaseUtil.updateZoomLevel(
                            WeakReference(host),
                            listOf(teamId),
                            zoomLevelDouble.toFloat()
                        )

                        // The map is created once and written back into the shared ObjectRef, so
                        // later clicks and other holders of the ref add to the same map.
                        if (zoomMap.element == null) {
                            zoomMap.element = HashMap<String, Double>()
                        }

                        (zoomMap.element!! as MutableMap<String, Double>)[teamId.toString()] = zoomLevelDouble
                        // Saves the whole map, keyed by the team id as text, for example "7" to
                        // 20.0.
                        helper.saveZoomLevels(zoomMap.element)
                    }
                }

                dialog.dismiss()
            }
            1 -> {
                // binding holds the saved settings id (-1 when none), and minZoom holds the
                // minutes chosen for the Other period length.
                val gameSettingsId = binding as Ref.IntRef
                val owner = owner as DialogHelper
                val settingsBinding = params as DialogStatGameSettingsBinding
                val settingsDialog = zoomMap as FullScreenDialog
                val activity = host as Activity
                val requestListener = helper as ControlListener
                val dialogBinding = dialog as DialogStatGameSettingsBinding
                val otherPeriod = minZoom as Ref.IntRef

                val localGameSettingsId = gameSettingsId.element
                var periodType = "halves"
                val optionOne = settingsBinding.fouls5
                val tagHolder = settingsBinding.halves
                // A stored id means existing settings are edited; -1 means new settings are
                // inserted.
                if (localGameSettingsId != -1) {
                    val restClient = owner.restClient
                    val settingsId = gameSettingsId.element
                    val pageSize = owner.pageSize
                    val halvesButton = tagHolder as RadioButton
                    if (!halvesButton.isChecked) {
                        periodType = "quarters"
                    }
                    // Halves give 2 periods, and anything else is sent as quarters with 4 periods.
                    val periodCount = if (halvesButton.isChecked) 2 else 4
                    // The period length is read from dialogBinding, while the halves and fouls5
                    // buttons here come from settingsBinding.
                    val selectedOption = selectedPeriodLength(dialogBinding, otherPeriod)
                    // The last argument is 5 when fouls5 is checked, otherwise 6.
                    val venueCode = if ((optionOne as RadioButton).isChecked) 5 else 6
                    restClient.editGameStatSettings(settingsId, teamId, pageSize, periodType, periodCount, selectedOption, venueCode)
                } else {
                    val restClient = owner.restClient
                    val pageSize = owner.pageSize
                    val halvesButton = tagHolder as RadioButton
                    // Sends the same values as the edit call, only without the settings id.
                    restClient.insertGameStatSettings(
                        teamId,
                        pageSize,
                        if (!halvesButton.isChecked) "quarters" else periodType,
                        if (halvesButton.isChecked) 2 else 4,
                        selectedPeriodLength(dialogBinding, otherPeriod),
                        if ((optionOne as RadioButton).isChecked) 5 else 6
                    )
                }

                // The settings dialog closes before the team dialog is built, so the team dialog
                // takes its place.
                settingsDialog.dismiss()

                val teamDialog = FullScreenDialog(activity)
                val rootView: View = activity.layoutInflater
                    .inflate(R.layout.dialog_stat_team_settings, null, false)

                // Fails at once with the missing view's resource name, instead of failing later on
                // a null view.
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

                val awayButton = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.away)
                    ?: missingView(R.id.away)
                val awayTeamSpinner = ViewBindings.findChildViewById<Spinner>(rootView, R.id.away_team_spinner)
                    ?: missingView(R.id.away_team_spinner)
                val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancel)
                    ?: missingView(R.id.cancel)
                val homeButton = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.home)
                    ?: missingView(R.id.home)
                val myTeamLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.my_team_label)
                    ?: missingView(R.id.my_team_label)
                val myTeamSpinner = ViewBindings.findChildViewById<Spinner>(rootView, R.id.my_team_spinner)
                    ?: missingView(R.id.my_team_spinner)
                val opponentTeamLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.opponent_team_label)
                    ?: missingView(R.id.opponent_team_label)
                val progressBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.progress_bar)
                    ?: missingView(R.id.progress_bar)
                val saveButton = ViewBindings.findChildViewById<TextView>(rootView, R.id.save)
                    ?: missingView(R.id.save)
                val teamListSearch = ViewBindings.findChildViewById<AutoCompleteTextView>(rootView, R.id.team_list_search)
                    ?: missingView(R.id.team_list_search)
                val venueLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.venue_label)
                    ?: missingView(R.id.venue_label)
                val venueRadioGroup = ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.venue_radio_group)
                    ?: missingView(R.id.venue_radio_group)

                // The layout root must be a CardView, or this cast throws; it serves as both the
                // binding root and the dialog content.
                val cardView = rootView as CardView
                val viewCache = DialogStatTeamSettingsBinding(
                    cardView,
                    awayButton,
                    awayTeamSpinner,
                    cancelButton,
                    homeButton,
                    myTeamLabel,
                    myTeamSpinner,
                    opponentTeamLabel,
                    progressBar,
                    saveButton,
                    teamListSearch,
                    venueLabel,
                    venueRadioGroup
                )
                // Starts empty and is filled by TeamListCallback once the team list arrives; the
                // search callback and the save listener get the same holder.
                val data = Ref.ObjectRef<Any?>()
                // Both selections stay -1 until a spinner reports an item, so the save listener
                // can tell when no team was picked.
                val selectedMyTeam = Ref.IntRef()
                selectedMyTeam.element = -1
                val selectedAwayTeam = Ref.IntRef()
                selectedAwayTeam.element = -1
                // Starts false and is set true by TeamListCallback when the server returns an away
                // list.
                val isAway = Ref.BooleanRef()
                val gameResponseCallback = GameResponseCallback<com.garlato.snipbackai.data.SearchTeamResponse>(data, activity, viewCache, owner, 2)
                teamDialog.setContentView(cardView)
                teamDialog.setCancelable(true)
                teamDialog.show()
                teamDialog.setTransparentWindow()
                // The progress bar stays visible until TeamListCallback hides it, on success or on
                // failure.
                progressBar.visibility = View.VISIBLE
                myTeamSpinner.onItemSelectedListener = SpinnerSelectListener(selectedMyTeam, 0)
                awayTeamSpinner.onItemSelectedListener = SpinnerSelectListener(selectedAwayTeam, 1)
                // Suggestions start after the first typed character.
                teamListSearch.threshold = 1
                teamListSearch.addTextChangedListener(SearchTextWatcher(isAway, owner, gameResponseCallback))
                cancelButton.setOnClickListener(DialogDismissClickListener(teamDialog, 21))
                // The save listener gets the Ref holders themselves, so it reads the selections
                // and data as they stand when Save is clicked.
                saveButton.setOnClickListener(
                    StatMappingClickListener(0, viewCache, selectedMyTeam, selectedAwayTeam, data, teamId, owner, requestListener, teamDialog)
                )
                // The callback fills the spinners, search field and venue radio of this dialog and
                // hides its progress bar.
                owner.restClient.listStatHomeAndAwayTeams(
                    teamId,
                    TeamListCallback(data, owner, viewCache, activity, isAway)
                )
            }
            else -> {
                val binding = binding as CategoryFormBinding
                val owner = owner as ArrayList<*>
                val params = params as RemoteCameraZoomParams?
                val host = host as StateHolder
                val zoomMap = zoomMap as Ref.ObjectRef<Any?>
                val helper = helper as StandardEncrypterBinding
                val dialog = dialog as FullScreenDialog
                val minZoom = minZoom as String?

                val spinner = binding.categorySpinner
                if (spinner.getSelectedItem() is Pair<*, *>) {
                    val spinnerSelectedItem = spinner.getSelectedItem() as Pair<*, *>
                    if (spinnerSelectedItem.second is Double) {
                        val spinnerSelectedItemSecond = spinner.getSelectedItem() as Pair<*, *>
                        var zoomLevelDouble = spinnerSelectedItemSecond.second.toString().toDoubleOrNull() ?: 0.0
                        // The first option (Custom, Utils.buildZoomLevels) lets the user type a zoom factor
                        if (owner.firstOrNull() == spinner.getSelectedItem()) {
                            val inputField = binding.inputField
                            val zoomLevel = inputField.getText().toString().toDoubleOrNull()
                            if (zoomLevel == null) {
                                inputField.setError("Please enter a valid zoom level")
                                return
                            }

                            val zoomLevel2 = inputField.getText().toString().toDouble()
                            // With null params, switchLevel falls back to 0.0 and maxZoom to 1.0,
                            // so only 1.0 passes the check and it converts to 100 - 100 = 0.0.
                            val switchLevel = params?.switchLevel ?: 0.0
                            if (switchLevel != 0.0) {
                                if (zoomLevel2 < minZoom!!.toDouble() || zoomLevel2 > (params?.maxZoom ?: 1.0)) {
                                    inputField.setError("Please enter a zoom level between (${minZoom}x and ${params?.maxZoom ?: 1.0}x)")
                                    return
                                }
                            } else if (1.0 > zoomLevel2 || zoomLevel2 > (params?.maxZoom ?: 1.0)) {
                                inputField.setError("Please enter a zoom level between (1.0x and ${params?.maxZoom ?: 1.0}x)")
                                return
                            }

                            // Convert the zoom factor into a percentage of the maximum zoom
                            val percentScale = 100.0
                            val maxZoom = params?.maxZoom ?: 1.0
                            // With null params this is 100.0, one full step for a maxZoom of 1.0.
                            val stepOffset = percentScale / maxZoom
                            val maxZoomValue = inputField.getText().toString().toDouble()
                            if (maxZoomValue >= 1.0 && switchLevel != 0.0) {
                                zoomLevelDouble = (maxZoomValue * percentScale) / (params?.maxZoom ?: 1.0)
                            } else if (1.0 > maxZoomValue || maxZoomValue > 1.9) {
                                if (maxZoomValue < 1.0) {
                                    // This branch needs a nonzero switch level to pass the check
                                    // above, so params is non-null here.
                                    zoomLevelDouble = (maxZoomValue * percentScale) / (params?.maxZoom ?: 1.0) -
                                        1 / (params?.switchLevel ?: 1.0)
                                } else {
                                    zoomLevelDouble = (maxZoomValue * percentScale) / (params?.maxZoom ?: 1.0)
                                }
                            } else {
                                zoomLevelDouble = (maxZoomValue * percentScale) / (params?.maxZoom ?: 1.0) - stepOffset
                            }

                            if (zoomLevelDouble < 0.0) {
                                zoomLevelDouble = 0.0
                            }
                        }

                        val zoomNumber: Number? = zoomLevelDouble.toFloat()
                        if (zoomNumber != null) {
                            val zoomValue = zoomNumber.toFloat()
                            // Only this call differs from kind 0: the context is taken from
                            // host.obj instead of an Activity.
                            FirebaseUtil.updateZoomLevel(
                                WeakReference(host.obj.requireContext()),
                                listOf(teamId),
                                zoomValue
                            )
                        }

                        if (zoomMap.element == null) {
                            zoomMap.element = HashMap<String, Double>()
                        }

                        (zoomMap.element!! as MutableMap<String, Double>)[teamId.toString()] = zoomLevelDouble
                        // Same as kind 0: the map is keyed by the team id as text and holds the
                        // percentage.
                        helper.saveZoomLevels(zoomMap.element)
                    }
                }

                // Runs on every path except a failed check, which returns earlier.
                dialog.dismiss()
            }
        }
    }

}

/**
 * Period length in minutes picked in the stat settings dialog: the two fixed options are 16/20 for
 * halves and 8/12 for quarters (as DurationRadioListener labels them); "Other" uses otherPeriod.
 */
private fun selectedPeriodLength(binding: DialogStatGameSettingsBinding, otherPeriod: Ref.IntRef): Int = when {
    // Option 1 stands for the shorter length and option 2 for the longer one. For example,
    // quarters with option 2 checked give 12, and halves with option 1 give 16.
    binding.option1.isChecked -> if (binding.halves.isChecked) 16 else 8
    binding.option2.isChecked -> if (binding.halves.isChecked) 20 else 12
    else -> otherPeriod.element
}
