/*
 * Presents a LongArray as a read-only collection of ULong values: each stored Long holds the
 * unsigned value's bits, and get, contains and the iterator convert between the two by
 * reinterpreting those bits.
 */
package unsigned

@JvmInline
value class ULongArray @PublishedApi internal constructor(
    val storage: LongArray
) : Collection<ULong> {
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun get(index: Int): ULong = storage[index].toULong()
    override val size: Int get() = storage.size
    override fun containsAll(elements: Collection<ULong>): Boolean {
        // Elements that are not ULong make the result false; an empty argument gives true.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }
    override fun isEmpty(): Boolean = storage.size == 0
    override fun iterator(): Iterator<ULong> = ULongArrayIterator(storage)

    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"

    public override operator fun contains(element: ULong): Boolean = storage.contains(element.toLong())


    private class ULongArrayIterator(private val array: LongArray) : Iterator<ULong> {
        private var index = 0
        override fun hasNext() = index < array.size
        override fun next() = nextLong().toULong()
        // Advances before returning, so index names the next element; past the end it throws
        // NoSuchElementException whose message is the array size.
        fun nextLong(): Long {
            val index = index

            if (index < array.size) {
                this.index++
                return array[index]
            } else throw NoSuchElementException(this.index.toString())
        }
    }
}
