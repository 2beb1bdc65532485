/*
 * Handles radio group changes for four different screens, chosen by mode, by casting its four
 * untyped constructor arguments to what that mode expects. Mode 0 shares one of a team's short
 * URLs and closes the share dialog. Mode 1 switches a team form between home and away default
 * settings. Mode 2 toggles free or paid game pricing, and any other mode switches venue type and
 * restores stored defaults and category. The Ref holders are shared with the creating code, so
 * writes to their element fields are how results flow back, and arguments in the wrong order or
 * mode throw ClassCastException.
 */
package app.ui.listeners

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding.DialogAddNewGameBinding
import app.download2.showToastAsync
import app.binding.DialogShareTeamBinding
import app.ui.FullScreenDialog
import app.ui2.FacilityGamesFragment
import app.ui2.CreateTeamFragment
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.TeamItem
import kotlin.jvm.internal.Ref

// Shared radio group listener; mode selects which screen's options are handled.
class OptionChangeListener(
    val target: Any,
    val source: Any,
    val context: Any,
    val extra: Any,
    val mode: Int,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * A checkedId that matches no branch, such as -1 when the group is cleared, changes nothing.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (mode) {
            0 -> {
                // Mode 0 arguments are binding, team item, fragment, dialog, in that order.
                val shareBinding = target as DialogShareTeamBinding
                val item = source as TeamItem
                val teamsFragment = context as GamesTeamsFragment
                val dialog = extra as FullScreenDialog
                // The branches compare against view ids read from the binding at call time; an
                // unmatched id leaves the dialog open.
                when (checkedId) {
                    (shareBinding.coachLinkOption as RadioButton).id -> {
                        val short_url_coach = item.short_url_coach
                        // A null or empty URL shows a toast instead of sharing.
                        if (!short_url_coach.isNullOrEmpty()) teamsFragment.shareTeamUrl(short_url_coach)
                        else showToastAsync(teamsFragment.requireActivity(), "Url not fund", false)
                        // The dialog is dismissed whether or not a URL was shared.
                        dialog.dismiss()
                    }
                    (shareBinding.followerLinkOption as RadioButton).id -> {
                        val short_url_follower = item.short_url_follower
                        if (!short_url_follower.isNullOrEmpty()) teamsFragment.shareTeamUrl(short_url_follower)
                        else showToastAsync(teamsFragment.requireActivity(), "Url not fund", false)
                        dialog.dismiss()
                    }
                    (shareBinding.shareCodeOption as RadioButton).id -> {
                        val sharecode_short_url = item.sharecode_short_url
                        if (!sharecode_short_url.isNullOrEmpty()) teamsFragment.shareTeamUrl(sharecode_short_url)
                        else showToastAsync(teamsFragment.requireActivity(), "Url not fund", false)
                        dialog.dismiss()
                    }
                }
            }
            1 -> {
                // Mode 1 arguments are the fragment, home settings holder, an in-progress UI
                // update flag, and away settings holder.
                val createTeamFragment = target as CreateTeamFragment
                val homeDefaultSettings = source as Ref.ObjectRef<*>
                val updatingUi = context as Ref.BooleanRef
                val awayDefaultSettings = extra as Ref.ObjectRef<*>
                when (checkedId) {
                    R.id.home_defualt -> {
                        // When isSettingsChanged reports true for the home settings and no UI
                        // update is in progress, the form's current values are written into the
                        // away settings object before the home settings are loaded into the form.
                        if (createTeamFragment.isSettingsChanged(homeDefaultSettings.element as DefaultSetting) &&
                            !(updatingUi.element)
                        ) {
                            (awayDefaultSettings.element as DefaultSetting).apply {
                                balltracking = createTeamFragment.ballTrackingSetting
                                game_type = createTeamFragment.gameTypeSetting
                                isLiveBroadcasting = createTeamFragment.liveStreamingSetting
                                post_to_website = createTeamFragment.postToWebsiteSetting
                                public_sniping = createTeamFragment.publicSnipingSetting
                                statreport_visibility = createTeamFragment.statVisibilitySetting
                                // defaultsType still holds its previous value here, because it is
                                // set to 1 only after this block.
                                type = createTeamFragment.defaultsType
                                category = createTeamFragment.setupType
                            }
                            // Loads the home settings into the form through the defaults binding,
                            // which must be non-null or this throws.
                            createTeamFragment.applyDefaultSettings(
                                homeDefaultSettings.element as DefaultSetting,
                                createTeamFragment.defaultsBinding!!
                            )
                        }
                        // Home shows a Next button and makes the layer visible, while away hides
                        // it.
                        createTeamFragment.defaultsType = 1
                        createTeamFragment.defaultsBinding!!.saveButton.text = "Next"
                        createTeamFragment.defaultsBinding!!.layer.visibility = View.VISIBLE
                    }
                    R.id.away_defualt -> {
                        // The away button reads Update when a team is being edited and Save when
                        // there is none.
                        if (createTeamFragment.team != null) createTeamFragment.defaultsBinding!!.saveButton.text = "Update"
                        else createTeamFragment.defaultsBinding!!.saveButton.text = "Save"
                        // Mirrors the home branch in reverse, copying form values into the home
                        // settings; unlike the away copy above, this one also carries the three
                        // facility camera fields.
                        if (createTeamFragment.isSettingsChanged(awayDefaultSettings.element as DefaultSetting) &&
                            !(updatingUi.element)
                        ) {
                            (homeDefaultSettings.element as DefaultSetting).apply {
                                balltracking = createTeamFragment.ballTrackingSetting
                                game_type = createTeamFragment.gameTypeSetting
                                isLiveBroadcasting = createTeamFragment.liveStreamingSetting
                                post_to_website = createTeamFragment.postToWebsiteSetting
                                public_sniping = createTeamFragment.publicSnipingSetting
                                statreport_visibility = createTeamFragment.statVisibilitySetting
                                // defaultsType is still the value from before this switch, since 2
                                // is assigned only after the block.
                                type = createTeamFragment.defaultsType
                                category = createTeamFragment.setupType
                                facilityCamDuration = createTeamFragment.facilityCamDuration
                                facilityCamUniqueIds = createTeamFragment.facilityCamIds
                                facilityCamRoomId = createTeamFragment.facilityCamRoomId
                            }
                            createTeamFragment.applyDefaultSettings(
                                awayDefaultSettings.element as DefaultSetting,
                                createTeamFragment.defaultsBinding!!
                            )
                        }
                        createTeamFragment.defaultsBinding!!.layer.visibility = View.GONE
                        createTeamFragment.defaultsType = 2
                    }
                }
            }
            2 -> {
                // Mode 2 arguments are binding, selected price, pricing flag, selected period.
                val binding = target as DialogAddNewGameBinding
                val selectedPrice = source as Ref.DoubleRef
                val pricingEnabled = context as Ref.IntRef
                val selectedPeriod = extra as Ref.ObjectRef<Any?>
                val periodView = binding.subscriptionPeriodSpinner
                val rateLabel = binding.selectedRateLabel
                val bar = binding.rateSeekBar
                when (checkedId) {
                    // Choosing free resets the seek bar, price to 0.0, pricing flag to 0 and
                    // period to 0L, and hides all three pricing controls.
                    R.id.monetize_game_free -> {
                        bar.progress = 0
                        selectedPrice.element = 0.0
                        pricingEnabled.element = 0
                        // The period holder is typed Any?, so readers get a Long here.
                        selectedPeriod.element = 0L
                        bar.visibility = View.GONE
                        rateLabel.visibility = View.GONE
                        periodView.visibility = View.GONE
                    }
                    // Choosing paid only shows the controls and sets the flag to 1; price and
                    // period keep whatever values they already hold.
                    R.id.monetize_game_paid -> {
                        pricingEnabled.element = 1
                        bar.visibility = View.VISIBLE
                        rateLabel.visibility = View.VISIBLE
                        periodView.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // The last mode's arguments are the fragment, the category list, the dialog
                // binding and the venue type holder.
                val gameDialog = target as FacilityGamesFragment
                // The list must be in the spinner's item order, since its index is passed straight
                // to setSelection.
                val list = source as List<Any?>
                val binding = context as DialogAddNewGameBinding
                val venueType = extra as Ref.IntRef
                val spinner = binding.gameCategorySpinner
                when (checkedId) {
                    R.id.enable_venue_type_option_off -> {
                        // Stored defaults are looked up for the team_id in preferences, which is 0
                        // when no value is stored.
                        val defaultSetting = gameDialog.getDbRepository().getDefaultSetting(
                            gameDialog.getPreferences().getInt("team_id", 0)
                        )
                        // Off uses type 1 settings; when any exist, the first one is applied to
                        // the create game dialog.
                        if (defaultSetting?.filter { it.type == 1 }?.isNotEmpty() == true) {
                            gameDialog.applySetupDefaults(
                                gameDialog.createGameDialogBinding,
                                defaultSetting?.find { it.type == 1 }
                            )
                        }
                        // Example: if the first type 1 setting has category 3 and the category for
                        // 3 sits at position 2 in list, the spinner selects 2; with no type 1
                        // setting it selects 0.
                        val numVar = if (defaultSetting?.filter { it.type == 1 }
                                ?.isNotEmpty() == true
                        ) {
                            val repository = gameDialog.getDbRepository()
                            // The category comes from the first type 1 setting, or
                            // 1 when that yields null. indexOf returns -1 if the looked-up
                            // category is not in list.
                            list.indexOf(
                                repository.getGameCategoriesById(
                                    defaultSetting?.find { it.type == 1 }?.category ?: 1
                                )
                            )
                        } else {
                            0
                        }
                        spinner.setSelection(numVar)
                        // Off records venue type 1, on records 2.
                        venueType.element = 1
                    }
                    R.id.enable_venue_type_option_on -> {
                        val defaultSetting = gameDialog.getDbRepository().getDefaultSetting(
                            gameDialog.getPreferences().getInt("team_id", 0)
                        )
                        // On follows the same steps with type 2 settings.
                        if (defaultSetting?.filter { it.type == 2 }?.isNotEmpty() == true) {
                            gameDialog.applySetupDefaults(
                                gameDialog.createGameDialogBinding,
                                defaultSetting?.find { it.type == 2 }
                            )
                        }
                        venueType.element = 2
                        val numVar = if (defaultSetting?.filter { it.type == 2 }
                                ?.isNotEmpty() == true
                        ) {
                            val repository = gameDialog.getDbRepository()
                            list.indexOf(
                                repository.getGameCategoriesById(
                                    defaultSetting?.find { it.type == 2 }?.category ?: 1
                                )
                            )
                        } else {
                            0
                        }
                        spinner.setSelection(numVar)
                    }
                }
            }
        }
    }
}
