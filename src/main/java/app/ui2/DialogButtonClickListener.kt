/*
 * Handles clicks on a GamesDashboardFragment dialog's buttons, each of which first dismisses the
 * dialog. Id 0 opens the system battery-optimization settings screen. Any other id resets
 * pendingCount to zero and requests a Stripe web payment URL for the clicked game, with a
 * GamePurchaseCallback handling the response.
 */
package app.ui2

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogButtonClickListener(
    private val dialog: AlertDialog,
    private val fragment: GamesDashboardFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                fragment.startActivity(intent)
            }

            else -> {
                dialog.dismiss()
                fragment.pendingCount = 0
                fragment.getApiClient().stripePaymentUrlForweb(fragment.clickedGameItem.id).enqueue(
                    GamePurchaseCallback(fragment, 0) as retrofit2.Callback<com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse>
                )
            }
        }
    }
}
