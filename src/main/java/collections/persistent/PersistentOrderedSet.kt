/*
 * Mutable set backed by a map's keys, sending every query and change to that map. Calling build
 * freezes the map and returns this set, or a shared empty set when it holds nothing.
 */
package collections.persistent

import java.io.Serializable

class PersistentOrderedSet<E>(private val backing: BackingMap<E, *>) :
    AbstractMutableSet<E>(), MutableSet<E>, Serializable {

    constructor() : this(BackingMap<E, Nothing>())

    override val size: Int
        get() = backing.size

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    /**
     * Any non-negative result from addKey counts as a change.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    /**
     * Removal reports success unless removeKey returns a negative value.
     */
    override fun remove(element: E): Boolean = !(backing.removeKey(element) < 0)

    override fun clear() {
        backing.clear()
    }

    /** Freezes the backing map; an empty result is replaced by the shared empty set. */
    fun build(): Set<E> {
        backing.build()
        return if (size > 0) {
            this
        } else {
            EMPTY
        }
    }

    /**
     * The backing map's mutability is checked before the inherited per-element loop, so the check
     * runs even when elements is empty.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    private companion object {
        /**
         * Shared empty instance that build returns for every set left with no elements.
         */
        private val EMPTY = PersistentOrderedSet(BackingMap.empty<Nothing, Nothing>())
    }
}
