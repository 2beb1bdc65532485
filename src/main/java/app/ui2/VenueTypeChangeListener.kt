/*
 * Reacts when the venue type radio in the add-game dialog changes. The off option sets venueType
 * to 1 and the on option sets it to 2. Outside initial setup it also looks up the team's default
 * settings. Where a default of matching type exists, it applies that default to the home/away
 * fields and selects its category in the spinner.
 */
package app.ui2

import android.widget.RadioGroup
import app.binding.DialogAddNewGameBinding
import com.garlato.snipbackai.R
import kotlin.jvm.internal.Ref

class VenueTypeChangeListener(
    private val venueType: Ref.IntRef,
    private val isInitialSetup: Boolean,
    private val fragment: GamesDashboardFragment,
    private val gameCategoryList: List<Any?>,
    private val binding: DialogAddNewGameBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val categorySpinner = binding.gameCategorySpinner

        if (checkedId == R.id.enable_venue_type_option_off) {
            venueType.element = 1
            // During initial setup only venueType changes, so the dialog's fields are left as they
            // are.
            if (!isInitialSetup) {
                val defaultSettings = fragment.dbRepository.getDefaultSetting(fragment.getPreferences().getInt("team_id", 0))
                val venttypedefaultsetting = defaultSettings?.filter { it.type == 1 }
                if (venttypedefaultsetting.isNullOrEmpty().not()) {
                    fragment.applyHomeAwayDefaults(fragment.createGameDialogBinding, defaultSettings?.firstOrNull { it.type == 1 })
                }
                // Example: if the first type-1 default has category 3, the spinner selects the
                // position of category 3's item in gameCategoryList. A null category falls back to
                // id 1, and no type-1 default selects position 0.
                categorySpinner.setSelection(
                    if(defaultSettings?.filter { it.type == 1 }.isNullOrEmpty().not())
                    gameCategoryList.indexOf(fragment.dbRepository.getGameCategoriesById(defaultSettings?.firstOrNull { it.type == 1 }?.category?:1)) else 0
                )
            }
        } else if (checkedId == R.id.enable_venue_type_option_on) {
            venueType.element = 2
            if (!isInitialSetup) {
                val defaultSettings = fragment.dbRepository.getDefaultSetting(fragment.getPreferences().getInt("team_id", 0))
                val venttypedefaultsetting = defaultSettings?.filter { it.type == 2 }
                if (venttypedefaultsetting.isNullOrEmpty().not()) {
                    fragment.applyHomeAwayDefaults(fragment.createGameDialogBinding, defaultSettings?.firstOrNull { it.type == 2 })
                }
                categorySpinner.setSelection(
                    if(defaultSettings?.filter { it.type == 2 }.isNullOrEmpty().not())
                        gameCategoryList.indexOf(fragment.dbRepository.getGameCategoriesById(defaultSettings?.firstOrNull { it.type == 2 }?.category?:1)) else 0
                )
            }
        }
    }
}
