/*
 * Shows snapshot images in a RecyclerView, one large image per row. setItems, or setSnapshots,
 * replaces the backing list and rebinds every row. onCreateViewHolder wraps the row layout's image
 * view in a binding. onBindViewHolder decodes each file, resizes and rotates it by its EXIF data
 * and hands the result to Glide, loading the path directly if that fails. Each bound image gets a
 * kind-0 TimelineTouchListener whose vertical swipe calls the adapter's listener.
 */
package app.ui4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LargeImageItemBinding
import app.ui.ContextMenuAction
import app.viewholder.MediaViewHolder
import com.bumptech.glide.Glide
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.SnapshotCaptureData
import com.garlato.snipbackai.room.AppHelpers
import com.garlato.snipbackai.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.jvm.internal.Ref

class LargeImageAdapter(action: ContextMenuAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by the kind-0 swipe branch of TimelineTouchListener, which skips the call when it is
     * null.
     */
    val listener: ContextMenuAction? = action

    /**
     * setItems refills this list in place, so the list object itself never changes.
     */
    @JvmField val items = ArrayList<SnapshotCaptureData>()

    fun setItems(items: List<SnapshotCaptureData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** The gallery screen's name for [setItems]. */
    fun setSnapshots(items: List<SnapshotCaptureData>) = setItems(items)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MediaViewHolder
        val item = items[position]
        val imagePath = item.imagePath
        val binding = holder.binding
        // A null or empty path skips loading but still attaches the touch listener. A missing file
        // clears the view's image and then also attaches the listener.
        if (imagePath != null && imagePath.length > 0) {
            if (!File(item.imagePath!!).exists()) {
                Glide.with(holder.itemView.context).clear(binding.primary)
            } else try {
                // Absent tags read as ORIENTATION_UNDEFINED and 0, which the steps below rely on.
                val ei = ExifInterface(item.imagePath!!)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                val width = ei.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                val length = ei.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                val bmOptions = BitmapFactory.Options()
                var curBm = BitmapFactory.decodeFile(File(item.imagePath!!).absolutePath, bmOptions)
                // A zero width or length, as when the size tags are absent, makes
                // createScaledBitmap throw IllegalArgumentException. Such files then reach the
                // plain Glide load below, as does a file that cannot be decoded.
                curBm = Bitmap.createScaledBitmap(curBm ?: throw IllegalArgumentException("Image could not be decoded"), width, length, true)
                curBm = Utils.rotateBitmap(binding.rootLayout.context, curBm, orientation)
                Glide.with(holder.itemView.context).load(curBm).into(binding.primary)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Glide.with(holder.itemView.context).load(item.imagePath).into(binding.primary)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Glide.with(holder.itemView.context).load(item.imagePath).into(binding.primary)
            } catch (e: IOException) {
                e.printStackTrace()
                Glide.with(holder.itemView.context).load(item.imagePath).into(binding.primary)
            }
        }

        // A new holder per bind gives each row its own touch-down Y.
        val startY = Ref.FloatRef()
        binding.primary.setOnTouchListener(TimelineTouchListener(0, startY, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppHelpers.inflateView(parent, "parent", R.layout.large_image_item, parent, false)
        // The layout must hold R.id.image and have a ConstraintLayout root, or creating the holder
        // throws.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image == null) {
            val resourceName = view.resources.getResourceName(R.id.image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = LargeImageItemBinding(view as ConstraintLayout, image)
        return MediaViewHolder(binding)
    }
}
