package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlato.snipbackai.R

/** Tablet player of a recorded game. */
class VideoPlayerFragment3 : Fragment() {
    companion object {
        /** Static flag that the player's helpers read. */
        @JvmField
        var animating = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_player3, container, false)
}
