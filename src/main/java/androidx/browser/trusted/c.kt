/*
 * Runs one deferred action on a captured target and payload, chosen by an integer kind fixed at
 * construction, so a single Runnable type can be posted to executors and handlers for many kinds
 * of work. Each branch casts target and payload to the types its kind expects, then either
 * forwards them to a static helper or does the work inline. The inline branches cover a one-time
 * provider hand-off, a lazily collected set of providers, running a task under a thread priority
 * and StrictMode policy, completing a result future, forcing a high-priority event upload, pushing
 * changed tokens to a connection, and refreshing a sync list. Instances share no state apart from
 * the objects passed in.
 */
package androidx.browser.trusted

import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor

import app.ui4.SyncSelectionAdapter
import app.binding.BookmarkBinding
import app.bridge.CallbackAdapter
import checks.Checks
import app.config.Token
import delivery.EventPriority
import executors.PriorityRunnable
import executors.ResultFuture
import futures.CompletableResult
import futures.ObservableFuture
import lazy.LazyInitLambda
import app.lazy.LazyProvider
import listeners.ItemClickListener
import listeners.TokenListener
import app.stats.SportType
import model.SyncOption
import callbacks.Provider
import reporting.ReportSender
import app.text.StringUtils
import transport.EventRuntime
import transport.EventTransport
import app.ui2.BookmarkerFragment
import app.ui2.DashboardFragment
import app.ui2.DeviceStatusTask
import app.ui2.GamesDashboardFragment

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on the captured [target] and [payload].
 */
class c(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {
    override fun run() {
        // If target or payload has the wrong type for the kind, the cast throws
        // ClassCastException. A kind with no branch, such as 18 or any value above 24, matches
        // nothing, so run() does nothing.
        when (kind) {
            0 -> TrustedWebActivityServiceConnectionPool.a(
                target as TrustedWebActivityServiceConnectionPool,
                payload as Uri,
            )
            1 -> ViewTransition.a(target as ViewTransition, payload as Array<View>)
            2 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, payload as Typeface?)
            3 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, payload as Violation)
            4 -> FragmentStrictMode.b(target as String, payload as Violation)
            5 -> DispatchQueue.a(target as DispatchQueue, payload as Runnable)
            6 -> SimpleBasePlayer.d0(target as SimpleBasePlayer, payload as ObservableFuture<*>)
            7 -> NetworkTypeObserver.a(target as NetworkTypeObserver, payload as NetworkTypeObserver.Listener)
            8 -> Util.c(target as CompletableResult<*>, payload as ObservableFuture<*>)
            9 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                payload as String,
            )

            10 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, payload as SurfaceTexture)
            11 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            12 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, payload as Context)
            13 -> `MultiInstanceInvalidationClient$callback$1`.a(
                target as MultiInstanceInvalidationClient,
                payload as Array<String>,
            )

            14 -> TransactionExecutor.a(target as Runnable, payload as TransactionExecutor)
            // Passing false as wantsReschedule reports the job as finished without asking the
            // scheduler to run it again.
            15 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            16 -> {
                val lazyProvider = target as LazyProvider
                val provider = payload as Provider
                // A provider may be given only once: any delegate other than the NOT_PROVIDED
                // marker means one was already set, so a second call throws before the handler is
                // touched.
                if (lazyProvider.delegate !== LazyProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provider under the lock, then notify the pending handler outside it.
                val handler = synchronized(lazyProvider) {
                    val pending = lazyProvider.handler
                    lazyProvider.handler = null
                    lazyProvider.delegate = provider
                    pending
                }
                // A handler must already be pending when this runs, because the !! throws
                // NullPointerException if none was stored.
                handler!!.handle(provider)
            }

            17 -> {
                val lazyInit = target as LazyInitLambda
                val provider = payload as Provider
                // While values is still null, the provider is only queued in providers. Once
                // values exists, the provider is resolved at once with get() and its result is
                // added. All of this happens under the lazyInit lock, so no other thread holding
                // that lock can get between the null check and the add.
                synchronized(lazyInit) {
                    val values = lazyInit.values
                    if (values == null) {
                        lazyInit.providers.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }

            19 -> {
                val runner = target as PriorityRunnable
                val task = payload as Runnable
                // Priority and policy are applied to the current thread before the task runs and
                // are not restored afterward, so they stay in force for whatever that thread runs
                // next. A null policy leaves the thread's current StrictMode policy unchanged.
                android.os.Process.setThreadPriority(runner.threadPriority)
                val policy = runner.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }

            20 -> {
                val callable = target as Callable<*>
                val adapter = payload as CallbackAdapter
                // Only Exception is caught, and it completes the future exceptionally. An Error
                // thrown by call() propagates out of run() instead of reaching the future.
                try {
                    val result = callable.call()
                    (adapter.future as ResultFuture<Any?>).set(result)
                } catch (e: Exception) {
                    (adapter.future as ResultFuture<Any?>).setException(e)
                }
            }

            21 -> {
                val sender = target as ReportSender
                val latch = payload as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = EventPriority.HIGHEST
                    // Only an EventTransport can be forced: its context is copied with HIGHEST
                    // priority and handed to the runtime's uploader. Any other transport is only
                    // logged as a warning (level 5 is Log.WARN) when that tag allows it.
                    if (transport is EventTransport) {
                        val context = transport.transportContext.withPriority(priority)
                        EventRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(com.bumptech.glide.c.o("ForcedSender"), 5)) {
                        Log.w(com.bumptech.glide.c.o("ForcedSender"), String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                    }
                } catch (ignored: SQLException) {
                }
                // The latch counts down after the upload attempt whether it succeeded, was skipped
                // or hit an SQLException, so a thread waiting on it is released in each of those
                // cases.
                latch.countDown()
            }

            22 -> {
                val listener = target as TokenListener
                val str = (payload as Token).value

                // The listener is cast again to ItemClickListener. Its kind selects the token: 2
                // is the auth token and any other value is the app check token.
                val l = listener as ItemClickListener

                val s = l.kind
                val qi = l.queue

                if (s == 2) {
                    qi.logger.log("Auth token changed, triggering auth token refresh", null)

                    val d = qi.connection

                    d.logger.debug("Auth token refreshed.", null, *arrayOfNulls<Any>(0))
                    // The new token is stored even when disconnected, and only a live connection
                    // is told now. A non-null token is sent. A null token instead sends an unauth
                    // action with an empty map, after checks that the connection is still live and
                    // the stored token was cleared.
                    d.authToken = str
                    if (d.isConnected()) {
                        if (str != null) {
                            d.sendAuthToken(false)
                        } else {
                            Checks.verify(d.isConnected(), "Must be connected to send unauth.")
                            Checks.verify(d.authToken == null, "Auth token must not be set.")
                            d.sendAction("unauth", false, mapOf<String?, Any?>(), null)
                        }
                    }
                } else {
                    qi.logger.log("App check token changed, triggering app check token refresh", null)

                    val e = qi.connection

                    e.logger.debug("App check token refreshed.", null, *arrayOfNulls<Any>(0))
                    // This follows the same flow as the auth branch, but for the app check token,
                    // and sends the unappcheck action when the token is null.
                    e.appCheckToken = str
                    if (e.isConnected()) {
                        if (str != null) {
                            e.sendAppCheckToken(false)
                        } else {
                            Checks.verify(e.isConnected(), "Must be connected to send unauth.")
                            Checks.verify(e.appCheckToken == null, "App check token must not be set.")
                            e.sendAction("unappcheck", false, mapOf<String?, Any?>(), null)
                        }
                    }
                }
            }

            23 ->                 (target as DashboardFragment).onTextReceived(payload as String?)
            24 -> {
                val adapter = target as SyncSelectionAdapter
                val notifyAll = payload as Ref.BooleanRef
                // With SYNC_ALL selected, the list refreshes on every run. Otherwise it refreshes
                // only when the flag is true. The flag is cleared afterward either way, so a
                // second run with no new request changes nothing unless SYNC_ALL is set.
                if (adapter.syncOptions.contains(SyncOption.SYNC_ALL) || notifyAll.element) {
                    adapter.notifyDataSetChanged()
                }
                notifyAll.element = false
            }

            // Kinds 25 and 26 (every kind not matched above), the app's list refreshes, are
            // app/ui2/PostedListRefresh, which their callers post.
        }
    }
}
