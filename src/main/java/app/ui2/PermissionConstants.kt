package app.ui2

import android.Manifest

/** Permissions the dashboard asks for before the recorder can use the camera. */
object PermissionConstants {
    @JvmField
    val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}
