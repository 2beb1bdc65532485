/*
 * Saves the basketball stat settings chosen in the settings dialog. It reads the period format,
 * foul limit and save-period choice, sets the fragment's period count, then sends an edit or an
 * insert request and closes the dialog.
 */
package app.ui2

import android.view.View
import app.binding.DialogStatGameSettingsBinding
import app.ui.FullScreenDialog
import kotlin.jvm.internal.Ref

        class GameSettingsSaveListener(
            val fragment: BasketballScoreCardFragment,
            val binding: DialogStatGameSettingsBinding,
            val gameSettingsId: Ref.IntRef,
            val gameId: Int,
            val dialog: FullScreenDialog,
            val multiCamLayoutBinding: DialogStatGameSettingsBinding,
            val selectedSavePeriod : Ref.IntRef
        ) : View.OnClickListener {
            /**
             * A gameSettingsId of -1 means no settings record exists yet, so the same values are
             * inserted instead of edited. The save-period value comes from multiCamLayoutBinding
             * through BasketballScoreCardFragment.getSelectedValue, not from binding.
             */
            override fun onClick(v: View?) {
                // A checked halves button means halves (2 periods), otherwise quarters (4). The same
                // choice is sent as both the name and the count.
                fragment.period = if(binding.halves.isChecked) 2 else 4

                // fouls5 checked sends 5, otherwise 6, in both the edit and the insert.
                if(gameSettingsId.element != -1)
                {
                    //edit api
                    fragment.restClient.editGameStatSettings(gameSettingsId.element,
                        gameId, fragment.userId,
                        if (binding.halves.isChecked) "halves" else "quarters",
                        if(binding.halves.isChecked) 2 else 4 ,
                        BasketballScoreCardFragment.getSelectedValue(multiCamLayoutBinding,
                            selectedSavePeriod),
                        if(binding.fouls5.isChecked) 5 else 6 )
                }else { //add api
                    fragment.restClient.insertGameStatSettings(gameId,
                        fragment.userId, if (binding.halves.isChecked) "halves" else
                            "quarters",
                        if(binding.halves.isChecked) 2 else 4 ,
                        BasketballScoreCardFragment.getSelectedValue(multiCamLayoutBinding,
                            selectedSavePeriod),
                        if(binding.fouls5.isChecked) 5 else 6 )
                }
                // The dialog closes as soon as the request is issued, and fragment.period is
                // already updated whatever the request's outcome.
                dialog.dismiss()

            }

        }
