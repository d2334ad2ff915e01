package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to a Kotlin function and compares equal by that function.
internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>,
    FunctionAdapter {
    /**
     * Equality and hash both come from the wrapped function, so two wrappers around the same
     * function count as the same observer.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) = function(value)
}
