/*
 * A full-screen dialog that lists custom tags from DBRepository, keeping only tags of the current
 * organization and, when a collection argument is given, only the tag ids that collection holds.
 * Its dependencies and broadcast receivers are lazy values, each built by LazyProvider from an
 * index and this fragment, and nothing is created until first read. onCreateView builds the
 * adapter, layout manager and filtered list. onResume registers two local receivers that onPause
 * unregisters, and dismissing the dialog sends "refresh_adapter_receiver" so other screens can
 * reload.
 */
package app.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download2.hideSystemBars
import app.binding.FloatingCommentBinding
import app.listeners.DialogResultListener
import app.listeners.TagActionListener
import app.ui3.LiveDataObserver
import app.ui4.TagAdapter
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.CustomTag
import com.garlato.snipbackai.data.TagCollectionListItem
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.room.DBRepository

class CustomTagFragment : DialogFragment(), DialogResultListener
{
    // Callers cast each lazy value to the type they expect, so a provider index that yields
    // another type fails with ClassCastException on first use.
    @JvmField val apiLazy = lazy(LazyProvider(5, this))
    val tagsLazy = lazy(LazyProvider(1, this))
    @JvmField var tagFilter: String? = null
    var collectionItem: TagCollectionListItem? = null
    private val dbRepositoryLazy = lazy(LazyProvider(4, this))
    @JvmField val organizationLazy = lazy(LazyProvider(8, this))
    private val organizationIdLazy = lazy(LazyProvider(6, this))
    val listReceiverLazy = lazy(LazyProvider(3, this))
    private val listReceiverLazy2 = lazy(LazyProvider(7, this))
    private val insertReceiverLazy = lazy(LazyProvider(2, this))
    private val actionListenerLazy = lazy(LazyProvider(0, this))
    lateinit var binding: FloatingCommentBinding

    lateinit var adapter: TagAdapter

    // Goes through Number before toInt so any numeric value from the provider works; onCreateView
    // compares every tag's organizationId against this result.
    fun getOrganizationId2(): Int
    {
        return (organizationIdLazy.value as Number).toInt()
    }

    fun getDbRepository(): DBRepository
    {
        return dbRepositoryLazy.value as DBRepository
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The fullscreen theme together with onStart's window layout lets the dialog cover the
        // whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the window content is added, which is why it happens here
        // and not after the view exists.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        getActivity()?.hideSystemBars()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = FloatingCommentBinding.inflate(inflater, container)
        // A missing argument leaves collectionItem null, which turns off the collection filter
        // below.
        collectionItem = arguments?.getParcelable<TagCollectionListItem>("collection_extra")
        val a = TagAdapter()
        a.listener = this
        adapter = a

        val host = getActivity()
        val is_portrait =
            host?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        val rv = binding.tagRecyclerView
        // One vertical column in portrait or on tablets (R.bool.isTablet); only a phone in
        // landscape gets the two-column grid.
        rv.layoutManager = if (is_portrait || requireContext().resources.getBoolean(R.bool.isTablet))
        { LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false) }
        else
        { GridLayoutManager(host, 2, GridLayoutManager.VERTICAL, false) }
        rv.adapter = adapter

        // The adapter's selection takes the collection id, or 0 when no collection was passed.
        adapter.selectedPosition = collectionItem?.id ?: 0

        // The first list is read synchronously; the observer, tied to the view lifecycle, then
        // replaces tagList with the non-null entries of each emission.
        var tagList: List<CustomTag> = getDbRepository().getAllCustomTags() ?: emptyList()
        getDbRepository().getAllLiveTags()?.observe(
            viewLifecycleOwner,
            LiveDataObserver<List<CustomTag?>?>(4) { newVal -> tagList = newVal?.filterNotNull() ?: emptyList() }
        )

        // The empty text shows only when the repository returned no tags; a list filtered down to
        // nothing still hides it. Example: organization 2 with tagIds "3,7" keeps only tags with
        // organizationId 2 whose id string is exactly "3" or "7", and " 7" with a space would not
        // match.
        binding.emptyText.visibility =
            if (tagList.isNotEmpty()) {
                var filtered = tagList.filter { it.organizationId == getOrganizationId2() }
                collectionItem?.let { coll ->
                    val ids = coll.tagIds?.split(",") ?: emptyList()
                    filtered = filtered.filter { ids.contains(it.id.toString()) }
                }
                adapter.submitTags(
                    requireActivity(),
                    filtered,
                    true,
                    null
                )
                View.GONE
            } else
            { View.VISIBLE }

        val addView = binding.addTagView
        addView.setActivity(requireActivity())
        binding.backButton.setOnClickListener(DismissClickListener(this, 0));
        binding.saveButton.setOnClickListener(DismissClickListener(this, 1));
        addView.setListener(UiUpdateCallback(this, 1))
        addView.setActionListener(actionListenerLazy.value as TagActionListener)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        // Anything registered for "refresh_adapter_receiver" is told to refresh whenever this
        // dialog closes.
        LocalBroadcastManager.getInstance(requireActivity())
            .sendBroadcast(Intent("refresh_adapter_receiver"))
        super.onDismiss(dialog)
    }

    override fun onPause()
    {
        // Removes the same two receivers that onResume registers, so each resume and pause stay
        // paired.
        LocalBroadcastManager.getInstance(requireContext())
            .apply { unregisterReceiver(listReceiverLazy2.value as BroadcastReceiver);unregisterReceiver(insertReceiverLazy.value as BroadcastReceiver) }
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        val activity = requireActivity()
        activity.hideSystemBars()
        val instance = LocalBroadcastManager.getInstance(requireContext())
        AppHelpers.registerReceiver("list_custom_tag_receiver", instance, listReceiverLazy2.value as BroadcastReceiver);
        AppHelpers.registerReceiver("insert_custom_tag_receiver", instance, insertReceiverLazy.value as BroadcastReceiver);
    }

    override fun onStart()
    {
        super.onStart()
        // -1 is MATCH_PARENT on both axes, and ColorDrawable(0) is a fully transparent background.
        getDialog()?.apply { window?.setLayout(-1, -1);window?.setBackgroundDrawable(ColorDrawable(0)) }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?)
    {
        // Flag 8 is FLAG_NOT_FOCUSABLE; the host window holds it only while the dialog is being
        // shown and loses it right after.
        getActivity()?.window?.setFlags(8, 8);
        super.show(fragmentManager, tag);
        getActivity()?.window?.clearFlags(8);
    }


    companion object
    {
    }

    override fun onResult(tag: Any?)
    {
        (tag as? CustomTag)?.let { t ->
        }
    }
}
