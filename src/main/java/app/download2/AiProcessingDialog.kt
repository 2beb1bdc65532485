package app.download2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garlato.snipbackai.R

/** "Please wait" progress dialog shown while a request or processing runs; callers dismiss it. */
class AiProcessingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_loading_dialog, container, false)
}
