/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equals and hashCode follow the wrapped
 * function, so two wrappers of the same function instance count as the same observer.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit):
        Observer<T>,
        FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
