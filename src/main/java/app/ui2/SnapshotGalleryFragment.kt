package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlato.snipbackai.R

/** Snapshot gallery screen opened from the dashboard. */
class SnapshotGalleryFragment : Fragment() {
    /** True while one snapshot is shown full screen (the pager) over the gallery grid. */
    var isPagerVisible = false

    /** Leaves the full-screen snapshot and returns to the gallery grid. */
    fun showGalleryView() {
        isPagerVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_snapshot_gallery, container, false)
}
