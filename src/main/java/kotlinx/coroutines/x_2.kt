package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds a [Throwable] together with a flag that can be switched to "handled" exactly once.
 */
internal open class x_2(
    @JvmField
    val a: Throwable,
    handled: Boolean = false
) {

    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    fun a(): Boolean = b.get(this) != 0

    /**
     * Only the first caller to switch 0 to 1 gets true; later calls, or an instance created
     * handled, get false.
     */
    fun b(): Boolean = b.compareAndSet(this, 0, 1)

    override fun toString(): String = G_2.a(this) + '[' + a + ']'

    private companion object {
        val b = AtomicIntegerFieldUpdater.newUpdater(x_2::class.java, "_handled")

    }

}
