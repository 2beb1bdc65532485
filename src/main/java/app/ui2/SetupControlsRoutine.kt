/*
 * Sets up the recorder screen after a fixed wait. It opens the camera, fills the resolution
 * dropdown from cameraControl, sets zoom bounds, attaches listeners and then starts WebRTC
 * connections. The minZoom and maxZoom set here, with the seekBar fixed to a 0 to 100 scale, feed
 * the switch-position formula in RecordingReceiver's zoom branch.
 */
package app.ui2

import android.media.CamcorderProfile
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import app.adapter.MultiTypeAdapter
import app.ui6.CheckedChangeRouter
import app.ui.listeners.ItemClickListener
import com.garlato.snipbackai.R
import com.garlato.snipbackai.control.CameraControl
import kotlinx.coroutines.delay

suspend fun RecorderFragment.setupControls() {
    // Camera opening waits 1.5 s. maxZoom below keeps its previous value if cameraControl is not
    // set by then.
    delay(1500L)
    openCameraIfReady()
    videoResolutions.apply {
        inputType = InputType.TYPE_NULL
        setText(
            getText(R.string.settings_video_resolution), false
        )
    }
    val resolutionList: List<CamcorderProfile> =
        RecorderFragment.cameraControl?.supportedResolutionsList ?: ArrayList()
    val resolutionAdapter =
        MultiTypeAdapter(requireActivity(), resolutionList, 4)
    videoResolutions.apply {
        setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.resolution_spinner_background, null
            )
        )
        setAdapter(resolutionAdapter)
    }

    resolutionAdapter.apply {
        setNotifyOnChange(true)
        notifyDataSetChanged()
    }

    // The shared static zoom level is reset to 0 before any zoom input arrives.
    CameraControl.zoomLevel = 0F
    recordButton.setOnClickListener(this)
    stopGame.setOnClickListener(this)
    textureView.setOnClickListener(this)
    backBtn.setOnClickListener(this)

    touchDetector.setOnTouchListener(this)
    setgame.setOnClickListener(RecorderClickListener(this, 0))
    // Physical multi-camera uses 1, logical multi-camera uses the lower bound of its zoom range,
    // and any other camera uses 0.6.
    minZoom =
        if (RecorderFragment.cameraControl?.isPhysicalMultiCamSupported() == true) {
            1f
        } else if (RecorderFragment.cameraControl?.isLogicalMultiCamSupported() == true) {
            RecorderFragment.cameraControl!!.logicalZoomRange.lower.toFloat()
        } else 0.6F
    maxZoom =
        if (RecorderFragment.cameraControl?.isLogicalMultiCamSupported() == true) {
            RecorderFragment.cameraControl!!.logicalZoomRange.upper.toFloat()
        } else {
            // maxZoom keeps its previous value when no camera control is set.
            RecorderFragment.cameraControl?.maxZoom ?: maxZoom
        }
    seekBar.max = 100
    seekBar.setOnSeekBarChangeListener(seekBarListener.value)
    var zoomRatio = -1f
    // zoomRatio holds the progress from touch down until release, when it goes back to -1.
    // Returning false lets the seekBar still handle the touch.
    seekBar.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> zoomRatio = seekBar.progress.toFloat()
            MotionEvent.ACTION_UP -> zoomRatio = -1f
        }
        false
    }
    isWideScreenSwitch.setOnCheckedChangeListener(CheckedChangeRouter(this, 6))
    lowDataSwitch.setOnCheckedChangeListener(CameraSwitchListener())
    mChronometer.onChronometerTickListener = TimerTickListener(this)
    zoomText?.setOnClickListener(RecorderClickListener(this, 2))
    shareLivestream.setOnClickListener(RecorderClickListener(this, 3))
    bookmarkGame.setOnClickListener(RecorderClickListener(this, 4))
    snapshotBtn.setOnClickListener(RecorderClickListener(this, 5))
    deviceNameEditButton.setOnClickListener(RecorderClickListener(this, 6))
    videoResolutions.setOnItemClickListener(ItemClickListener(this, 4))
    changeOrientation.setOnClickListener(RecorderClickListener(this, 1))
    // webRtcReady is set before connections start; RecordingReceiver's default branch sets it
    // false when a connection result arrives.
    webRtcReady = true

    RecorderFragment.cameraControl?.startWebRtcConnections()
    // The WebRTC progress indicator is hidden after 30 s whatever the connection outcome.
    Handler(Looper.getMainLooper()).postDelayed(
        {
            showHideProgress(false, ProgressIndicator.WEBRTC)
        }, 30000L
    )

}
