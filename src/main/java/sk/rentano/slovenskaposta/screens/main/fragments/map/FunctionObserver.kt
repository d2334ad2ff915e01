package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.lifecycle.Observer

/**
 * An [Observer] whose [onChanged] function body comes from [function].
 */
private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    /**
     * Each value delivered to this observer is passed straight to function.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
