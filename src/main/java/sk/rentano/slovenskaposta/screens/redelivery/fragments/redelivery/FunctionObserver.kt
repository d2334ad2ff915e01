/*
 * Adapts a Kotlin function into a LiveData Observer that hands each value to it. Equality and hash
 * go by the wrapped function, so any Observer that is also a FunctionAdapter holding the same
 * function counts as equal.
 */
package sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false

    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
