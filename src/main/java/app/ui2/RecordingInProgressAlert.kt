/*
 * Shows a one-button alert on any Context telling the user to stop recording before sharing the
 * live stream URL. Its OK button is handled by a DismissDialogClickListener built with 18.
 */
package app.ui2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui3.DismissDialogClickListener

                                                        fun Context.showRecordingInProgressAlert() {
                                                            AlertDialog.Builder(this)
                                                                .setTitle("Recording in progress")
                                                                .setMessage("Please stop recording to share the live stream URL")
                                                                .setPositiveButton("OK", DismissDialogClickListener(18)).show()
                                                        }
