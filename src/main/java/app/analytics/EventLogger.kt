@file:JvmName("EventLog")

package app.analytics

import android.content.Context
import app.log.LogLevel
import app.stats.LogCategory

// The names under which callers import the app's two log calls. Each one writes through
// NoopHelper.logToDatabase (a message) or NoopHelper.logEventDefault (a REST call: endpoint,
// request, response code and message) to the local logs table.

object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, calledFrom: String, type: LogLevel, endpoint: String, requestParams: String,
                 responseCode: String, message: String) =
        NoopHelper.logEventDefault(context, calledFrom, type, endpoint, requestParams, responseCode, message)

    @JvmStatic
    fun logEventDefault(context: Context, calledFrom: String, type: LogLevel, endpoint: String, requestParams: String,
                        responseCode: String, message: String) =
        NoopHelper.logEventDefault(context, calledFrom, type, endpoint, requestParams, responseCode, message)

    @JvmStatic
    fun logToDatabase(context: Context, calledFrom: String, type: LogLevel, message: String) =
        NoopHelper.logToDatabase(context, calledFrom, type, message)

    @JvmStatic
    fun logError(context: Context, calledFrom: String, type: LogLevel, message: String) =
        NoopHelper.logToDatabase(context, calledFrom, type, message)

    @JvmStatic
    fun log(context: Context, calledFrom: String, type: LogCategory, message: String) =
        NoopHelper.logToDatabase(context, calledFrom, type, message)

    @JvmStatic
    fun log(context: Context, calledFrom: String, type: LogLevel, message: String) =
        NoopHelper.logToDatabase(context, calledFrom, type, message)

    @JvmStatic
    fun logToDatabase(context: Context, calledFrom: String, type: LogCategory, message: String) =
        NoopHelper.logToDatabase(context, calledFrom, type, message)
}

fun logToDatabase(context: Context, calledFrom: String, type: LogLevel, message: String) =
    NoopHelper.logToDatabase(context, calledFrom, type, message)

fun logToDatabase(context: Context, calledFrom: String, type: LogCategory, message: String) =
    NoopHelper.logToDatabase(context, calledFrom, type, message)

@JvmName("logToDatabaseFrom")
fun Context.logToDatabase(calledFrom: String, type: LogLevel, message: String) =
    NoopHelper.logToDatabase(this, calledFrom, type, message)

@JvmName("logToDatabaseFrom")
fun Context.logToDatabase(calledFrom: String, type: LogCategory, message: String) =
    NoopHelper.logToDatabase(this, calledFrom, type, message)

fun logEventDefault(context: Context, calledFrom: String, type: LogLevel, endpoint: String = "",
                    requestParams: String = "", responseCode: String = "", message: String = "") =
    NoopHelper.logEventDefault(context, calledFrom, type, endpoint, requestParams, responseCode, message)

fun logEventDefault(context: Context, calledFrom: String, type: LogCategory, endpoint: String = "",
                    requestParams: String = "", responseCode: String = "", message: String = "") =
    NoopHelper.logEventDefault(context, calledFrom, type, endpoint, requestParams, responseCode, message)

fun logResponse(context: Context, calledFrom: String, type: LogLevel, endpoint: String, requestParams: String,
                responseCode: String, message: String) =
    logEventDefault(context, calledFrom, type, endpoint, requestParams, responseCode, message)
