/*
 * Retrofit callback that fills one of two lists in the tablet player fragment. Kind 0 reads the
 * body as a merged bookmark response and passes highlights to shareHighReelListAdapter. Any other
 * kind reads it as a snip reel response and passes snipReel to snipReelAdapter. In both cases an
 * "Invalid Token" message or HTTP 401 goes to Utils.handleInvalidToken, and the unfiltered list is
 * stored in the shared result holder.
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

class TabletShareListCallback(private val fragment: TabletVideoPlayerFragment, private val resultHolder: Ref.ObjectRef<Any?>, private val kind: Int):
    Callback<Any> {

    /**
     * A failed call leaves the adapters and resultHolder unchanged.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        var items : List<Highlights?> = emptyList()
        var items2 : List<SnipReelItem?> = emptyList()
        when(kind) {
            0 -> {
                var responseBody = AppHelpers.getResponseBody(call, "call", response, "response") as ListCustBookmarkMergeResponse?
                if (responseBody?.message.toString() == "Invalid Token" || response.code() == 401) {
                    // The message comes from response.body(). If the body is null, the safe call
                    // plus toString passes the text "null".
                    Utils.handleInvalidToken(fragment.requireActivity(), (response.body() as ListCustBookmarkMergeResponse?)?.message.toString())
                }
                if ((response.body() as ListCustBookmarkMergeResponse?)?.data != null) {
                    // Missing data or an empty highlights list leaves both the adapter and
                    // resultHolder untouched.
                    if ((response.body() as ListCustBookmarkMergeResponse?)?.data?.highlights?.isNotEmpty() == true) {
                        (response.body() as ListCustBookmarkMergeResponse?)?.data?.highlights?.let { items = it }
                        // The holder gets every highlight, including those the adapter filter
                        // below drops.
                        resultHolder.element = items
                        // Only items with visibilityType 0 reach the adapter, and a null type
                        // counts as 0. For example, types [0, 1, null] give two items.
                        val list = items.toList().filter { (it?.visibilityType ?: 0) == 0 }
                        fragment.shareHighReelListAdapter.setHighlights(list)
                    }
                }
            }

            else -> {
                var responseBody = AppHelpers.getResponseBody(call, "call", response, "response") as ListSnipreelResponse?
                if (responseBody?.message.toString() == "Invalid Token" || response.code() == 401) {
                    Utils.handleInvalidToken(fragment.requireActivity(), (response.body() as ListSnipreelResponse?)?.message.toString())
                }
                if ((response.body() as ListSnipreelResponse?)?.data != null) {
                    if ((response.body() as ListSnipreelResponse?)?.data?.snipReel?.isNotEmpty() == true) {
                        // Snip reels reach the adapter unfiltered. The !! on snipReelAdapter
                        // requires the fragment to have created it before this response arrives.
                        fragment.snipReelAdapter!!.setItems((response.body() as ListSnipreelResponse?)?.data?.snipReel ?: items2)
                        (response.body() as ListSnipreelResponse?)?.data?.snipReel?.let { items2 = it }
                        // The holder is set only after the adapter has received the same list.
                        resultHolder.element = items2
                    }
                }
            }
        }
    }
}
