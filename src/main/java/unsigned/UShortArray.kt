/*
 * Wraps a ShortArray as a read-only collection of UShort, keeping raw bits in storage and wrapping
 * each element in UShort on get and iteration. Membership compares the underlying Short bits, so
 * UShort 65535 matches a stored -1.
 */
package unsigned

@Suppress("NOTHING_TO_INLINE", "INLINE_CLASS_DEPRECATED")
@JvmInline
value class UShortArray @PublishedApi internal constructor(
    val storage: ShortArray
) : Collection<UShort> {


    public operator fun get(index: Int): UShort = UShort(storage[index])
    public override val size: Int get() = storage.size

    public override fun contains(element: UShort): Boolean = storage.contains(element.value)

    public override fun containsAll(elements: Collection<UShort>): Boolean {
        // Only UShort elements can match; anything else makes the result false, and an empty
        // argument gives true.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.value) }
    }
    override fun isEmpty(): Boolean = storage.size == 0
    override fun iterator(): Iterator<UShort> = UShortArrayIterator(storage)

    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"

    private class UShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
        private var index = 0
        override fun hasNext() = index < array.size
        override fun next() = UShort(nextShort())
        /**
         * Advances before returning, so index names the next element; past the end it throws
         * NoSuchElementException whose message is the array size.
         */
        fun nextShort(): Short {
            val index = index

            if (index < array.size) {
                this.index++
                return array[index]
            } else throw NoSuchElementException(this.index.toString())
        }
    }
}
