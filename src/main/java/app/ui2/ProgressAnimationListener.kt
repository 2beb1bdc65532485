/*
 * Drives the recorder's seek bar from a running integer ValueAnimator, so each frame's animated
 * value becomes the bar's progress. Type 0 also logs each zoom step under the recorder's log tag,
 * while any other type only moves the bar.
 */
package app.ui2

import android.animation.ValueAnimator
import android.util.Log

                    class ProgressAnimationListener(val controller: RecorderFragment, val type: Int) :
                        ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animator: ValueAnimator) {
                            when (type) {
                                0 -> {
                                    // The cast needs an animator built from ints, or a
                                    // ClassCastException is thrown here.
                                    val instZoom = animator.getAnimatedValue() as Int
                                    controller.seekBar.progress = instZoom
                                    Log.d(controller.logTag, "reEnableUserZoom: instZoom = $instZoom")
                                }
                                else -> {
                                    val progress = animator.getAnimatedValue() as Int
                                    controller.seekBar.progress = progress
                                }
                            }
                        }
                    }
