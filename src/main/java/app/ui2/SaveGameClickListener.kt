/*
 * Handles the save button of the new-or-edit game dialog. A click is debounced and checked for
 * network and required inputs. The dialog's current selections are then read from the shared Ref
 * holders and the fragment. In edit mode the game is sent through RestClientController.updateGame
 * and the dialog closes in its success callback. Otherwise a CreateGameParams with several
 * encrypted ids is posted through Retrofit and CreateGameCallback handles the reply. The
 * fragment's progress dialog is shown before either request.
 */
package app.ui2

import android.content.Context
import android.os.SystemClock
import android.view.View
import app.binding.DialogAddNewGameBinding
import app.download2.showToastAsync
import app.ui.listeners.DispatchCallback
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.rest.ApiInterface
import com.garlato.snipbackai.rest.CreateGameParams
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * The Ref fields are shared with the dialog code that builds this listener and are read only at
 * click time, so each save uses the latest selections; selectedTeam and selectedOrg are also
 * written here.
 */
class SaveGameClickListener(
    private val fragment: GamesDashboardFragment,
    private val binding: DialogAddNewGameBinding,
    private val selectedPrice: Ref.DoubleRef,
    private val selectedPeriod: Ref.ObjectRef<Long?>,
    private val selectedTeam: Ref.ObjectRef<String>,
    private val isEdit: Boolean, private val selectedOrg: Ref.IntRef,
    private val timestamp: Ref.LongRef,
    private val gameOrPractice: Ref.IntRef,
    private val aiEnabled: Ref.IntRef,
    private val publicEnabled: Ref.IntRef,
    private val uploadToWebEnabled: Ref.IntRef,
    private val ballTrackingEnabled: Ref.IntRef,
    private val liveStreaming: Ref.IntRef,
    private val statVisibilityPublic: Ref.IntRef,
    private val venueType: Ref.IntRef,
    private val game: GameItem?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps less than 500 ms after the last accepted one are ignored: an accepted tap at 10000
        // ms makes one at 10300 ms do nothing.
        if (SystemClock.elapsedRealtime() - fragment.lastTapTime >= 500) {
            // Record the timestamp of this click
            fragment.lastTapTime = SystemClock.elapsedRealtime()
            // Without a network only a toast is shown and no field is checked.
            if (!Utils.reportNetworkType(fragment.requireActivity())) {
                showToastAsync(fragment.requireContext(), "Please check your internet connection", false)
                return
            }
            // Checks run in order and the first failure shows its toast; nothing is sent and
            // createDialogShowing is left unchanged.
            if (binding.gameNameInput.text.isEmpty()) {
                showToastAsync(fragment.requireContext(), "Enter game name", false)
            } else if (binding.gameDateInput.text.isEmpty()) {
                showToastAsync(fragment.requireContext(), "Enter game date", false)
            } else if (fragment.room?.cams== null && fragment.lastClickTime > 0L) {
                showToastAsync(fragment.requireContext(), "Please select facility camera for scheduling", false)
                return
            } else if ((selectedPrice.element > 0 && (selectedPeriod.element == 0L || selectedPeriod.element == null))) {
                showToastAsync(fragment.requireContext(), "Please select duration", false)
            } else if (fragment.lastClickTime<= 0 && fragment.room?.cams!= null) {
                showToastAsync(fragment.requireContext(), "Please select schedule duration", false)
                return
            } else {
                // Team ids are joined into selectedTeam from empty on every tap, comma separated.
                // Teams 4 and 9 give "4,9".
                selectedTeam.element = ""
                fragment.selectedTeamRecyclerAdapter.teams.forEach {
                    selectedTeam.element = if (selectedTeam.element.isEmpty()) "${it.id}" else "${selectedTeam.element},${it.id}"
                }

                if(selectedTeam.element.isEmpty()) {
                    selectedTeam.element = ""
                }

                // New games take the organization saved under org_id; in edit mode selectedOrg
                // keeps its existing value.
                if (!isEdit) {
                    selectedOrg.element = fragment.getPreferences().getInt("org_id", 0)
                }

                val name = binding.gameNameInput.text.toString()
                // Start-now uses the current time in epoch seconds; otherwise the timestamp Ref's
                // value is used.
                val date = if (fragment.createGameDialogBinding.startNowToggle.isChecked) (System.currentTimeMillis() / 1000L) else timestamp.element
                val type = gameOrPractice.element
                val aiSetting = aiEnabled.element
                val aiOptions = publicEnabled.element
                val uploadAppData = uploadToWebEnabled.element
                val ballPicker = ballTrackingEnabled.element
                val org = selectedOrg.element
                val team = selectedTeam.element
                // Requires fragment.gameDialog to be set; the !! throws otherwise, before any
                // request is made.
                val dialog = fragment.gameDialog!!
                val streaming = liveStreaming.element
                val statsVisibilityOptions = statVisibilityPublic.element
                val statsVisibility = venueType.element
                val tournamentId = fragment.category
                val pickImagePrice = selectedPrice.element
                val pickImageDuration = selectedPeriod.element
                val venueId = fragment.room?.id
                // Camera unique ids are later joined with commas, so cameras 11 and 12 give
                // "11,12"; no room or no camera list gives null.
                val facilityCamIds = fragment.room?.cams?.map { it.uniqueId }
                val duration: Long? = fragment.lastClickTime
                val startNow = if (fragment.createGameDialogBinding.startNowToggle.isChecked) 1 else 0
                val opponetTeamIds = ArrayList(fragment.otherTeams?.toList() ?: emptyList())
                // User id and unique id come from the ai_preferences file and default to 0 when
                // absent.
                val sharedPreferences = fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE)
                val userId = sharedPreferences.getInt("user_id", 0)
                val uniqueId = fragment.requireActivity().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("unique_id", 0)
                fragment.showProgressDialog()
                // No update is sent when the fragment has no activity or the game has no id.
                if (isEdit) {
                    val activity = fragment.getActivity()
                    var restClientController: RestClientController? = null
                    if (activity != null) {
                        restClientController = RestClientController(activity)
                    }
                    game?.id?.let {
                        // Takes the away-team values before the home-team values, and the duration
                        // as the Long lastClickTime.
                        restClientController?.updateGame(
                            it, name, date, uploadAppData, type, aiOptions,
                            team, ballPicker, streaming,
                            aiSetting, fragment.awayTeam.id ?: 0, fragment.homeTeam.id ?: 0, fragment.awayTeam.team_type ?: 0,
                            fragment.homeTeam.team_type ?: 0, statsVisibility, statsVisibilityOptions, tournamentId, pickImagePrice,
                            pickImageDuration, venueId, facilityCamIds?.joinToString(",") { camId -> camId.toString() }, duration, startNow,
                            {
                                // The dialog is dismissed only when the update succeeds.
                                //dismiss
                                fragment.createDialogShowing = false
                                dialog.dismiss()
                            })
                    }
                } else {
                    // User id, unique id, team list, organization, home and away team ids and the
                    // category are each encrypted with Utils.encryptWithPublicKey; the remaining
                    // fields are sent as plain values, and the duration is narrowed to Int.
                    val params = CreateGameParams(
                        name,
                        date,
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            userId.toString()
                        ),
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            uniqueId.toString()
                        ),
                        0,
                        aiSetting,
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            team.toString()
                        ),
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            org.toString()
                        ),
                        type,
                        aiSetting,
                        uploadAppData,
                        ballPicker,
                        aiOptions,
                        streaming,
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            (fragment.homeTeam.id ?: 0).toString()
                        ),
                        Utils.encryptWithPublicKey(fragment.requireContext(),
                            (fragment.awayTeam.id ?: 0).toString()
                        ),
                        statsVisibility,
                        statreport_visibility = statsVisibilityOptions,
                        enc_category = Utils.encryptWithPublicKey(fragment.requireContext(),
                            tournamentId.toString()
                        ),
                        amount = pickImagePrice,
                        timetofree = pickImageDuration,
                        facilitycam_room_id = venueId,
                        facility_cam_uniqueids = facilityCamIds?.joinToString(",") { camId -> camId.toString() },
                        facility_cam_duration = duration?.toInt(),
                        facility_cam_startnow = startNow
                    )
                    // The call is asynchronous; CreateGameCallback gets the fragment, dialog, game
                    // type and streaming flag to act on the reply.
                    RetrofitInstance.getRetrofitInstance(fragment.requireActivity()).create(ApiInterface::class.java)
                        .createNewGame(params)
                        .enqueue(
                            CreateGameCallback(
                                fragment,
                                dialog,
                                type,
                                streaming
                            )
                        )
                }
                // Cleared on both paths as soon as the request is started, without waiting for its
                // result.
                fragment.createDialogShowing = false
            }
        }
    }

}
