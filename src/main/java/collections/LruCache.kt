/*
 * Wraps a LinkedHashMap in access order, so each get or put moves the key to the end. Iteration
 * over entries therefore runs from least to most recently used.
 */
package collections

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    private val map: MutableMap<K, V>

    operator fun get(key: K): V? {
        return map[key]
    }

    val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

    init {
        // Access-ordered map:
        map = LinkedHashMap(initialCapacity, loadFactor, true)
    }
}
