package app.ui3

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each new value to [callback]; [kind] only tells the call sites apart.
 */
class LiveDataObserver<T>(@JvmField val kind: Int, private val callback: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
