/*
 * Shows a comment box for one bookmark in its own overlay window, only when
 * canDrawOverlays(context) allows it. show attaches the root view to the WindowManager and then
 * reloads the bookmark from the database on the main dispatcher, filling the comment text, the
 * custom tag list and a playbook image. The showing flag gates both addView and removeView, and
 * visibilityListener hears each change. Save writes a copy of the loaded bookmark with the edited
 * comment on the IO dispatcher and then hides on the main one, while confirm hands the text to
 * pendingCallback.
 */
package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.download2.canDrawOverlays
import app.ui4.CustomTagAdapter
import com.bumptech.glide.Glide
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.CustomTag
import app.binding.FloatingCommentBinding
import app.listener.VisibilityListener
import app.listeners.DismissListener
import com.garlato.snipbackai.room.DBRepository
import app.listeners.ActionCallback
import app.touch.TouchRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatingCommentOverlay(activity: FragmentActivity) {
    val context: Context = activity
    @JvmField val binding: FloatingCommentBinding = FloatingCommentBinding.bind(
        LayoutInflater.from(activity).inflate(R.layout.floating_comment, null, false)
    )
    @JvmField var windowManager: WindowManager? = null
    @JvmField val layoutParams: WindowManager.LayoutParams

    @JvmField var touchX: Int = 0
    @JvmField var touchY: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0

    /**
     * Built on first use, which is the first tag or playbook lookup in loadBookmark; the save and
     * load steps create their own DBRepository instead.
     */
    private val database: Lazy<DBRepository> = lazy {
        DBRepository(context)
    }

    @JvmField var bookmark: BookmarksItem? = null
    var visibilityListener: VisibilityListener? = null

    var showing = false
        private set
    @JvmField var pending = false

    @JvmField var pendingCallback: DismissListener? = null
    private val adapterList = CustomTagAdapter(activity)

    init {
        binding.closeButton.setOnClickListener { hide() }
        // Passes the current text and this overlay to pendingCallback; the overlay does not hide
        // itself here, and nothing happens while pendingCallback is null.
        binding.confirmButton.setOnClickListener { pendingCallback?.dismiss(binding.commentText.text.toString(), this) }
        binding.saveButton.setOnClickListener {
            // Save does nothing until loadBookmark has set bookmark; copy keeps every other field
            // of the loaded bookmark and replaces only the comment.
            if (bookmark != null) {
                val comment = binding.commentText.text.toString()
                val bookmarkObj = bookmark!!.copy(bookmark_comment = comment)
                CoroutineScope(Dispatchers.IO).launch {
                    val dbRepository = DBRepository(context)
                    dbRepository.insertBookMarkItem(bookmarkObj)
                    // hide goes back to the main dispatcher because removeView has to run on the
                    // thread that owns the view hierarchy.
                    CoroutineScope(Dispatchers.Main).launch {
                        hide()
                    }
                }
            }

        }
        binding.customTagList.layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.customTagList.adapter = adapterList
        binding.root.setOnTouchListener(
            TouchRouter(this, 16)
        )


        // Centred window of fixed width and wrapped height. The flags let touches outside the box
        // reach the windows behind it while still reporting them as outside touches, keep the
        // window from taking key focus, and let it extend past the screen edges.
        val params = WindowManager.LayoutParams()
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.TRANSLUCENT
        params.width = activity.resources.getDimension(R.dimen._150sdp).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        params.gravity = Gravity.CENTER
        layoutParams = params

        binding.contentLayout.setListener(ActionCallback(this, 17) as (Boolean) -> Unit)
    }

    /**
     * Removes the window only when it is attached, since removeView on a detached view throws; the
     * listener then gets false.
     */
    fun hide() {
        if (showing) {
            getWindowManager()?.removeView(binding.root)
            showing = false
            visibilityListener?.onVisibilityChanged(showing)
        }
    }

    fun getWindowManager(): WindowManager? {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager
    }

    fun show(bookmarks: BookmarksItem) {
        if (canDrawOverlays(context)) {
            // Detaching first keeps addView from being called on a view that is already attached,
            // which would throw.
            hide()
            showing = true
            getWindowManager()?.addView(binding.root, layoutParams)
            // The lookup is launched, not awaited, so the window first appears with whatever the
            // views held before.
            loadBookmark(bookmarks)
            visibilityListener?.onVisibilityChanged(showing)
        }
    }

    fun loadBookmark(bookmarks: BookmarksItem) {
        CoroutineScope(Dispatchers.Main).launch {
            val dBRepository = DBRepository(context)
            this@FloatingCommentOverlay.bookmark =
                dBRepository.getBookmarkById(bookmarks.id!!)
            binding.commentText.setText(bookmark?.bookmark_comment)
            binding.playbookImage.isVisible = false
            Log.e("updateUI: ", bookmark?.customTagId.toString())
            var tagList: List<CustomTag>? = emptyList()
            // customTagId holds comma-separated ids. For example "12,3407,15" becomes "12,15".
            // toInt throws on any entry that is not a plain integer, such as " 15". An untagged
            // bookmark holds "" (the app's own default), which lists no tags.
            if (!bookmark?.customTagId.isNullOrEmpty()) {
                val list = bookmark?.customTagId?.split(",")
                // Tag 3407 is left out of the listed tags
                val newList = list?.filter {
                    it.toInt() != 3407
                }
                val bookmarkId = TextUtils.join(",", newList ?: emptyList<String>())
                tagList = database.value.getCustomTagByIds(bookmarkId)
            }

            // The image is shown when any tag has images. Glide loads into the same view for each
            // tag that has images.
            tagList?.let { tags ->
                tags.forEach {
                    // Each tag's id is converted with toInt to find its playbook; a tag without an
                    // id or without images leaves the image as it is.
                    val images = it.id?.let { it1 ->
                        database.value.getPlaybooksByRefId(it1.toInt())?.images
                    }
                    if (images != null && images.isNotEmpty()) {
                        binding.playbookImage.isVisible = true

                        // Glide replaces an earlier request into the same view, so the last tag
                        // with images decides the picture.
                        Glide.with(context)
                            .load(images)
                            .into(binding.playbookImage)
                    }
                }

                // The tag list is replaced on each load. A bookmark without customTagId clears
                // the previous tags from the adapter.
                adapterList.tags.clear()
                adapterList.tags.addAll(tags)
                adapterList.notifyDataSetChanged()
            }
        }
    }

}
