/*
 * Handles the reply to a device rename request, storing the new name locally when it applies to
 * this device and telling listeners through an "update_Device_receiver" broadcast. An invalid
 * token or a 401 goes to ApiCallbacks.invalidToken and sends no broadcast. A reply with a named
 * device counts as success; one without a name adds the failure flag and the server message to the
 * intent.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.download2.getAppPreferences
import app.log.LogLevel
import com.garlato.snipbackai.data.DeviceNameUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for updating device name.
 *
 * Broadcasts on "update_Device_receiver"; a failed update carries the "request_failed" and
 * "result_message" extras.
 */
class UpdateDeviceNameCallback(
    private val context: Context,
    private val deviceId: Int
) : Callback<DeviceNameUpdateResponse> {

    override fun onResponse(
        call: Call<DeviceNameUpdateResponse>,
        response: Response<DeviceNameUpdateResponse>
    ) {
        NoopHelper.logEventDefault(
            context,
            "updateDeviceNameCallback",
            LogLevel.INFO,
            call.request().url.host,
            call.request().url.encodedPath,
            "${response.code()} / ${response.body()?.status}",
            "${response.body()?.message}"
        )
        Log.d("onResponse: ", "${response.body()?.message}")
        val intent = Intent("update_Device_receiver")
        if (
            "${response.body()?.message}" == "Invalid Token" ||
            response.code() == 401
        ) {
            ApiCallbacks.invalidToken(context, "${response.body()?.message}")
        } else {
            // A missing body, data or deviceInfo each leave device null and fall to the failure
            // branch.
            val device = response.body()?.data?.deviceInfo
            if (device?.name != null) {
                // The stored id defaults to 0, so a deviceId of 0 also matches when no "unique_id"
                // has been saved.
                val sharedPref = context.getAppPreferences()
                // A renamed camera chosen from the device list keeps this device's own name.
                if (deviceId == sharedPref.getInt("unique_id", 0)) with(sharedPref.edit()) {
                    putString("device_name", response.body()?.data?.deviceInfo?.name)
                    apply()
                }
            } else {
                intent.putExtra("request_failed", true)
                intent.putExtra("result_message", response.body()?.message)
            }
            // Sent on both success and failure; receivers tell them apart by the "request_failed"
            // extra.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onFailure(call: Call<DeviceNameUpdateResponse>, t: Throwable) {
        // This intent carries no extras, so receivers see it as they would a successful reply.
        val intent = Intent("update_Device_receiver")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        NoopHelper.logToDatabase(
            context,
            "updateDeviceNameCallback",
            LogLevel.ERROR,
            t.message ?: "Error updating device name"
        )
    }
}
