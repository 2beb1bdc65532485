/*
 * Shows the current organization's custom tags in a vertical list, together with an add-tag view
 * and close and save buttons. Its collaborators are lazy values built by AddTagProviderFactory
 * from a type code, and each is cast to its expected type where it is used. When the view is
 * created, the tags are read once and then followed through a live query. Every emission replaces
 * the shared ref and reruns one display step, which narrows the list and then either shows the
 * empty text or submits the tags. Two local broadcast receivers are attached in onResume and
 * detached in onPause.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DialogResultListener
import app.listeners.TagActionListener
import app.ui.UiUpdateCallback
import app.ui.ValueAssignLambda
import app.ui3.LiveDataObserver
import app.ui4.TagAdapter
import app.binding.FloatingCommentBinding
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.firebase.AnalyticsUtils
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository
import com.garlato.snipbackai.views.AddCustomTagView
import kotlin.jvm.internal.Ref

class AddTagDialogFragment : Fragment(), DialogResultListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions on it hold only
     * while the view exists.
     */
    @JvmField var binding: FloatingCommentBinding? = null
    @JvmField var adapter: TagAdapter? = null
    @JvmField var tagFilter: String? = null
    var collection: TagCollectionListItem? = null
    @JvmField var floatingWindow = false
    val emptyView by lazy(AddTagProviderFactory(this, 5))
    val repository by lazy(AddTagProviderFactory(this, 1))
    val tagRepository by lazy(AddTagProviderFactory(this, 4))
    val actionHandler by lazy(AddTagProviderFactory(this, 8))
    val organizationId by lazy(AddTagProviderFactory(this, 6))
    val analytics by lazy(AddTagProviderFactory(this, 3))
    val listTagReceiver by lazy(AddTagProviderFactory(this, 7))
    val insertTagReceiver by lazy(AddTagProviderFactory(this, 2))
    val actionListener by lazy(AddTagProviderFactory(this, 0))
    private val tag = AddTagDialogFragment::class.java.canonicalName

    /**
     * Unboxes the lazy organizationId value; the cast throws if its provider yields anything other
     * than a Number.
     */
    val currentOrganizationId: Int
        get() = (organizationId as Number).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.logScreenView("CreateCustomTagScreen", tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FloatingCommentBinding.inflate(inflater, container)
        // Without arguments, collection stays null, so no collection filter applies, and
        // floatingWindow stays false.
        collection = arguments?.getParcelable("collection_extra")
        floatingWindow = arguments?.getBoolean("is_floating_window") ?: false
        binding!!.apply {
            adapter = TagAdapter()
            adapter?.listener = this@AddTagDialogFragment
            val tagListView = tagRecyclerView as RecyclerView
            tagListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            tagListView.adapter = adapter
            // Filled by the live observer below
            val tags = Ref.ObjectRef<Any?>()
            // Whether to show the empty text or submit tags is decided on view creation and
            // again on every change, using whatever the ref holds at that point.
            tags.element = (tagRepository as DBRepository).getAllCustomTags()
            fun showTags() {
                (emptyText as TextView).visibility = if ((tags.element as Collection<*>?).isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    // Tags from other organizations are dropped, and if none remain the empty text
                    // still hides and an empty list is submitted. With collection tagIds "3,7" and
                    // tag ids 3, 5 and 7, only 3 and 7 are kept, because the ids are matched as
                    // strings.
                    val filteredTags = (tags.element as Iterable<CustomTag>).filter { it.organizationId == currentOrganizationId }
                    val tagsInCollection = if (collection != null) {
                        filteredTags.filter { item ->
                            (collection?.tagIds?.split(",") ?: emptyList()).contains(item.id.toString())
                        }
                    } else {
                        filteredTags
                    }
                    adapter?.submitTags(requireActivity(), tagsInCollection, true, null)
                    View.GONE
                }
            }
            (tagRepository as DBRepository).getAllLiveTags().observe(viewLifecycleOwner, Observer { value ->
                tags.element = value
                showTags()
            })
            // Draws the synchronously read tags right away instead of waiting for the first live
            // emission.
            showTags()
            (addTagView as AddCustomTagView).setActivity(requireActivity())
            (closeButton as Button).setOnClickListener(FragmentBackClickListener(this@AddTagDialogFragment, 0))
            (saveButton as Button).setOnClickListener(FragmentBackClickListener(this@AddTagDialogFragment, 1))
            (addTagView as AddCustomTagView).setListener(UiUpdateCallback(this@AddTagDialogFragment, 2))
            (addTagView as AddCustomTagView).setActionListener(actionListener as TagActionListener)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view-bound objects so the fragment holds no destroyed views while its instance
        // lives on.
        binding = null
        adapter = null
    }

    override fun onPause() {
        // Paired with onResume, so the receivers only get broadcasts while the fragment is
        // resumed; each resume registers the same instances again.
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        broadcastManager.unregisterReceiver(listTagReceiver as BroadcastReceiver)
        broadcastManager.unregisterReceiver(insertTagReceiver as BroadcastReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        AppHelpers.registerReceiver("list_custom_tag_receiver", broadcastManager, listTagReceiver as BroadcastReceiver)
        AppHelpers.registerReceiver("insert_custom_tag_receiver", broadcastManager, insertTagReceiver as BroadcastReceiver)
    }

    override fun onResult(data: Any?) {
        if (data is CustomTag) {
            data as CustomTag
        }
    }

    companion object
}
