/*
 * Receives the volleyball JSON stat report and passes its data items to local listeners as a
 * parcelable list under "volleyball_json_report_receiver". A 401 goes to the invalid-token handler
 * along with the raw error body text. Network failures and replies without data are only logged.
 * No broadcast is sent in those cases, so listeners must not wait for one.
 */
package com.garlato.snipbackai.rest

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.NoopHelper
import app.log.LogLevel
import com.garlato.snipbackai.data.VolleyballJsonDataItem
import com.garlato.snipbackai.data.VolleyballJsonStatReportResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class GetVolleyballJsonStatReportCallback (  private val mContext: Context) :
    Callback<VolleyballJsonStatReportResponse?> {

    override fun onFailure(call: Call<VolleyballJsonStatReportResponse?>, t: Throwable) {
        Log.d(ApiCallbacks.TAG, "onFailure: " + t.message, t)

        NoopHelper.logToDatabase(mContext, "getVolleyballJsonStatReportCallback", LogLevel.ERROR,
            t.message ?: "Error getting volleyball json stat report")
    }

    override fun onResponse(call: Call<VolleyballJsonStatReportResponse?>, response: Response<VolleyballJsonStatReportResponse?>) {
        NoopHelper.logEventDefault(mContext, "getVolleyballJsonStatReportCallback", LogLevel.INFO,
            call.request().url.toString(),
            call.request().body.toString(),
            response.code().toString(),
            "")
        if (response.code() == 401) {
            // Retrofit leaves body() null for a 401, so the server text is in errorBody. OkHttp's
            // string() reads and closes it, which means it can be read only once.
            val errorBody: ResponseBody? = response.errorBody()
            if (errorBody != null) {
                val scoreListString = errorBody.string()
                if (scoreListString != null) {
                    ApiCallbacks.invalidToken(mContext, scoreListString)
                }
            }
            return
        }
        // Every status other than 401 reaches this check. A non-2xx reply has a null body() and so
        // falls through without any broadcast.
        if (response.body()?.data != null) {
            val scoreListData: List<VolleyballJsonDataItem> = response.body()!!.data!!
            val intent = Intent("volleyball_json_report_receiver")
            intent.putParcelableArrayListExtra(
                "volleyball_json_report_extra",
                scoreListData as ArrayList<out Parcelable?>?
            )
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        }
    }

}
