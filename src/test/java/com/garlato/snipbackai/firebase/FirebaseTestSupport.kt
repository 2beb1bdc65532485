package com.garlato.snipbackai.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

/** What the Firebase jobs' tests share: the app context, local broadcasts, the main looper, the backend. */
abstract class FirebaseTestSupport {
    protected val context: Context = ApplicationProvider.getApplicationContext()
    protected val ref = WeakReference<Context?>(context)
    protected val received = mutableListOf<Intent>()

    init {
        // before the app first reads ApiConfig, which takes the backend address from snipback.server
        Backend.shared()
        com.garlato.snipbackai.activity.AppScreens.repliesOnMainThread()
    }

    protected fun listen(vararg actions: String) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                received.add(intent)
            }
        }
        actions.forEach { LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(it)) }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 180_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(20)
        }
    }

    /** What another device reads at a path: one single-value read, delivered on the main thread. */
    protected fun read(path: String): DataSnapshot {
        var result: DataSnapshot? = null
        FirebaseUtil.getAIReference().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                result = snapshot
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return result!!
    }

    /** A request of the web app or another device to the backend replacement; the JSON reply. */
    protected fun post(path: String, form: String, token: String? = null): String {
        val connection = URL(backendUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        if (token != null) connection.setRequestProperty("Token", token)
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    protected fun number(json: String, key: String): Long =
        Regex("\"$key\"\\s*:\\s*(\\d+)").find(json)!!.groupValues[1].toLong()

    protected fun text(json: String, key: String): String =
        Regex("\"$key\"\\s*:\\s*\"([^\"]*)\"").find(json)!!.groupValues[1]

    /** A verified account, made as the sign-up screens make one; the login reply (user with id, uniqueId, organization, token). */
    protected fun signUp(name: String): String {
        val email = "$name-${System.nanoTime()}@example.com"
        post("api/register", "name=$name&email=$email&password=pw123456")
        post("api/verifySignupOtp", "email=$email&otp=${Backend.shared().lastOtp(email)}")
        return post("api/login", "email=$email&password=pw123456")
    }

    private val backendUrl: String get() = Backend.shared().url()
}
