/*
 * Drives the checkout web view by routing every URL change through shouldOverrideUrlLoading. That
 * method loads checkout and payment-success pages in the same view and shows the loading indicator
 * while they load. Once the view returns to the app's own web hosts, it asks the REST controller
 * about the purchase for the id held in urlHolder.
 */
package app.ui2

import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebviewBinding
import com.garlato.snipbackai.rest.RestClientController
import kotlin.jvm.internal.Ref

internal class CheckoutWebViewClient(
    private val binding: WebviewBinding,
    private val controller: RestClientController,
    private val urlHolder: Ref.ObjectRef<String>,
    private val callback: GameWebViewFragment,
) : WebViewClient() {
    /**
     * Runs for every finished page, so the indicator is hidden whichever branch started the load.
     */
    override fun onPageFinished(
        view: WebView,
        url: String
    ) {
        binding.loadingThumbnail.hide()
        binding.loadingThumbnail.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        urlNewString: String
    ): Boolean {
        // The query may carry session ids and tokens, so it is left out of the log
        Log.d("shouldOverrideUrlLoading: ", Uri.parse(urlNewString).buildUpon().clearQuery().build().toString())

        // Checked first, so a checkout URL that also contains the success path is handled as a
        // plain checkout load.
        if (urlNewString.contains("https://checkout.stripe.com/")) {
            binding.loadingThumbnail.show()
            binding.loadingThumbnail.visibility = View.VISIBLE
            binding.wbView.loadUrl(urlNewString)
        } else if (urlNewString.contains("paymentSuccess?session_id")) {
            val returnUrl = Uri.parse(urlNewString)
            binding.loadingThumbnail.show()
            binding.loadingThumbnail.visibility = View.VISIBLE
            binding.wbView.loadUrl(urlNewString)
            returnUrl.getQueryParameter("session_id")
            returnUrl.getQueryParameter("andronid_token")
        } else if (urlNewString.contains("https://qa-web-03.app.example") || urlNewString.contains("https://app.example/")) {
            // urlHolder must hold a numeric string: "42" becomes 42, while a value like "abc"
            // throws NumberFormatException before any request is sent.
            controller.stripePaymentUrlForweb(urlHolder.element.toInt())
                .enqueue(
                    object : retrofit2.Callback<com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse> {
                        // Back on the app's web host after the checkout: once the purchase shows, the
                        // game's data is loaded (GameDataLoader2) and its fourth progress broadcast
                        // routes to the player (ApiProgressReceiver); unpaid, the page stays.
                        override fun onResponse(call: retrofit2.Call<com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse>, response: retrofit2.Response<com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse>) {
                            // A null body, null data or a fragment that is no longer added all
                            // skip the load.
                            if (response.body()?.data?.is_purchased == true && callback.isAdded) GameDataLoader2(callback).load()
                        }
                        override fun onFailure(call: retrofit2.Call<com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse>, t: Throwable) {}
                    }
                )
        }

        // Returning true for every URL means the view never navigates by itself, and URLs matching
        // no branch are not loaded at all.
        return true
    }

}
