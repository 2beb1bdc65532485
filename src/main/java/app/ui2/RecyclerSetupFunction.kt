/*
 * Sets up the rooms list of FacilityManagementFragment. It creates a RoomsAdapter over
 * endpointStates once and reuses it on later calls.
 */
package app.ui2

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.RoomsAdapter
import com.garlato.snipbackai.R

class RecyclerSetupFunction(private val owner: FacilityManagementFragment) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        if (owner.roomAdapter == null) {
            owner.roomAdapter = RoomsAdapter(owner.endpointStates, owner).apply {
                setHasStableIds(true)
            }
        }
        val binding = owner.binding!!
        val recyclerView = binding.roomCamsList as RecyclerView
        // Attach the adapter only when it is missing or a different one is set
        if (recyclerView.adapter == null || recyclerView.adapter != owner.roomAdapter) {
            recyclerView.adapter = owner.roomAdapter
            recyclerView.layoutManager = if (context.resources.getBoolean(R.bool.isTablet)) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context)
            }
            recyclerView.setHasFixedSize(true)
        }
    }
}
