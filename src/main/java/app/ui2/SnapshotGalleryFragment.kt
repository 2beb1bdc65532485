package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.Fragment
import app.binding.FragmentSnapshotGalleryBinding
import app.listeners.ActionCallback
import app.listeners.DialogResultListener
import app.ui.ContextMenuAction
import app.ui.listeners.SpinnerSelectionListener
import app.ui3.LiveDataObserver
import app.ui4.ImageGalleryAdapter
import app.ui4.LargeImageAdapter
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.room.DBRepository

/** Snapshot gallery screen opened from the dashboard. */
class SnapshotGalleryFragment : Fragment(), DialogResultListener {
    lateinit var binding: FragmentSnapshotGalleryBinding
    val repository: DBRepository by lazy { DBRepository(requireContext()) }

    /** The user's snapshots as last loaded (the spinner's "All Games" list). */
    @JvmField var items: List<SnapshotCaptureData>? = null
    var snapshots: List<SnapshotCaptureData>
        get() = items ?: emptyList()
        set(value) { items = value }

    /** Distinct game ids of the snapshots; spinner position n > 0 filters by game n - 1. */
    @JvmField var pendingItems: List<Int>? = null
    var gameIds: List<Int>?
        get() = pendingItems
        set(value) { pendingItems = value }

    /** The snapshot grid, filtered by game. */
    val gridAdapter = ImageGalleryAdapter()
    fun getGalleryViewModel() = gridAdapter

    /** One snapshot full screen; closing it returns to the grid. */
    val pagerAdapter by lazy { LargeImageAdapter(ContextMenuAction(this, 1)) }
    fun getSnapshotViewModel() = pagerAdapter

    /** True while one snapshot is shown full screen (the pager) over the gallery grid. */
    var isPagerVisible = false

    /** Leaves the full-screen snapshot and returns to the gallery grid. */
    fun showGalleryView() {
        isPagerVisible = false
        binding.snapshotPager.visibility = View.GONE
    }

    /** A grid tap hands over the snapshot's image path: show that snapshot full screen. */
    override fun onResult(value: Any?) {
        val index = pagerAdapter.items.indexOfFirst { it.imagePath == value }
        if (index < 0) return
        isPagerVisible = true
        binding.snapshotPager.visibility = View.VISIBLE
        binding.snapshotPager.setCurrentItem(index, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSnapshotGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gameSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 2)
        val userId = requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE).getInt("user_id", 0)
        repository.getSnapshotsLiveDataByUserId(userId).observe(viewLifecycleOwner, LiveDataObserver(8, ActionCallback(this, 8)))
    }

    companion object {
        /** Spinner position of "All Games". */
        const val INITIAL_POSITION = 0
    }
}
