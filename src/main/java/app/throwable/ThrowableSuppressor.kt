/*
 * Adds a suppressed throwable through a reflectively found addSuppressed method, so it does
 * nothing on runtimes lacking one, and exposes an overridable random source.
 */
package app.throwable

import random.ThreadLocalRandomHolder
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor {

    private object SuppressedMethods {
        /**
         * Resolved once, on first use of the object; null when the runtime's Throwable has no such
         * public method.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        @Suppress("unused")
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun suppress(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open val random: Random
        get() = ThreadLocalRandomHolder()
}
