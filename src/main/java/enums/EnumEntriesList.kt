/*
 * Presents a fixed array of enum constants as a read-only list, using each constant's ordinal as
 * its index. It serializes through a proxy object instead of its own fields.
 */
package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : AbstractList<T>(),
    EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // This is a constant-time check. The slot at the element's ordinal must hold that very
        // constant, so an array whose order does not follow the ordinals gives false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant sits at only one index, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)
    /**
     * Rejects direct deserialization; only the proxy produced by writeReplace can rebuild an
     * instance.
     */
    private fun readObject(ois: ObjectInputStream): Unit =
        throw InvalidObjectException("Deserialization is supported via proxy only")
}
