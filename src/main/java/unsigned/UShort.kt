/*
 * Wraps a Short as an unsigned 16-bit value that compares and prints as 0..65535 by masking with
 * 0xFFFF, so Short -1 sorts above 1 and prints 65535.
 */
package unsigned

@JvmInline
value class UShort @PublishedApi internal constructor(val value: Short): Comparable<UShort> {

    override fun compareTo(other: UShort): Int {
        return (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    }

    override fun toString(): String = (value.toInt() and 0xFFFF).toString()

    companion object
}
