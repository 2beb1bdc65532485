/*
 * Retrofit callback that loads a mount position list into the adapter and sets title and header
 * visibility on the shared binding, with the mode choosing which rules apply. A failed call
 * changes nothing, and a response that is not successful is ignored.
 */
package app.ui

import android.view.View
import app.binding.ButtonGridBinding
import app.ui4.MountPositionAdapter
import com.garlato.snipbackai.data.MoundPositionListResponse
import com.garlato.snipbackai.data.MountPositionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MountPositionCallback(
    val adapter: MountPositionAdapter,
    val binding: ButtonGridBinding,
    val mode: Int
) : Callback<MoundPositionListResponse> {
    
    companion object {
        const val MODE_SAVED_MOUNT_POSITIONS = 0
    }
    
    override fun onFailure(call: Call<MoundPositionListResponse>, t: Throwable) {
        // Error handled silently
    }
    
    override fun onResponse(
        call: Call<MoundPositionListResponse>,
        response: Response<MoundPositionListResponse>
    ) {
        when (mode) {
            MODE_SAVED_MOUNT_POSITIONS -> {
                if (response.isSuccessful) {
                    (response.body()?.mountPositionData as List<MountPositionData>?)?.let { adapter.setItems(it) }
                    
                    // The title is hidden only for a non-empty list; a null or empty list leaves
                    // it as it was.
                    if (!response.body()?.mountPositionData.isNullOrEmpty()) {
                        binding.titleText.visibility = View.GONE
                    }
                    
                    // The check runs on the adapter count after setItems: 9 or more items hide the
                    // header, and 8 or fewer leave it unchanged.
                    if (adapter.items.size > 8) {
                        binding.headerView.visibility = View.GONE
                    }
                }
            }
            else -> {
                if (response.isSuccessful) {
                    (response.body()?.mountPositionData as List<MountPositionData>?)?.let { adapter.setItems(it) }
                    // A null list counts as 0, so the header is shown for 0 to 8 positions and
                    // left as it is from 9 up.
                    if ((response.body()?.mountPositionData?.size ?: 0) < 9) {
                        binding.headerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
