package sk.rentano.slovenskaposta.screens.main.fragments.shipments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
internal class FunctionObserver internal constructor(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two wrappers built around the same function compare equal, so one of them can stand in for the
   * other, for example when removing an observer.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) {
      return false
    }

    return if (other !is FunctionAdapter) {
      false
    } else functionDelegate == other.functionDelegate
  }

  /**
   * Must follow functionDelegate, as equals does, so equal wrappers hash alike.
   */
  override fun hashCode(): Int {
    return this.functionDelegate.hashCode()
  }

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }
}
