/*
 * Reacts to the free or paid choice in a DialogAddNewGameBinding's monetize group and keeps three
 * shared Ref holders in step with it. Choosing free zeroes price, flag and period and hides the
 * pricing controls. Choosing paid shows those controls only when the organization has completed
 * Stripe onboarding; otherwise a warning opens and the group switches back to free.
 */
package app.ui2


import android.view.View
import android.app.Dialog
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import app.binding.DialogAddNewGameBinding
import app.player.AudioPreviewHolder
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.Organization
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are shared with the code that creates this listener, so writes here reach it: a
 * price, a 1 or 0 pricing flag and a nullable period.
 */
class MonetizeCheckListener(
    private val binding: DialogAddNewGameBinding,
    private val selectedPrice: Ref.DoubleRef,
    private val pricingEnabled: Ref.IntRef,
    private val selectedPeriod: Ref.ObjectRef<Long?>,
    private val organization: Organization?,
    private val fragment: GamesDashboardFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = this.binding
        val subscriptionPeriodSpinner = binding.subscriptionPeriodSpinner
        val selectedRateLabel = binding.selectedRateLabel
        val rateSeekBar = binding.rateSeekBar

        // Ids other than the free and paid ids change nothing.
        if (checkedId == R.id.monetize_game_free) {
            rateSeekBar.setProgress(0)
            selectedPrice.element = 0.0
            pricingEnabled.element = 0
            selectedPeriod.element = 0L
            rateSeekBar.setVisibility(View.GONE)
            selectedRateLabel.setVisibility(View.GONE)
            subscriptionPeriodSpinner.setVisibility(View.GONE)
        } else if (checkedId == R.id.monetize_game_paid) {
            val organization = this.organization
            // With a null organization, choosing paid changes nothing.
            if (organization != null) {
                val stripeOnboarded = organization.stripe_onboarded
                // stripe_onboarded must equal 1 and stripe_account_id must be non-empty; the
                // return then skips the warning.
                if (stripeOnboarded != null && stripeOnboarded == 1) {
                    val stripeAccountId = organization.stripe_account_id
                    if (stripeAccountId != null && stripeAccountId.length != 0) {
                        // Price and period keep their current values.
                        pricingEnabled.element = 1
                        rateSeekBar.setVisibility(View.VISIBLE)
                        selectedRateLabel.setVisibility(View.VISIBLE)
                        subscriptionPeriodSpinner.setVisibility(View.VISIBLE)
                        return
                    }
                }
                // Stripe is not set up for this organization: explain and fall back to free
                val dialog = Dialog(fragment.requireActivity())
                val dialogView = AudioPreviewHolder.inflateOrgWarning(fragment.getLayoutInflater())
                dialog.setContentView(dialogView.getRoot())
                dialog.show()
                (dialogView.player as TextView).setText(
                    fragment.getResources().getString(R.string.stripe_inactive_title)
                )
                (dialogView.player as TextView).setTextColor(
                    fragment.getResources().getColor(R.color.colorBlack, null)
                )
                (dialogView.state as TextView).setText(
                    fragment.getResources().getString(R.string.stripe_inactive_instruction)
                )
                (dialogView.secondary as Button).setOnClickListener(
                    DialogDismissListener(dialog, 3)
                )
                // check() fires this listener again with the free id, so the free branch resets
                // the refs and hides the controls.
                binding.monetizeGameOption.check(R.id.monetize_game_free)
            }
        }
    }

}
