/*
 * Wraps a Kotlin function as a LiveData Observer that passes each onChanged value to it; equality
 * and hash code follow the wrapped function, so two wrappers around one function compare equal.
 */
package sk.rentano.slovenskaposta.screens.prolong.fragments.prolong

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
