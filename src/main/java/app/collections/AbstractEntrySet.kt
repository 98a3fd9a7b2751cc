/*
 * Routes the set's membership checks and removals through two abstract hooks, so subclasses must
 * supply both and cannot override contains or remove.
 */
package app.collections

abstract class AbstractEntrySet<K, V>: AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

  abstract fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean

  abstract fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean

  final override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
    return containsEntry(element)
  }

  final override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
    return removeEntry(element)
  }
}
