/*
 * Receives the tennis JSON stat report. A 401 passes the raw error body text to
 * ApiCallbacks.invalidToken. Any other response dismisses the progress dialog and, when data is
 * present, broadcasts the list as a Parcelable extra on "tennis_json_report_receiver".
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import app.ui.FullScreenProgressDialog
import com.garlato.snipbackai.data.TennisJsonStatReportResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TennisJsonStatReportCallback(private val context: Context, private val progressDialog: FullScreenProgressDialog) : Callback<TennisJsonStatReportResponse> {

    override fun onResponse(call: Call<TennisJsonStatReportResponse>, response: Response<TennisJsonStatReportResponse>) {
        NoopHelper.logEventDefault(context, "getTennisJsonStatReportCallback", LogLevel.INFO,call.request().url.toString(), call.request().toString(), "${response.code()}", "")

        if (response.code() == 401){
            // The error body can only be read once
            response.errorBody()?.string()?.let {
                ApiCallbacks.invalidToken(context, it)
            }
        } else {
            progressDialog.dismiss()
            // Retrofit gives no body for non-success codes, so a 500, for example, only closes the
            // dialog and sends nothing.
            if (response.body()?.data != null) {
                val list = response.body()!!.data!!
                val intent = Intent("tennis_json_report_receiver")
                // The cast needs data to be an ArrayList of Parcelable items at runtime; receivers
                // read it back under "tennis_json_report_extra".
                intent.putParcelableArrayListExtra("tennis_json_report_extra", list as ArrayList<out Parcelable>)
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent)
            }
        }
    }

    override fun onFailure(call: Call<TennisJsonStatReportResponse>, t: Throwable) {
        // Failure closes the dialog and writes an error log entry, but sends no broadcast.
        Log.d(ApiCallbacks.TAG, "onFailure: ${t.message}", t)
        progressDialog.dismiss()
        NoopHelper.logToDatabase(context,"getTennisJsonStatReportCallback", LogLevel.ERROR, t.message ?: "Error getting tennis json stat report")
    }
}
