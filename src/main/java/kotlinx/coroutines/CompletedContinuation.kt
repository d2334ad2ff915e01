package kotlinx.coroutines

/**
 * Completed state of a continuation together with the handlers that run when it gets cancelled.
 */
private data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: k_2? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * True only when a cancellation cause has been recorded.
     */
    fun c(): Boolean = cancelCause != null

    // Calls both handlers, where present, on the given continuation with the cancellation cause.
    fun d(continuation: n_2<*>, cause: Throwable) {
        // cancelHandler runs before onCancellation; each is skipped when null.
        cancelHandler?.let { continuation.o(it, cause) }
        onCancellation?.let { continuation.p(it, cause) }
    }
}
