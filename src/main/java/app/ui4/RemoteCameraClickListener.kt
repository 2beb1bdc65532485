package app.ui4

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.MultiTypeAdapter
import app.binding.CategoryFormBinding
import app.binding.StandardEncrypterBinding
import app.binding.TeamSearchBinding
import app.ui.DialogButtonListener
import app.ui.DialogHelper
import app.ui.FullScreenDialog
import app.ui.ZoomLevelSelectedListener
import app.ui2.StateHolder
import com.garlato.snipbackai.R
import com.garlato.snipbackai.data.RemoteCameraZoomParams
import com.garlato.snipbackai.utils.Utils
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/**
 * The zoom (kind 1) and change-name (kind 2) options of the remote camera dialog a long press on
 * a camera row opens (DeviceLongClickListener). [cameraId] is the device id; [value] is the
 * camera's zoom parameters for kind 1 and its current name for kind 2. Each opens its own dialog,
 * whose confirm button does the work (DialogButtonListener / DialogActionListener).
 */
class RemoteCameraClickListener(
    private val helper: DialogHelper,
    private val activity: Activity,
    private val cameraId: Int,
    private val value: Any?,
    private val stateHolder: StateHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = FullScreenDialog(activity)
        if (kind == 1) {
            // Without zoom parameters no selector is shown, as on the facility screen.
            val params = value as RemoteCameraZoomParams? ?: return
            val view = activity.layoutInflater.inflate(R.layout.popup_remote_zoom_selector, null, false)
            val binding = CategoryFormBinding(
                view as ConstraintLayout, view.findViewById(R.id.btn_cancel), view.findViewById(R.id.btn_submit),
                view.findViewById(R.id.txt_label), view.findViewById(R.id.zoom_level_edit_text),
                view.findViewById(R.id.zoom_level_spinner), 1
            )
            view.findViewById<TextView>(R.id.txt_label).text = "Please enter the required zoom level for ($cameraId)"
            val formatter = DecimalFormat("#.#")
            formatter.roundingMode = RoundingMode.HALF_UP
            val oneByNLevel = formatter.format(1.0 / params.switchLevel)
            val levels = Utils.buildZoomLevels(params)
            binding.categorySpinner.adapter = MultiTypeAdapter(activity, levels, 10)
            binding.categorySpinner.onItemSelectedListener = ZoomLevelSelectedListener(levels, binding, params, oneByNLevel, 0)
            // The saved zoom levels (by camera id); submit adds this camera's level and saves them.
            val zoomPrefs = StandardEncrypterBinding(helper.context)
            val zoomMap = Ref.ObjectRef<Any?>()
            zoomMap.element = try {
                Gson().fromJson((zoomPrefs.primary as SharedPreferences).getString("zoomLevelMap", ""), HashMap::class.java)
            } catch (e: Exception) {
                null
            }
            binding.secondaryButton.setOnClickListener(
                DialogButtonListener(binding, levels, params, stateHolder, cameraId, zoomMap, zoomPrefs, dialog, oneByNLevel, 2)
            )
            binding.primaryButton.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(view)
        } else {
            val binding = TeamSearchBinding.inflate(activity.layoutInflater)
            binding.titleText.text = "Change device name"
            binding.input.setText(value as String?)
            binding.okButton.setOnClickListener(DialogActionListener(binding, helper, activity, stateHolder, cameraId, dialog, 3))
            binding.cancelButton.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(binding.root)
        }
        dialog.show()
    }
}
