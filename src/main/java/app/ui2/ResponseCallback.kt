/*
 * Handles Retrofit replies for the video player in three modes chosen by type. Stat eligibility
 * toggles the snipper button, bookmark merge fills the highlight list, and any other type fills
 * the snip-reel controls. Results also go into a shared Ref that the caller can read; on failure,
 * that Ref is cleared only for type 0.
 */
package app.ui2

import com.garlato.snipbackai.data.CheckStatEligibilityResponse
import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback(
    private val fragment: VideoPlayerFragment,
    private val result: Ref.ObjectRef<Any?>,
    private val type: Int
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            0 -> {
                // The button changes only when the body has data and the view binding still
                // exists; result is cleared afterwards in either case.
                if (AppHelpers.getResponseBody<CheckStatEligibilityResponse>(call,"call", response, "response")
                        ?.data != null && fragment.binding != null
                ) {
                    try {

                        // A missing or false statEligilble dims the button to half alpha and
                        // disables it.
                        if ((response.body() as CheckStatEligibilityResponse?)?.data?.statEligilble == true) {
                            fragment.binding!!.openSnipperBtnImg.alpha = 1.0f
                            fragment.binding!!.openSnipperBtnImg.isEnabled = true
                        } else {
                            fragment.binding!!.openSnipperBtnImg.alpha = 0.5f
                            fragment.binding!!.openSnipperBtnImg.isEnabled = false
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()

                    }
                }
                this.result.element = null;
            }

            1 -> {
                // A null message becomes the string "null" and does not match, so a 401 code alone
                // still triggers token handling; processing continues after it.
                if (AppHelpers.getResponseBody<ListCustBookmarkMergeResponse>(call,"call", response, "response")?.message.toString()=="Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken(
                        fragment.requireActivity(), (response.body() as ListCustBookmarkMergeResponse?)?.message.toString()
                    )
                }
                val body = response.body() as ListCustBookmarkMergeResponse?;

                // result keeps the full highlights list, but the adapter only gets entries whose
                // visibilityType is 0 or null; for types [0, 1, null], the first and third pass.
                if (
                    body?.data != null &&
                    !body.data?.highlights.isNullOrEmpty()
                ) {
                    val body2 = response.body() as ListCustBookmarkMergeResponse?;
                    val it3: List<Highlights?> = body2?.data?.highlights ?: emptyList();
                    result.element = it3
                    fragment.shareHighReelListAdapter.setHighlights(
                        it3.filter { (it?.visibilityType ?: 0) == 0 }

                    );
                }
            }

            else -> {
                if (AppHelpers.getResponseBody<ListSnipreelResponse>(call,"call", response, "response")?.message.toString()=="Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken(
                        fragment.requireActivity(), (response.body() as ListSnipreelResponse?)?.message.toString()
                    )
                }
                // For any other type, an empty or missing snip reel leaves both result and the
                // controls unchanged.
                val body = if ((response.body() as ListSnipreelResponse?)?.data != null) {
                    (response.body() as ListSnipreelResponse?)?.data?.snipReel
                } else {
                    emptyList<Any?>()
                };
                if (
                    !body.isNullOrEmpty()
                ) {
                    val body2 = response.body() as ListSnipreelResponse?;
                    fragment.controlsBinding?.setItems(
                        body2?.data?.snipReel ?: emptyList<Any>()
                    );
                    val body3 = response.body() as ListSnipreelResponse?;
                    result.element = body3?.data?.snipReel ?: emptyList<Any?>();
                }
            }
        }
    }

    /**
     * Only type 0 clears result on failure; other types keep whatever result already held.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {

        when (this.type) {
            0 -> this.result.element = null;
        }
    }
}
