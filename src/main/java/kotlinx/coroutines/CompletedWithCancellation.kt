/*
 * Pairs a completion result with a cancellation callback and gives the pair value equality, so two
 * instances are equal only when both the result and the callback are equal.
 */
package kotlinx.coroutines

internal class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedWithCancellation) return false
        if (result != other.result) return false
        if (onCancellation != other.onCancellation) return false
        return true
    }

    override fun hashCode(): Int {
        // A null result hashes as 0, and the 31 multiplier mixes in the callback hash, matching
        // the fields compared in equals.
        var result = this.result?.hashCode() ?: 0
        result = 31 * result + onCancellation.hashCode()
        return result
    }

    override fun toString(): String =
        "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
