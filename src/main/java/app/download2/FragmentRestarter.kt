package app.download2

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

/**
 * Detaches and re-attaches [fragment] within [activity] so that the fragment's
 * view hierarchy is rebuilt. Between detach and attach a garbage collection is
 * requested and the coroutine waits for one second.
 *
 * @param activity  Host activity whose [Fragment] manager is used.
 * @param fragment  The fragment to restart.
 */
suspend fun restartFragmentTask(activity: FragmentActivity, fragment: Fragment) {
    // A failed detach is logged only, and the attach below is still attempted.
    try {
        val detached: androidx.fragment.app.FragmentTransaction =
            activity.supportFragmentManager.beginTransaction().detach(fragment)
        // commitNow applies the detach synchronously, so the view is torn down before the GC
        // request.
        detached.commitNow()
        Log.d(com.garlato.snipbackai.utils.Utils.TAG, "restartFragment: fragment detached successfully")
    }
    catch (stateException : IllegalStateException) {
        Log.e(com.garlato.snipbackai.utils.Utils.TAG, "restartFragment: Unable to restart fragment")
        stateException.printStackTrace()
    }
    catch (e : Exception) {
        Log.e(com.garlato.snipbackai.utils.Utils.TAG, "restartFragment: Unable to restart fragment")
        e.printStackTrace()
    }

    // This only requests a collection. delay suspends without blocking the thread.
    Runtime.getRuntime().gc()
    delay(1000)

    try {
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        Log.d(com.garlato.snipbackai.utils.Utils.TAG, "restartFragment: fragment attached successfully")
    } catch (ex : java.lang.IllegalStateException) {
        Log.e(
            com.garlato.snipbackai.utils.Utils.TAG,
            "restartFragment: unable to restart the fragment",
            ex
        )
    }
}
