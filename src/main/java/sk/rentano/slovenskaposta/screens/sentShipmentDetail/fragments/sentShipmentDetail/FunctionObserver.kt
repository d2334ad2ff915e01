/*
 * Wraps a function taking Any? as a LiveData Observer that passes each value on. Equality and hash
 * use the wrapped function, so observers built around the same function are equal.
 */
package sk.rentano.slovenskaposta.screens.sentShipmentDetail.fragments.sentShipmentDetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
  }

  override fun hashCode() = functionDelegate.hashCode()
}
