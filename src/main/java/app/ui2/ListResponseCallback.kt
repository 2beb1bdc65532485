/*
 * Handles a Retrofit response for the games dashboard in one of two ways, chosen by kind. Kind 0
 * reads a merged bookmark response and shows its highlights, and any other value reads a snip reel
 * response and shows its reels. Each branch first checks for an invalid token. Then, when the list
 * is present and not empty, it fills the adapter and writes the full list into the shared
 * ObjectRef.
 */
package app.ui2

import com.garlato.snipbackai.data.Highlights
import com.garlato.snipbackai.data.ListCustBookmarkMergeResponse
import com.garlato.snipbackai.data.ListSnipreelResponse
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListResponseCallback<T>(
    private val fragment: GamesDashboardFragment,
    private val resultRef: Ref.ObjectRef<List<*>>,
    private val kind: Int
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {

                lateinit var highlights: List<Highlights>
                // The parsed body serves only the token check. The later steps cast
                // response.body() again on their own.
                val body = AppHelpers.getResponseBody(
                    call,"call",response,"response",) as ListCustBookmarkMergeResponse?
                if (body?.message.toString() == "Invalid Token"
                    || response.code() == 401
                ) {
                    // This runs on either the message text or HTTP 401. Processing still continues
                    // afterwards, so any data in the body is applied as well.
                    Utils.handleInvalidToken(
                        fragment?.requireActivity()!!,
                        (response.body() as ListCustBookmarkMergeResponse?)?.message.toString()
                    )
                }

                // A missing or empty list leaves both the adapter and resultRef untouched, so
                // their earlier contents remain.
                if ((response.body() as ListCustBookmarkMergeResponse?)?.data != null) {
                    if (!(response.body() as ListCustBookmarkMergeResponse?)?.data
                            ?.highlights.isNullOrEmpty()
                    ) {
                        highlights = ((response.body() as ListCustBookmarkMergeResponse?)?.data?.highlights ?: emptyList<Highlights>()) as List<Highlights>
                        // The ref gets every highlight before filtering, but the adapter only gets
                        // those whose visibilityType is 0 or null. Example: types [0, 1, null]
                        // store three items in the ref and display two.
                        resultRef.element = highlights
                        highlights = highlights.filter { (it?.visibilityType ?: 0) == 0 }
                        fragment.shareHighReelListAdapter.setHighlights(highlights)
                    }
                }
            }

            else -> {

                lateinit var snipreelData: List<SnipReelItem>
                val body = AppHelpers.getResponseBody(
                    call,"call",response,"response",) as ListSnipreelResponse?
                if (body?.message.toString() == "Invalid Token"
                    || response.code() == 401
                ) {
                    Utils.handleInvalidToken(
                        fragment?.requireActivity()!!,
                        (response.body() as ListSnipreelResponse?)?.message.toString()
                    )
                }

                if ((response.body() as ListSnipreelResponse?)?.data != null) {
                    if (!(response.body() as ListSnipreelResponse?)?.data
                            ?.snipReel.isNullOrEmpty()
                    ) {
                        // Unlike the highlights branch, the adapter and resultRef both receive the
                        // same unfiltered reel list.
                        fragment.searchSnipReelListAdapter.setItems(((response.body() as ListSnipreelResponse?)?.data?.snipReel ?: emptyList<SnipReelItem>()) as List<SnipReelItem>?)
                        snipreelData = ((response.body() as ListSnipreelResponse?)?.data?.snipReel ?: emptyList<SnipReelItem>()) as List<SnipReelItem>
                        resultRef.element = snipreelData
                    }
                }
            }
        }
    }
}
