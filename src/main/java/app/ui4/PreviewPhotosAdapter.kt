package app.ui4

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The frame strip of the clip editor: one thumbnail per preview bitmap, in list order. */
class PreviewPhotosAdapter(private val context: Context, private val images: List<Bitmap>) :
    RecyclerView.Adapter<PreviewPhotosAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.image.setImageBitmap(images[position])

    override fun getItemCount() = images.size

    // Stable ids: the strip is built once per clip and never reordered.
    override fun getItemId(position: Int) = position.toLong()
}
