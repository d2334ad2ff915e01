/*
 * Adds LiveData observers that remove themselves after passing one value on.
 */
package sk.rentano.slovenskaposta.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Drops the first value received, usually the one already held when observing starts, forwards the
 * next, then stops observing.
 */
fun <T> LiveData<T>.observeSkippingInitial(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    var hasChanged = false
    observe(lifecycleOwner,  object : Observer<T> {
        override fun onChanged(value: T) {
            if (hasChanged) {
                observer.onChanged(value)
                removeObserver(this)
            }
            hasChanged = true
        }
    })
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner,  object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}
