/*
 * Adapts a function into a LiveData Observer that forwards each value. Equality follows the
 * wrapped function, so wrappers of the same function instance compare equal.
 */
package sk.rentano.slovenskaposta.dialogs.progress

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProgressDialogFunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
