/*
 * Base set of map entries whose contains and remove are final and delegate to the abstract
 * hasEntry and removeEntry. Subclasses therefore define membership and removal only through those
 * two.
 */
package collections.entries

import kotlin.collections.AbstractMutableSet

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    abstract fun hasEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    fun containsEntry(element: E): Boolean = hasEntry(element)

    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
