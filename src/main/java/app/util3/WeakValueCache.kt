package app.util3

import java.lang.ref.WeakReference
import java.util.Dictionary
import java.util.Hashtable

abstract class WeakValueCache {
    // Values are held weakly so cached objects can still be collected.
    private val entries: Dictionary<String, Any> = Hashtable()

    fun put(key: String, value: Any?) {
        val reference = WeakReference<Any?>(value)
        // Replaces any earlier entry for the key; a null value is still stored wrapped and reads
        // back as null.
        entries.put(key, reference)
    }

    /**
     * Null means either no entry or a value already collected.
     */
    operator fun get(key: String): Any? {
        val value = entries[key]
        val reference = if (value is WeakReference<*>) value else null
        return reference?.get()
    }
}
