package lan

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.lan.FileUploadApi
import app.stats.LanSnipStatus
import com.garlato.snipbackai.data.SessionItem
import com.garlato.snipbackai.data.SnipsItem
import com.garlato.snipbackai.firebase.FirebaseUtil
import com.garlato.snipbackai.rest.RetrofitInstance
import com.garlato.snipbackai.room.DBRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.lang.ref.WeakReference

/**
 * Sends one snip file to the LAN master device at hostUrl (FileUploadApi, multipart POST). The
 * outcome goes to the snip's LAN status in Firebase and to a "lan_file_transfer_receiver"
 * broadcast ("lan_transfer_success_extra"), which ResendPendingLanService waits for. A direct send
 * (isResend false) that fails marks the snip for ResendPendingLanService.
 */
class LanFileTransfer(private val context: Context, private val hostUrl: String) {
    private val tag = "LanFileTransfer"

    fun resend(file: File, snip: SnipsItem, session: SessionItem, isResend: Boolean) {
        val repository = DBRepository(context.applicationContext)
        val gameId = session.gameId ?: snip.gameId ?: 0
        val gameUniqueId = repository.getGameById(gameId)?.uniqueId ?: 0
        val api = RetrofitInstance.getLanRetrofitInstance(context, hostUrl).create(FileUploadApi::class.java)
        api.upload(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("video/mp4".toMediaType())),
            MultipartBody.Part.createFormData("contentType", "video/mp4"),
            MultipartBody.Part.createFormData("gameUniqueId", gameUniqueId.toString()),
            MultipartBody.Part.createFormData("EventTime", (snip.syncTime ?: System.currentTimeMillis()).toString())
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                report(response.isSuccessful)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e(tag, "resend: sending ${file.name} to the master failed", t)
                report(false)
            }

            private fun report(success: Boolean) {
                if (!success && !isResend) {
                    snip.resendToMaster = true
                    repository.updateSnipItem(snip)
                }
                FirebaseUtil.updateLanGameStatus(
                    WeakReference(context), gameId.toString(), snip.id,
                    if (success) LanSnipStatus.LAN_SNIP_TRANSFERRED_TO_MASTER else LanSnipStatus.LAN_SNIP_NOT_TRANSFERRED_TO_MASTER
                )
                val intent = Intent("lan_file_transfer_receiver")
                intent.putExtra("lan_transfer_success_extra", success)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        })
    }
}
