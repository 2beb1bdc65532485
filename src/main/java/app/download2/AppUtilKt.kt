/*
 * Gathers app-wide helpers: copying Retrofit response fields into Intent extras, posting toasts on
 * the main thread, changing Spinner popups through reflection, setting up windows and system bars
 * for activities and dialogs, converting units and time values, and looking up URIs, files,
 * preferences and running services. Request results travel as the extras response_code,
 * result_code, result_message and request_failed. putResponseExtras or putRequestFailure writes
 * them, and showResultMessage later reads the message back. Many helpers exist twice, once with
 * plain arguments and once as an extension, and JvmName annotations keep the two JVM signatures
 * apart. The top-level colorPickerDialog reference is kept here, and preferences come from the
 * private ai_preferences file.
 */
@file:JvmName("AppUtilKt")
@file:JvmMultifileClass

package app.download2

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.CamcorderProfile
import android.media.MediaCodec
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.stats.PlaybookNodeType
import app.ui.FullScreenDialog
import com.garlato.snipbackai.data.BaseResponse
import com.garlato.snipbackai.data.CreateTagCollectionResponse
import com.garlato.snipbackai.data.DefaultSetting
import com.garlato.snipbackai.data.DeleteTagResponse
import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.data.InsertCustomTagResponse
import com.garlato.snipbackai.data.InsertSessionResponse
import com.garlato.snipbackai.data.ListWeightLiftingResponse
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem
import com.garlato.snipbackai.data.PlayBook.SavePlaybook
import com.garlato.snipbackai.data.TeamItem
import com.garlato.snipbackai.data.TeamsItem
import app.binding.TagItemBinding
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSetting
import com.garlato.snipbackai.rest.ApiParamsModel.TeamDefaultSettingParam
import java.io.File
import java.lang.reflect.Field
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Each apply…Result function casts the body to one response type and copies its status and
 * message. A null body gives null for both, while a body of another type throws
 * ClassCastException. The HTTP code is always taken from the Response.
 */
fun applyCreateTagResult(
    intent: Intent,
    response: Response<*>
) {
    putResponseExtras(
        intent,
        response.code(),
        (response.body() as CreateTagCollectionResponse?)?.status,
        (response.body() as CreateTagCollectionResponse?)?.message
    )
}

fun applyDeleteTagResult(
    intent: Intent,
    response: Response<*>
) {
    putResponseExtras(
        intent,
        response.code(),
        (response.body() as DeleteTagResponse?)?.status,
        (response.body() as DeleteTagResponse?)?.message
    )
}

fun applyInsertCustomTagResult(
    intent: Intent,
    response: Response<*>
) {
    putResponseExtras(
        intent,
        response.code(),
        (response.body() as InsertCustomTagResponse?)?.status,
        (response.body() as InsertCustomTagResponse?)?.message
    )
}

fun applyInsertSessionResult(
    intent: Intent,
    response: Response<*>
) {
    putResponseExtras(
        intent,
        response.code(),
        (response.body() as InsertSessionResponse?)?.status,
        (response.body() as InsertSessionResponse?)?.message
    )
}

fun applyListWeightLiftingResult(
    intent: Intent,
    response: Response<*>
) {
    putResponseExtras(
        intent,
        response.code(),
        (response.body() as ListWeightLiftingResponse?)?.status,
        (response.body() as ListWeightLiftingResponse?)?.message
    )
}

fun putRequestFailure(
    intent: Intent,
    t: Throwable
) {
    // Marks a request that never produced a response, so readers can tell it apart from a response
    // with an error code. response_code and result_code are left unset here.
    intent.putExtra("request_failed", true)
    intent.putExtra("result_message", t.message)
}


fun roundTimeToLong(time: Double): Long {
    // The pattern "#" has no fraction digits, so together with HALF_UP it rounds to the nearest
    // whole number, with halves going up: 2.5 gives "3" and 2.4 gives "2".
    val decimalFormat = DecimalFormat("#")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return try {
        // Any output that does not parse as a Long falls back to 0, such as the symbols printed
        // for NaN or infinity, or a value beyond Long range.
        decimalFormat.format(time).toLongOrNull() ?: 0L
    } catch (e: ArithmeticException) {
        Log.d("roundTimeToLong", "roundTimeToLong: ", e)
        0L
    }
}

fun computeDisplayRotationOffset(
    muxer: MediaMuxer,
    context: FragmentActivity,
    sensorOrientation: Int
) {
    // A missing display counts as rotation 0, and so does any value outside the four Surface
    // constants.
    val degrees: Int = when (context.display?.rotation ?: 0) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
    // Adding 360 keeps the difference non-negative before the modulo. A sensor at 90 with the
    // display at 270 gives (90 - 270 + 360) % 360 = 180, and a sensor at 90 with the display at 90
    // gives 0.
    val result = (sensorOrientation - degrees + 360) % 360
    // The hint only takes effect if it is set before the muxer is started.
    muxer.setOrientationHint(result)
}

fun showResultMessage(
    context: Context,
    intent: Intent,
    longDuration: Boolean
) {
    showToastAsync(
        context,
        intent.getStringExtra("result_message").toString(),
        longDuration
    )
}

fun extractBracketedText(text: String): String {
    // Expects a '[' somewhere before a ']'. "a[bc]d" gives "bc". If either bracket is missing, or
    // ']' comes first, substring throws.
    return text.substring(text.indexOf('[') + 1, text.indexOf(']'))
}

fun PlaybookResponseItem.toSavePlaybook(): SavePlaybook {
    // Null id lists become empty strings, and non-null ones are joined without spaces, so [3, 7]
    // becomes "3,7".
    val playIds = (this.playIds ?: emptyList()).joinToString(",") { it.toString() }
    val gridIds = (this.playGridIds ?: emptyList()).joinToString(",") { it.toString() }
    val childPlaybookSectionIds =
        (this.childPlaybookSectionIds ?: emptyList()).joinToString(",") { it.toString() }
    // Only the playbook fields come from the response. The parent, user, organization and type ids
    // are fixed at 0, and the node type is always PLAYBOOK.
    return SavePlaybook(
        parent_id = 0,
        type = PlaybookNodeType.PLAYBOOK.type,
        user_id = 0,
        playbook_id = this.id ?: 0,
        organization_id = 0,
        type_id = 0,
        name = this.name ?: "",
        parent_type = 0,
        playbook_updated_at = this.updated_at ?: "",
        play_ids = playIds,
        play_grid_ids = gridIds,
        child_playbook_section_ids = childPlaybookSectionIds,
        thumbnail_url = this.thumbnail_url ?: "",
        images = this.images?.one ?: ""
    )
}

fun toTitleCase(text: String): String {
    // Only the first character is capitalised: "first_name" becomes "First name". The letters
    // after each underscore keep their case.
    var str = text.replace("_", " ")
    str = str.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
    return str
}



fun TeamsItem.toTeamItem(): TeamItem {
    // The arguments are positional. Only the name, the id and the current time in milliseconds
    // carry data, and every other slot is null or 0.
    return TeamItem(
        null, this.name, null, null, 0, null, 0, null, null, null, null, null,
        this.id, null, null, System.currentTimeMillis()
    )
}

// Shows the message as a toast on the main thread
fun showToastAsync(
    context: Context,
    msg: String,
    longDuration: Boolean
) {
    // Each call opens a new scope on the main dispatcher, so callers on any thread can use it. The
    // toast is created and shown on the main thread.
    CoroutineScope(Dispatchers.Main).launch {
        Toast.makeText(
            context,
            msg,
            if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}

fun showToast(
    context: Context,
    text: String
) {
    showToastAsync(context, text, false)
}


/**
 * Makes the Spinner's popup window non-focusable.
 */
fun disablePopupFocus(spinner: Spinner) {
    try {
        // The popup field belongs to different classes depending on the spinner type.
        // AppCompatSpinner holds an androidx ListPopupWindow, and a framework Spinner holds the
        // platform one.
        val isAppCompat = spinner is AppCompatSpinner

        val spinnerClass = if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
        val listPopupClass =
            if (isAppCompat) ListPopupWindow::class.java else android.widget.ListPopupWindow::class.java

        // Step 1: Get mPopup from Spinner
        val mPopupField = spinnerClass.getDeclaredField("mPopup")
        mPopupField.isAccessible = true
        val listPopup = mPopupField.get(spinner)

        // The chain stops quietly when the spinner's popup is not a ListPopupWindow, as it is in
        // dialog mode. The spinner is then left as it was.
        if (listPopupClass.isInstance(listPopup)) {
            // Step 2: Get internal PopupWindow from ListPopupWindow
            val popupField = listPopupClass.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popupWindow = popupField.get(listPopup)

            if (popupWindow is PopupWindow) {
                popupWindow.isFocusable = false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

inline fun Fragment.runIfFragmentActive(block: Context.() -> Unit) {
    // A null activity makes the comparison with false fail, so the block is skipped. The block
    // runs at once, on the calling thread, with requireContext() as its receiver.
    if (isAdded && context != null && activity?.isFinishing == false) {
        block(requireContext())
    }
}

fun View.disableView() {
    isClickable = false
    isFocusable = false
    isEnabled = false
    // Half alpha gives the disabled look. enableView puts back all four properties.
    alpha = 0.5f
}

// Convert dp to pixel
fun Int.dpToPixels(context: Context): Int {
    val metrics = context.resources.displayMetrics
    // Uses the given context's density, and roundToInt rounds halves up: 10 dp at density 2.75
    // gives 27.5, which becomes 28 px.
    val pixels = metrics.density * this
    return pixels.roundToInt()
}

fun View.enableView() {
    isClickable = true
    isFocusable = true
    isEnabled = true
    alpha = 1.0f
}

fun canDrawOverlays(context: Context): Boolean {
    return Settings.canDrawOverlays(context)
}

fun getThemeColor(colorId: Int, context: Context) =
    ResourcesCompat.getColor(context.resources, colorId, context.theme)

fun getThemeDrawable(drawableId: Int, context: Context) =
    ResourcesCompat.getDrawable(context.resources, drawableId, context.theme)

fun getFileExtension(context: Context, uri: Uri): String? {
    // For content URIs the extension comes from the MIME type the resolver reports, so an unknown
    // type gives null. For other URIs the path is rebuilt as a file URI and its extension is read.
    // A URI with no path throws at the !!.
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
    }
}

fun getDisplayName(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    // The cursor is closed by use on every path. Only the first row's display name is read, and an
    // empty result or a null cursor gives "".
    cursor?.use {
        if (it.moveToFirst()) return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
    }
    return ""
}

inline fun Float.dipToPixelsFloat(): Float {
    // Uses the system resources' metrics rather than an Activity's, so no Context is needed.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )
}

inline val Int.dipToPixelsInt: Int
    get() = this.toFloat().dipToPixelsFloat().toInt()

// Builds a quality label such as "hd1280x720" from the profile's frame size
fun CamcorderProfile.toResolutionLabel(): String {
    val width = videoFrameWidth
    if (width >= 720) {
        val height = videoFrameHeight
        if (height >= 720) {
            return when {
                // The branches are checked in order and each passes if either side is in range. So
                // 1920x1080 matches the first branch through its height and becomes "hd1920x1080".
                // 3840x2160 reaches the third branch and becomes "hd4k3840x2160".
                width in 720..1080 || height in 720..1080 -> "hd${width}x$height"
                width in 1081..2048 || height in 1081..2048 -> "hd2k${width}x$height"
                width in 2160..4096 || height in 2160..4096 -> "hd4k${width}x$height"
                else -> "${width}x$height"
            }
        }
    }
    // Reached when either side is below 720. A 640x480 profile gives "vga640x480".
    return "vga${width}x$videoFrameHeight"
}

fun getAppPreferences(context: Context):  SharedPreferences {
    return context.getSharedPreferences(
        "ai_preferences", Context.MODE_PRIVATE)
}

/**
 * A file counts as large only if it exists and holds more than 10,000 bytes.
 */
fun isLargeFile(file: File) =  file.exists() && file.length() > 10_000L

inline fun Dialog.setupImmersiveDialog(){
    // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a short
    // time.
    window!!.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    // make dialog non-focusable
    window!!.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )

    // The window stays non-focusable until it is shown, so showing the dialog does not take focus
    // before the immersive flags are in place. The listener then clears the flag so the dialog can
    // take input. This replaces any show listener set earlier.
    setOnShowListener { window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) }
}

fun Activity.hideSystemBars() {
    // Lets content draw behind the bars before hiding them. Swiping shows the bars only for a
    // short time.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.statusBars())
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
fun  FragmentActivity.showSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.show(WindowInsetsCompat.Type.statusBars())
        // systemBars includes the navigation bar, so hiding navigationBars after the show calls
        // leaves only the status bar visible. Swapping the order would show the navigation bar
        // too.
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Spinner.disablePopupTouchModal() {
    try {
        // Reads the platform Spinner field only. Unlike disablePopupFocus, this also turns off
        // touch-modal, so touches outside the popup reach the views below it.
        val field: Field = Spinner::class.java.getDeclaredField("mPopup")
        field.isAccessible = true

        val listPopupWindow = field.get(this)
        if (listPopupWindow is android.widget.ListPopupWindow) {
            val popupField: Field =
                android.widget.ListPopupWindow::class.java.getDeclaredField("mPopup")
            popupField.isAccessible = true

            val popup = popupField.get(listPopupWindow)
            if (popup is PopupWindow) {
                popup.isFocusable = false
                popup.setTouchModal(false)
            }
        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

 fun Size.isHighResolution(): Boolean {
    // Either side reaching 720 is enough, so 720x480 counts as high resolution.
    return (this.width >= 720 || this.height >= 720)
}

fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            Log.d(serviceClass.simpleName, "isServiceRunning: true" )
            return true
        }
    }
    Log.d(serviceClass.simpleName, "isServiceRunning: false" )
    return false
}

// Cuts a timestamp with more than 10 digits down to its first 10 digits
fun Long.toEpochSeconds(): Long {
    // Counts characters, not magnitude. 1700000000123 has 13 digits, so it is divided by 10^3 and
    // truncated to 1700000000.
    val digitCount = this.toString().length
    return if (digitCount > 10) {
        val scaleFactor = 10.0.pow(digitCount - 10)
        (this / scaleFactor).toLong()
    } else {
        this
    }
}
fun FullScreenDialog.setTransparentWindow() {
    val inset = 50
    // Each side gets a fixed 50 px transparent margin around the dialog content.
    val backgroundDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset)
    window!!.setBackgroundDrawable(backgroundDrawable)
}

fun buildGameKey(context: Context, gameItem: GameItem, teamYAxisPos: Int, qtr: Int): String {
    val userId = getAppPreferences(context).getInt("user_id", 0)
    // Joins four values with dashes, using 0 when no user_id is stored. Game 12, position 1, user
    // 7 and quarter 3 give "12-1-7-3".
    return "${gameItem.id}-$teamYAxisPos-$userId-$qtr"
}

fun putResponseExtras(
    intent: Intent,
    responseCode: Int?,
    resultCode: Int?,
    message: String?
) {
    intent.putExtra("response_code", responseCode)
    intent.putExtra("result_code", resultCode)
    intent.putExtra("result_message", message)
    // Writing false here means a reader never finds a failure flag left over from an earlier call
    // on the same Intent.
    intent.putExtra("request_failed", false)
}

fun Intent.applyBaseResponse(
    response: Response<*>
) {
    putResponseExtras(
        this,
        response.code(),
        (response.body() as BaseResponse?)?.status,
        (response.body() as BaseResponse?)?.message
    )
}

// Names the callers use for the functions above.
@JvmName("getAppPreferencesOf")
fun Context.getAppPreferences(): SharedPreferences = getAppPreferences(this)

/**
 * Returns the same ai_preferences file as getAppPreferences.
 */
fun getPreferences(context: Context): SharedPreferences = getAppPreferences(context)

fun getColorCompat(colorId: Int, context: Context) = getThemeColor(colorId, context)

fun colorOf(colorId: Int, context: Context) = getThemeColor(colorId, context)

fun showMessage(context: Context, msg: String, longDuration: Boolean) =
    showToastAsync(context, msg, longDuration)

fun hideNavigationBar(activity: Activity) = activity.hideSystemBars()

fun buildVideoFileName(context: Context, gameItem: GameItem, sessionId: Int, qtr: Int) =
    buildGameKey(context, gameItem, sessionId, qtr)

/**
 * Rounds to nearest using system metrics, unlike the truncating dipToPixelsInt property.
 */
fun dipToPixelsInt(dip: Int): Int = dip.toFloat().dipToPixelsFloat().roundToInt()

fun dpToPx(dip: Int): Int = dipToPixelsInt(dip)

fun runIfAdded(fragment: Fragment, block: Context.() -> Unit) = fragment.runIfFragmentActive(block)

fun runOnUiThread(fragment: Fragment, block: Context.() -> Unit) =
    fragment.runIfFragmentActive { fragment.requireActivity().runOnUiThread { block(this) } }

fun runOnUi(fragment: Fragment, block: Context.() -> Unit) = runOnUiThread(fragment, block)

fun hideKeyboard(activity: Activity) {
    // Falls back to a new View when nothing has focus.
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun toDisplayText(text: String): String = toTitleCase(text)

// Receiver forms of the functions above, as Kotlin callers write them.
@JvmName("showToastAsyncOn")
fun Context.showToastAsync(msg: String, longDuration: Boolean) = showToastAsync(this, msg, longDuration)

/**
 * The JvmName is needed because this extension compiles to the same static signature (Intent,
 * Integer, Integer, String) as the plain putResponseExtras. The other renamed receiver forms avoid
 * the same clash.
 */
@JvmName("putResponseExtrasOn")
fun Intent.putResponseExtras(responseCode: Int?, resultCode: Int?, message: String?) =
    putResponseExtras(this, responseCode, resultCode, message)

@JvmName("putRequestFailureOn")
fun Intent.putRequestFailure(t: Throwable) = putRequestFailure(this, t)

@JvmName("isLargeFileOn")
fun File.isLargeFile() = isLargeFile(this)

@JvmName("disablePopupFocusOn")
fun Spinner.disablePopupFocus() = disablePopupFocus(this)

@JvmName("roundTimeToLongOn")
fun Double.roundTimeToLong() = roundTimeToLong(this)
/**
 * No JvmName is needed here, since a Float receiver already gives a distinct signature. The value
 * is widened to Double before rounding.
 */
fun Float.roundTimeToLong() = roundTimeToLong(this.toDouble())


@JvmName("isServiceRunningOn")
fun Context.isServiceRunning(serviceClass: Class<*>) = isServiceRunning(this, serviceClass)

@JvmName("getFileExtensionOn")
fun Context.getFileExtension(uri: Uri) = getFileExtension(this, uri)

@JvmName("getDisplayNameOn")
fun Context.getDisplayName(uri: Uri) = getDisplayName(this, uri)

@JvmName("showResultMessageOn")
fun Context.showResultMessage(intent: Intent, longDuration: Boolean) = showResultMessage(this, intent, longDuration)



/**
 * Unlike the plain showToast, the caller picks the duration.
 */
fun Context.showToast(msg: String, longDuration: Boolean) = showToastAsync(this, msg, longDuration)

/** The colour picker dialog DialogHelper opens, kept so it can be dismissed from elsewhere. */
var colorPickerDialog: androidx.appcompat.app.AppCompatDialog? = null

/**
 * Truncates a Long number to ensure it has at most 10 digits.
 * If the number has more than 10 digits, it will be truncated to 10 digits.
 * If the number has 10 or fewer digits, it remains unchanged.
 *
 * @param number The Long number to be truncated.
 * @return The truncated Long with at most 10 digits.
 */
fun truncateToTenDigits(number: Long): Long {
    // Counts decimal digits by repeated division, so 0 counts as zero digits and comes back
    // unchanged. A negative number is counted by its magnitude and keeps its sign.
    var numberOfDigits = 0
    var remaining = number
    while (remaining != 0L) {
        remaining /= 10
        numberOfDigits++
    }
    return if (numberOfDigits > 10) {
        // 12345678901234 has 14 digits, so it is divided by 10^4 and truncated to 1234567890.
        val thresholdMillis = number / 10.0.pow((numberOfDigits - 10))
        thresholdMillis.toLong()
    } else {
        number
    }
}

// Plain-argument forms of the extensions above, as some screens call them.
@JvmName("disablePopupTouchModalOf") fun disablePopupTouchModal(spinner: Spinner) = spinner.disablePopupTouchModal()
@JvmName("setupImmersiveDialogOf") fun setupImmersiveDialog(dialog: Dialog) = dialog.setupImmersiveDialog()
@JvmName("hideSystemBarsOf") fun hideSystemBars(activity: Activity) = activity.hideSystemBars()
/**
 * Uses the given context's density with rounding, the same as Int.dpToPixels.
 */
@JvmName("dpToPixelsOf") fun dpToPixels(dip: Int, context: Context) = dip.dpToPixels(context)
@JvmName("runIfFragmentActiveOf") fun runIfFragmentActive(fragment: Fragment, block: Context.() -> Unit) = fragment.runIfFragmentActive(block)
