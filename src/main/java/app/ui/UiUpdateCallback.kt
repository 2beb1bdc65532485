/*
 * Applies a dialog result to a target chosen by kind. The target is cast per kind, and the value
 * is ignored unless it has the type that kind expects: Int for 0 and 5, String for the rest. A
 * target that does not match its kind fails the cast.
 */
package app.ui

import android.graphics.Color
import android.view.View

import app.controller.SnipCollectionDashboardFragment
import app.listeners.DialogResultListener
import app.ui2.VideoPlayerFragment
import app.ui.CustomTagFragment
import app.ui2.CustomTagsDashboardFragment
import app.ui2.CustomTagsDashboardFragment2
import app.ui2.SettingsFragment
import app.ui2.TabletVideoPlayerFragment

import com.garlato.snipbackai.data.GameItem
import com.garlato.snipbackai.firebase.FirebaseUtil

import kotlin.jvm.internal.Ref

class UiUpdateCallback(
    private val target: Any, private val kind: Int
) : DialogResultListener {
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> {
                if (value is Int) {
                    // The Int is passed on together with the selected game's id turned into a
                    // string.
                    FirebaseUtil.removeKioskDevice(
                        value,
                        (target as Ref.ObjectRef<GameItem>).element.id.toString())
                }
            }

            // Kinds 1 and 2 act the same way and set the fragment's tagFilter.
            1 -> {
                if (value is String) {
                    (target as CustomTagFragment).tagFilter = value
                }
            }

            2 -> {
                if (value is String) {
                    (target as CustomTagFragment).tagFilter = value
                }
            }

            3 -> {
                if (value is String) {
                    (target as CustomTagsDashboardFragment2).editingTag?.colorCode = value
                }
            }

            4 -> {
                if (value is String) {
                    // Kind 4 changes the colour only while showingTags is true. A null editingTag
                    // makes kinds 3 and 4 and the default case do nothing.
                    if ((target as CustomTagsDashboardFragment).showingTags) {
                        target.editingTag?.colorCode = value
                    }
                }
            }

            5 -> {
                if (value is Int) {
                    val fragment = target as SettingsFragment
                    fragment.defaultValue = value
                    // Only positive values show two views and hide the version view; zero or a
                    // negative value is stored and leaves visibility as it is.
                    if (value > 0) {
                        fragment.binding.bookMarkCaptureOverlay.visibility = View.VISIBLE
                        fragment.binding.audioRemoved.visibility =
                            View.VISIBLE
                        fragment.binding.version.visibility =
                            View.GONE
                    }
                }
            }

            // The value is hex without a leading #, which is added here, so FF0000 parses as red.
            // An unparsable string makes Color.parseColor throw IllegalArgumentException.
            6 -> {
                if (value is String) {
                    (target as TabletVideoPlayerFragment).binding!!.drawView.setLineColor(
                        Color.parseColor("#$value")
                    )
                }
            }

            7 -> {
                if (value is String) {
                    (target as VideoPlayerFragment).binding!!.drawView.setLineColor(
                        Color.parseColor("#$value")
                    )
                }
            }

            else -> {
                // Any kind above 7 or below 0 lands here.
                if (value is String) {
                    (target as SnipCollectionDashboardFragment).editingTag?.colorCode = value
                }

            }
        }
    }
}
