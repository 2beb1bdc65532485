/*
 * Handles clicks on a custom tag view in one of two modes, chosen by which public constructor is
 * used. Argument order (binding, tagView) gives mode 0, which clears the tag input and then sends
 * DELETE to the tag view's action listener. Order (tagView, binding) gives mode 1, which opens a
 * color picker on the binding's icon when the tag view has an activity and a color listener, then
 * sends COLOUR_PICKER.
 */
package app.overlay

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.stats.ItemAction
import app.binding.BookmarkHolder
import app.ui.DialogHelper
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.views.AddCustomTagView

class TagViewClickListener private constructor(private val kind: Int, private val binding: BookmarkHolder, private val tagView: AddCustomTagView) : View.OnClickListener {
    constructor(tagView: AddCustomTagView, binding: BookmarkHolder) : this(1, binding, tagView)
    constructor(binding: BookmarkHolder, tagView: AddCustomTagView) : this(0, binding, tagView)

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The input is emptied before DELETE is sent, and nothing is sent when
                // actionListener is null.
                val this_ = this.tagView
                (this.binding.tagInput as EditText).text.clear()
                val escapeListener = this_.actionListener
                escapeListener?.onAction(ItemAction.DELETE)
            }
            else -> {
                var dialogContext = false
                val this_ = this.tagView
                val mActivity = this_.activity
                // With no activity the picker is skipped, but the COLOUR_PICKER action below is
                // still sent.
                if (mActivity != null) {
                    val configuration = mActivity.resources?.configuration
                    if (configuration != null && configuration.orientation == 1) {
                        dialogContext = true
                    }
                    val colorListener = tagView.listener
                    if (colorListener != null) {
                        DialogHelper(this_.context)
                        // The tag view's activity must be an AppMainActivity, or this cast throws.
                        val appMainActivity = tagView.activity as AppMainActivity
                        val imageView = binding.icon as ImageView
                        if (dialogContext) {
                            val context = tagView.context
                            if (context != null && context.resources.getBoolean(R.bool.isTablet)) {
                            }
                        }
                        // The picker colors binding.icon and reports choices to the tag view's
                        // color listener.
                        DialogHelper.showColorPicker(appMainActivity, imageView, null, colorListener)
                    }
                }
                // Sent whether or not a picker was shown, so listeners see COLOUR_PICKER even when
                // the activity or color listener is missing.
                val listener = tagView.actionListener
                if (listener != null) {
                    listener.onAction(ItemAction.COLOUR_PICKER)
                }
            }
        }
    }
}
