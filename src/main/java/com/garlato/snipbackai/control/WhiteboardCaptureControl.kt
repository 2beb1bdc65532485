/*
 * Drives whiteboard screen capture by asking the user for media projection consent and then
 * commanding WhiteboardCaptureService through start-service intents. launchScreenRecording runs
 * twice in the flow: first with no data to open the consent screen, then from the result callback
 * with the granted data. Pause, resume and stop each send the service an intent that carries only
 * its own action string.
 */
package com.garlato.snipbackai.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.download2.hideSystemBars
import com.garlato.snipbackai.rest.RestClientController
import com.garlato.snipbackai.services.WhiteboardCaptureService

class WhiteboardCaptureControl(private val activity: AppCompatActivity) {

    private val TAG = WhiteboardCaptureControl::class.java.canonicalName

    private var currentGameId = 0

    private val rest by lazy { RestClientController(activity) }

    private val mediaProjectionManager: MediaProjectionManager by lazy {
        activity.getSystemService(
            Context.MEDIA_PROJECTION_SERVICE
        ) as MediaProjectionManager
    }

    /**
     * Registered at construction on the last fragment of the activity's fragment manager. An OK
     * result passes the returned intent back into launchScreenRecording; any other result ends the
     * flow.
     */
    private val mediaProjectionLauncher = (activity.supportFragmentManager.fragments.last() as Fragment).registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            launchScreenRecording(result.data)
        }
    }

    fun launchScreenRecording(data: Intent? = null) {
        if (data == null){
            val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
            mediaProjectionLauncher.launch(captureIntent)
            return
        }

        Intent(activity, WhiteboardCaptureService::class.java).apply {
            // The consent result travels as the pData extra under action "0", and the system bars
            // are hidden once the service is started.
            putExtra("pData", data)
            action = "0"
        }.also {
            activity.startService(it)
        }
        activity.hideSystemBars()
    }

    fun pauseRecording(){
        Intent(activity, WhiteboardCaptureService::class.java).apply {
            action = "2"
        }.also {
            activity.startService(it)
        }
    }

    fun resumeRecording(){
        Intent(activity, WhiteboardCaptureService::class.java).apply {
            action = "3"
        }.also {
            activity.startService(it)
        }
    }

    fun setCurrentGame(gameId: Int){
        currentGameId = gameId
    }

    fun stopRecording(){
        Intent(activity, WhiteboardCaptureService::class.java).apply {
            action = "1"
        }.also {
            activity.startService(it)
        }
    }

}
